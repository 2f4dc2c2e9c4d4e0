/*
 * Checks when the SDK starts OnboardingActivity. shown() runs the main looper and drains the
 * application's queue of started intents, keeping only onboarding intents, and text() builds each
 * one to read its message. OnboardingMessagePresenter is called directly with a message argument.
 * The reset puts the invocation events back to shake after the test that leaves only NONE.
 */
package com.instabug.bug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.instabug.bug.invocation.BugInvocationHandler
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.bug.onboardingbugreporting.utils.OnboardingMessagePresenter
import com.instabug.library.invocation.InstabugInvocationEvent
import com.torriria.wallet.page.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The welcome message: the SDK's start shows it once the app's first screen is up; a message
// waits for a resumed screen, and never shows while it is disabled or nothing can invoke a report.
@RunWith(RobolectricTestRunner::class)
class OnboardingMessageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.SHAKE)
    }

    // The messages started since the last call.
    private fun shown(): List<Intent> {
        // Showing a message is posted to the main looper, so the looper runs first.
        shadowOf(Looper.getMainLooper()).idle()
        // generateSequence stops at the first null, emptying the queue; intents for other
        // activities are consumed as well.
        return generateSequence { shadowOf(app).nextStartedActivity }
            .filter { it.component?.className == OnboardingActivity::class.java.name }.toList()
    }

    /**
     * The cast fails unless the content view is a TextView.
     */
    private fun text(message: Intent) =
        (shadowOf(Robolectric.buildActivity(OnboardingActivity::class.java, message).setup().get()).contentView as TextView).text.toString()

    @Test
    fun theStartShowsTheLiveMessageOnceTheFirstScreenIsUp() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        assertEquals(app.getString(R.string.ib_onboarding_live_message), text(shown().single()))
        // A second screen coming up starts no further message.
        Robolectric.buildActivity(Activity::class.java).setup()
        assertEquals(emptyList<Intent>(), shown())
    }

    @Test
    fun withNoScreenResumedTheMessageWaitsForOne() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().pause()
        // Drains the intents started so far, so only the presenter's intents are counted below.
        shown()
        OnboardingMessagePresenter().showOnboardingMessage(0)
        assertEquals(emptyList<Intent>(), shown())
        screen.resume()
        // Argument 0 gives the beta message, shown once a screen resumes.
        assertEquals(app.getString(R.string.ib_onboarding_beta_message), text(shown().single()))
    }

    @Test
    fun aDisabledMessageOrOnlyTheNoneEventShowsNothing() {
        // This screen is resumed, so an empty result below can't come from a message waiting for a
        // screen.
        Robolectric.buildActivity(Activity::class.java).setup()
        shown()
        OnboardingMessagePresenter().showOnboardingMessage(2)
        assertEquals(emptyList<Intent>(), shown())
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.NONE)
        OnboardingMessagePresenter().showOnboardingMessage(1)
        assertEquals(emptyList<Intent>(), shown())
    }
}
