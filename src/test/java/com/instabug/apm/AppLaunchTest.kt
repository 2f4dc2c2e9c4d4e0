package com.instabug.apm

import com.instabug.apm.cache.model.AppLaunchCacheModel
import com.instabug.apm.di.ApmServiceLocator
import com.instabug.apm.handler.applaunch.AppLaunchManager
import com.torriria.wallet.page.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

// App launches: the app's first activity makes a cold launch with its stage metrics, stored for
// the session; coming back from the background makes a hot one.
@RunWith(RobolectricTestRunner::class)
class AppLaunchTest {

    private fun launches() = AppLaunchManager().getAppLaunches(ApmServiceLocator.getSessionHandler().currentSession()!!.id)
        ?.map { it as AppLaunchCacheModel }

    @Test
    fun theFirstActivityMakesAColdLaunchAndAResumeAHotOne() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitUntil { launches()?.size == 1 }
        val cold = launches()!!.single()
        assertEquals("cold", cold.type)
        assertEquals("MainActivity", cold.screenName)
        assertTrue(cold.duration >= 0)
        assertTrue(cold.metrics!!.keys.containsAll(listOf("ac_on_st_mus", "ac_on_c_mus", "ap_on_c_mus")))

        controller.pause().stop()
        controller.restart().resume()
        // The session keeps one launch of each type: the hot one is added next to the cold one.
        waitUntil { launches()?.size == 2 }
        assertEquals(listOf("cold", "hot"), launches()!!.map { it.type })
    }
}
