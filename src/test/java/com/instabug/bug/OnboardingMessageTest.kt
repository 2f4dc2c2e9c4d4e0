package com.instabug.bug

import android.app.Activity
import android.os.Looper
import com.instabug.bug.invocation.BugInvocationHandler
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.bug.onboardingbugreporting.utils.OnboardingMessagePresenter
import com.instabug.library.invocation.InstabugInvocationEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// The welcome message (J12): shown while an activity is resumed, else once one resumes; never while
// it is disabled or nothing can invoke a report.
@RunWith(RobolectricTestRunner::class)
class OnboardingMessageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @After
    fun reset() {
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.SHAKE)
    }

    private fun shown(): String? {
        shadowOf(Looper.getMainLooper()).idle()
        return generateSequence { shadowOf(app).nextStartedActivity }
            .firstOrNull { it.component?.className == OnboardingActivity::class.java.name }
            ?.let { Robolectric.buildActivity(OnboardingActivity::class.java, it).setup().get() }
            ?.let { shadowOf(it).contentView.let { view -> (view as android.widget.TextView).text.toString() } }
    }

    @Test
    fun theLiveMessageShowsOverTheResumedScreen() {
        Robolectric.buildActivity(Activity::class.java).setup()
        OnboardingMessagePresenter().showOnboardingMessage(1)
        assertEquals(app.getString(R.string.ib_onboarding_live_message), shown())
    }

    @Test
    fun withNoScreenResumedTheMessageWaitsForOne() {
        val screen = Robolectric.buildActivity(Activity::class.java).setup().pause()
        OnboardingMessagePresenter().showOnboardingMessage(0)
        assertNull(shown())
        screen.resume()
        assertEquals(app.getString(R.string.ib_onboarding_beta_message), shown())
    }

    @Test
    fun aDisabledMessageOrOnlyTheNoneEventShowsNothing() {
        Robolectric.buildActivity(Activity::class.java).setup()
        OnboardingMessagePresenter().showOnboardingMessage(2)
        assertNull(shown())
        BugInvocationHandler.getInstance().events = listOf(InstabugInvocationEvent.NONE)
        OnboardingMessagePresenter().showOnboardingMessage(1)
        assertNull(shown())
    }
}
