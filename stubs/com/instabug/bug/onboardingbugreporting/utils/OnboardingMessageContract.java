// Stands in for the Instabug SDK's contract of the onboarding message.
package com.instabug.bug.onboardingbugreporting.utils;

public interface OnboardingMessageContract {
    void showOnboardingMessage(int welcomeMessageState);
}
