/*
 * Decides whether the onboarding message is shown now, shown later, or refused, and logs the
 * reason for a refusal. It refuses when the SDK is disabled, when the welcome message state is 2,
 * or when the invocation events are empty or only NONE. Otherwise it either shows
 * OnboardingActivity through PresentationManager or subscribes to a core event. When that event
 * arrives it repeats the whole call and then disposes the subscription.
 */
package com.instabug.bug.onboardingbugreporting.utils

import com.instabug.bug.invocation.BugInvocationHandler
import com.instabug.bug.onboardingbugreporting.OnboardingActivity
import com.instabug.library.Instabug
import com.instabug.library.PresentationManager
import com.instabug.library.core.InstabugCore
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable
import com.instabug.library.invocation.InstabugInvocationEvent
import com.instabug.library.tracking.ActivityLifeCycleEvent
import com.instabug.library.util.InstabugSDKLogger

internal class OnboardingMessagePresenter : OnboardingMessageContract {

    /**
     * Non-null only while a retry is waiting; it keeps a repeated call from adding a second
     * subscription before the first event arrives.
     */
    private var pendingSubscription: IBGDisposable? = null

    override fun showOnboardingMessage(welcomeMessageState: Int) {

        // Only the three refusal cases give a non-empty message; the else branch ends with an
        // empty one, so nothing is logged for it.
        val errorMsg = when {
            !Instabug.isEnabled() -> "Cannot show intro message while SDK is Disabled"
            // 2 stands for the disabled welcome message state
            welcomeMessageState == 2 -> "Cannot show onboarding message while WelcomeMessageState is DISABLED"
            // A null or empty list counts as having no invocation event, as does a list whose only
            // entry is NONE; a list with NONE plus another event passes.
            BugInvocationHandler.getInstance().events.isNullOrEmpty() || BugInvocationHandler.getInstance().events?.singleOrNull() == InstabugInvocationEvent.NONE -> {
                "Cannot show onboarding message while invocation event is NONE"
            }
            else -> {
                // This wait retries only on a true event; a false or null event leaves the
                // subscription open.
                if (!InstabugCore.r() && pendingSubscription == null) {
                    pendingSubscription =
                        IBGCoreEventSubscriber.a(object : IBGCoreEventSubscriber<Boolean> {
                            override fun onNewEvent(event: Boolean?) {
                                if (event == true) {
                                    // The retry runs while pendingSubscription is still set, so
                                    // neither subscribing branch can run inside it: the retry
                                    // either shows the activity or ends without waiting again, and
                                    // only afterwards is the subscription disposed and cleared.
                                    showOnboardingMessage(welcomeMessageState)
                                    pendingSubscription?.dispose()
                                    pendingSubscription = null
                                }
                            }
                        })
                } else if (InstabugCore.w()) {
                    PresentationManager.a().b {
                        OnboardingActivity.show(welcomeMessageState)
                    }
                } else if (pendingSubscription == null) {
                    pendingSubscription =
                        IBGCoreEventSubscriber.a(object : IBGCoreEventSubscriber<ActivityLifeCycleEvent> {
                            override fun onNewEvent(event: ActivityLifeCycleEvent?) {
                                // Only RESUMED triggers the retry; other lifecycle events are
                                // ignored and the wait continues.
                                if (event === ActivityLifeCycleEvent.RESUMED) {
                                    showOnboardingMessage(welcomeMessageState)
                                    pendingSubscription?.dispose()
                                    pendingSubscription = null
                                }
                            }
                        })
                }
                ""
            }
        }
        if (errorMsg.isNotEmpty()) InstabugSDKLogger.b("IBG-BR", errorMsg)
    }
}
