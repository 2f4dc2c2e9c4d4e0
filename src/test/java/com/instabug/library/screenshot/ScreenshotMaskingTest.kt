/*
 * Checks how the global ViewFilterRegistry turns hidden-view type codes into filters. Also checks
 * that ViewTreeRectCollector returns the rects of the views those filters match, plus the views
 * registered in SettingsConfig's private views. Both registries are process-wide, so @After resets
 * the filters and the test removes the private view it adds.
 */
package com.instabug.library.screenshot

import android.view.TextureView
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.instabug.library.internal.servicelocator.CoreServiceLocator
import com.instabug.library.screenshot.instacapture.SurfaceViewFilter
import com.instabug.library.screenshot.instacapture.TextureViewFilter
import com.instabug.library.screenshot.instacapture.ViewFilterRegistry
import com.instabug.library.screenshot.instacapture.ViewTreeRectCollector
import com.instabug.library.screenshot.instacapture.WebViewFilter
import com.instabug.library.settings.SettingsConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.util.concurrent.TimeUnit

// Masking: the views a screenshot paints over, chosen by type and by the app's private views.
@RunWith(RobolectricTestRunner::class)
class ScreenshotMaskingTest {

    @After
    fun noFilters() = ViewFilterRegistry.configure(0)

    @Test
    fun theHiddenViewTypesChooseTheFilters() {
        // Code 1 gives TextureViewFilter, 2 gives SurfaceViewFilter and 3 gives WebViewFilter. The
        // repeated 1 yields a single filter, in first-seen order, and 0 adds none.
        ViewFilterRegistry.configure(1, 2, 1)
        assertEquals(listOf(TextureViewFilter, SurfaceViewFilter), ViewFilterRegistry.filters)
        ViewFilterRegistry.configure(3)
        assertEquals(listOf(WebViewFilter), ViewFilterRegistry.filters)
        ViewFilterRegistry.configure(0, 0)
        assertEquals(emptyList<Any>(), ViewFilterRegistry.filters)
    }

    @Test
    fun theCollectorFindsTheMaskedViewsOfTheActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val texture = TextureView(activity)
        val secret = TextView(activity).apply { text = "seed words" }
        activity.setContentView(FrameLayout(activity).apply {
            addView(texture, FrameLayout.LayoutParams(100, 50))
            addView(secret, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 40).apply { topMargin = 60 })
            addView(TextView(activity).apply { text = "shown" })
        })
        // measure(0, 0) uses an UNSPECIFIED spec. The layout then fixes the decor view at 480x800,
        // so each child has real bounds for the collector to read.
        activity.window.decorView.measure(0, 0)
        activity.window.decorView.layout(0, 0, 480, 800)
        ViewFilterRegistry.configure(1)
        SettingsConfig.getInstance().privateViews.add(secret)

        val collector = ViewTreeRectCollector(CoreServiceLocator.createInstacaptureConfig(), CoreServiceLocator.interactionsTransformers)
        @Suppress("UNCHECKED_CAST")
        val rects = collector.collect(activity).get(20, TimeUnit.SECONDS) as List<android.graphics.Rect>
        // The texture view gives 100x50 from its params and the private text view gives its
        // wrap-content width by 40. The "shown" TextView matches neither and gives no rect.
        assertEquals(listOf(100 to 50, secret.width to 40), rects.map { it.width() to it.height() })
        // Removed so that later tests don't mask this view.
        SettingsConfig.getInstance().privateViews.remove(secret)
    }
}
