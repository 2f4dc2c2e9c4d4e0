// Stands in for the Instabug SDK's InstabugCore (not served by any registry): what the SDK's
// parts ask the core (feature states, locale, whether the app is in the foreground, the email and
// name the user entered, extra attachments, non-fatal reports).
package com.instabug.library.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.instabug.library.Feature;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.AppStateEvent;
import com.instabug.library.core.eventbus.AppStateEventBus;
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus;
import com.instabug.library.tracking.ActivityLifeCycleEvent;
import com.instabug.library.diagnostics.nonfatals.NonFatalDiagnostics;
import com.instabug.library.settings.SettingsCache;
import com.instabug.library.settings.SettingsManager;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

public class InstabugCore {

    private static final AtomicInteger startedActivities = new AtomicInteger();
    private static final AtomicInteger resumedActivities = new AtomicInteger();
    /** From the first activity resumed until the last one stops. */
    private static volatile boolean foreground;
    /** The app's foreground state as it changes (true: in the foreground, see r()). */
    public static volatile InstabugEventBus<Boolean> foregroundEvents = new InstabugEventBus<>();
    /** The activities' lifecycle events. */
    public static volatile InstabugEventBus<ActivityLifeCycleEvent> activityEvents = new InstabugEventBus<>();
    private static final LinkedHashMap<Uri, String> extraAttachmentFiles = new LinkedHashMap<>();

    /**
     * Registered by Instabug.Builder.build(): counts the started activities; the first started
     * and the last stopped post the app's foreground and background states.
     */
    public static void trackActivities(Application application) {
        startedActivities.set(0);
        resumedActivities.set(0);
        foreground = false;
        // the subscribers waiting on the activities of an application this one replaces are dropped
        foregroundEvents = new InstabugEventBus<>();
        activityEvents = new InstabugEventBus<>();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override public void onActivityCreated(Activity activity, Bundle state) { }
            @Override public void onActivityStarted(Activity activity) {
                if (startedActivities.incrementAndGet() == 1) {
                    AppStateEventBus.INSTANCE.postAppStateEvent(new AppStateEvent.ForegroundAppStateEvent(System.nanoTime()));
                }
            }
            @Override public void onActivityResumed(Activity activity) {
                resumedActivities.incrementAndGet();
                if (!foreground) {
                    foreground = true;
                    foregroundEvents.post(true);
                }
                activityEvents.post(ActivityLifeCycleEvent.RESUMED);
            }
            @Override public void onActivityPaused(Activity activity) {
                resumedActivities.getAndUpdate(n -> Math.max(0, n - 1));
                // the running session's duration so far is kept, in case the process ends before the session does
                new MaintenanceTask(17).run();
            }
            @Override public void onActivityStopped(Activity activity) {
                int before = startedActivities.getAndUpdate(n -> Math.max(0, n - 1));
                if (before == 1) {
                    foreground = false;
                    foregroundEvents.post(false);
                    AppStateEventBus.INSTANCE.postAppStateEvent(new AppStateEvent.BackgroundAppStateEvent(System.nanoTime()));
                }
            }
            @Override public void onActivitySaveInstanceState(Activity activity, Bundle state) { }
            @Override public void onActivityDestroyed(Activity activity) { }
        });
    }

    /** The number of started activities. */
    public static int getStartedActivitiesCount() {
        return startedActivities.get();
    }

    /** How long (ms) the main thread may handle nothing before it counts as a fatal hang: 2000 unless the backend set it. */
    public static int m() {
        SettingsCache cache = SettingsCache.getInstance();
        return cache == null ? 2000 : cache.getPreferences().getInt("fatal_hangs_sensitivity", 2000);
    }

    /** Whether the app is in the foreground: an activity was resumed and not all have stopped since. */
    public static boolean r() {
        return foreground;
    }

    /** Whether an activity is resumed. */
    public static boolean w() {
        return resumedActivities.get() > 0;
    }

    public static boolean isAppOnForeground(Context context) {
        return startedActivities.get() > 0;
    }

    /** A feature is enabled unless it was turned off (stored as "<feature>_state"). */
    public static Feature.State getFeatureState(String feature) {
        SettingsCache cache = SettingsCache.getInstance();
        if (cache == null || !Instabug.isEnabled()) return Feature.State.DISABLED;
        String stored = cache.getPreferences().getString(feature + "_state", Feature.State.ENABLED.name());
        return Feature.State.valueOf(stored);
    }

    public static boolean isFeatureEnabled(String feature) {
        return getFeatureState(feature) == Feature.State.ENABLED;
    }

    public static boolean t(String feature) {
        return isFeatureEnabled(feature);
    }

    public static boolean u(String feature) {
        return isFeatureEnabled(feature);
    }

    public static Locale getLocale(@Nullable Context context) {
        if (context != null && !context.getResources().getConfiguration().getLocales().isEmpty()) {
            return context.getResources().getConfiguration().getLocales().get(0);
        }
        return Locale.getDefault();
    }

    public static int k() {
        return SettingsManager.getPrimaryColor();
    }

    public static void setEnteredEmail(@Nullable String email) {
        SettingsCache cache = SettingsCache.getInstance();
        if (cache != null) cache.getEditor().putString("entered_email", email).commit();
    }

    public static void setEnteredUsername(@Nullable String name) {
        SettingsCache cache = SettingsCache.getInstance();
        if (cache != null) cache.getEditor().putString("entered_name", name).commit();
    }

    /** Marks whether the push notification token reached the backend (set once its request succeeds). */
    public static void E(boolean sent) {
        SettingsCache cache = SettingsCache.getInstance();
        if (cache != null) cache.getEditor().putBoolean("ib_push_token_sent", sent).commit();
    }

    /** The email the user last entered in a form, "" when none. */
    public static String getEnteredEmail() {
        SettingsCache cache = SettingsCache.getInstance();
        return cache == null ? "" : cache.getPreferences().getString("entered_email", "");
    }

    /** The name the user last entered in a form, "" when none. */
    public static String getEnteredUsername() {
        SettingsCache cache = SettingsCache.getInstance();
        return cache == null ? "" : cache.getPreferences().getString("entered_name", "");
    }

    public static boolean isDialogCancelable() {
        return true;
    }

    public static LinkedHashMap<Uri, String> getExtraAttachmentFiles() {
        return extraAttachmentFiles;
    }

    public static void reportNonFatal(String message, Throwable throwable) {
        NonFatalDiagnostics.reportNonFatal(0, message, throwable);
    }

    private static volatile com.instabug.library.model.common.Session runningSession;

    /** The session running now, null while none runs; the session manager sets it. */
    @Nullable
    public static com.instabug.library.model.common.Session getRunningSession() {
        return runningSession;
    }

    public static void setRunningSession(@Nullable com.instabug.library.model.common.Session session) {
        runningSession = session;
    }
}
