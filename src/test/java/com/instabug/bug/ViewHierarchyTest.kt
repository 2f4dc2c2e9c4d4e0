package com.instabug.bug

import com.instabug.bug.model.Bug
import com.instabug.bug.screenshot.viewhierarchy.ViewHierarchyInspector
import com.instabug.library.core.plugin.PluginRegistry
import com.torriria.wallet.R
import com.torriria.wallet.page.main.MainActivity
import com.torriria.wallet.waitFor
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.File

// The view hierarchy of a bug report (P13): a report started from the bug option while the wallet's
// main screen is up keeps that screen's view tree, each view drawn to a file.
@RunWith(RobolectricTestRunner::class)
class ViewHierarchyTest {

    private fun flatten(node: JSONObject): List<JSONObject> {
        val nodes = node.getJSONArray("nodes")
        return listOf(node) + (0 until nodes.length()).flatMap { flatten(nodes.getJSONObject(it)) }
    }

    @Test
    fun aNewBugReportKeepsTheViewTreeOfTheScreenItWasStartedOn() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val option = PluginRegistry.getPlugin(BugPlugin::class.java)!!.getPromptOptions(main).first { it.title == "Report a bug" }
        option.onInvocationListener.onInvoke(null)
        val bug = BugReportingCore.getInstance().currentBug
        waitFor { bug.viewHierarchyState == Bug.ViewHierarchyInspectionState.DONE }

        val root = JSONObject(bug.viewHierarchy)
        assertEquals(main.window.decorView.javaClass.name, root.getString("type"))
        val pager = flatten(root).single { it.optInt("id") == R.id.view_pager }
        assertEquals(main.findViewById<android.view.View>(R.id.view_pager)!!.width, pager.getJSONObject("frame").getInt("w"))
        assertTrue(File(pager.getString("image")).length() > 0)
        assertFalse(ViewHierarchyInspector.screenshotManager.isInspecting)
    }
}
