/*
 * Checks two things about core services. Config objects keep their values in the "instabug" shared
 * preferences file, which SettingsCache reads too, so separate instances agree. CoreServiceLocator
 * returns the same object on every read of a service.
 */
package com.instabug.library.internal.servicelocator

import com.instabug.library.R
import com.instabug.library.featuresflags.configs.FeatureFlagsConfigsImpl
import com.instabug.library.networkDiagnostics.configuration.NetworkDiagnosticsConfig
import com.instabug.library.settings.SettingsCache
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CoreServiceLocatorTest {

    /**
     * A getter, so each use reads the current Robolectric application rather than one captured at
     * construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Test
    fun preferencePropertiesKeepTheirValuesInTheInstabugPreferences() {
        // a fresh install reads the defaults
        assertEquals(2, FeatureFlagsConfigsImpl().getMode())
        assertTrue(NetworkDiagnosticsConfig().isEnabled())
        // a value set through one instance is read back by another, from the "instabug" file
        FeatureFlagsConfigsImpl().setMode(0)
        assertEquals(0, FeatureFlagsConfigsImpl().getMode())
        // The default of -1 makes a missing key fail the check instead of passing as some default
        // value.
        assertEquals(0, app.getSharedPreferences("instabug", 0).getInt("mode", -1))
        // and SettingsCache reads the same file
        assertEquals(0, SettingsCache.getInstance()!!.preferences.getInt("mode", -1))
    }

    @Test
    fun theLocatorHandsOutOneInstanceOfEachService() {
        assertSame(CoreServiceLocator.dataWatcher, CoreServiceLocator.dataWatcher)
        assertSame(CoreServiceLocator.watchableSpansCacheDirectory, CoreServiceLocator.watchableSpansCacheDirectory)
        assertSame(CoreServiceLocator.networkDiagnosticsManager, CoreServiceLocator.networkDiagnosticsManager)
        assertTrue(CoreServiceLocator.decorViewIds.contains(R.id.instabug_decor_view))
        // The directory has to exist on disk under the app's files directory, not merely be a
        // path.
        val directory = CoreServiceLocator.watchableSpansCacheDirectory.currentSessionDirectory!!
        assertTrue(directory.isDirectory && directory.path.startsWith(app.filesDir.path))
    }
}
