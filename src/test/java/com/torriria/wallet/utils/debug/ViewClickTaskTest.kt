package com.torriria.wallet.utils.debug

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import com.torriria.wallet.R
import com.torriria.wallet.utils.debug.fragments.debugViewer.DebugViewerFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** W15: the view tasks posted on a screen's views, and the debug viewer's header. */
@RunWith(RobolectricTestRunner::class)
class ViewClickTaskTest {

    // 0 enables the view again; 2 and the chat screen's action (else) focus the field.
    @Test
    fun postedTasksEnableAndFocusTheirViews() {
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val button = View(screen).apply { isEnabled = false }
        val first = EditText(screen)
        val second = EditText(screen)
        screen.setContentView(LinearLayout(screen).apply {
            addView(button, 100, 100)
            addView(first, 100, 100)
            addView(second, 100, 100)
        })
        ShadowLooper.idleMainLooper()
        button.post(ViewClickTask(button, 0))
        first.post(ViewClickTask(first, 2))
        ShadowLooper.idleMainLooper()
        assertTrue(button.isEnabled)
        assertTrue(first.isFocused)
        second.post(ViewClickTask(second, 7))
        ShadowLooper.idleMainLooper()
        assertTrue(second.isFocused)
    }

    // A tap on the viewer's header folds its body away, and another shows it again.
    @Test
    fun debugViewerHeaderFoldsTheBody() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, DebugViewerFragment()).commitNow()
        val header = activity.findViewById<View>(R.id.header_layout)!!
        val body = activity.findViewById<View>(R.id.body_layout)!!
        assertEquals(View.VISIBLE, body.visibility)
        header.performClick()
        assertEquals(View.GONE, body.visibility)
        header.performClick()
        assertEquals(View.VISIBLE, body.visibility)
    }
}
