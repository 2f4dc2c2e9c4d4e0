// Stands in for the Instabug SDK's entry point (not served by any registry): Builder(application,
// token).build() starts the core (settings, activity tracking, the features fetch) and the plugins
// present in the build; the statics answer whether the SDK runs and give its context, and send the
// app's push notification token.
package com.instabug.library;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.Nullable;

import app.tasks.DispatchTask;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.library.diagnostics.DiagnosticsSyncer;
import com.instabug.library.diagnostics.customtraces.IBGPendingTraceHandler;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventPublisher;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.core.plugin.PluginRegistry;
import com.instabug.library.internal.dataretention.DataDisposalPolicyProvider;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.logging.disklogs.DiskLogsManager;
import com.instabug.library.networkv2.NetworkDiagnosticsFeed;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.coreSDKChecks.SdkVersionChecker;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.networkv2.service.FeaturesRequestTask;
import com.instabug.library.networkv2.service.FeaturesService;
import com.instabug.library.sessionV3.manager.SessionLifecycleObserver;
import com.instabug.library.sessionV3.manager.SessionV3Manager;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.user.handlepushtoken.PushTokenCallbacks;
import com.instabug.library.util.threading.PoolProvider;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class Instabug {

    @Nullable
    private static volatile Context applicationContext;
    @Nullable
    private static volatile Application builtFor;
    private static volatile boolean built;
    private static volatile Feature.State state = Feature.State.ENABLED;
    private static volatile boolean paused;
    private static final InstabugColorTheme theme = InstabugColorTheme.InstabugColorThemeLight;
    @Nullable
    private static IBGDisposable coreEvents;

    private Instabug() {
    }

    @Nullable
    public static Context getApplicationContext() {
        return applicationContext;
    }

    /** Built, not disabled and not paused. */
    public static boolean isEnabled() {
        return built && state == Feature.State.ENABLED && !paused;
    }

    public static boolean isSdkEnabled() {
        return isEnabled();
    }

    /** Pauses the SDK (its storage failed): it stays built, but isEnabled() is false. */
    public static void j() {
        paused = true;
        InstabugSDKLogger.w("IBG-Core", "Instabug is paused");
    }

    /** Shows the invocation prompt, when the bug reporting part is in the build. */
    public static void n() {
        Context context = applicationContext;
        if (context == null || !isEnabled()) return;
        try {
            Class<?> prompt = Class.forName("com.instabug.bug.invocation.invocationdialog.InstabugDialogActivity");
            Class<?> option = Class.forName("com.instabug.library.core.plugin.PluginPromptOption");
            Intent intent = (Intent) prompt.getMethod("newIntent", Context.class, String.class, Uri.class, option, boolean.class)
                    .invoke(null, context, null, null, null, false);
            context.startActivity(intent);
        } catch (ReflectiveOperationException e) {
            InstabugSDKLogger.e("IBG-Core", "The invocation prompt is not in this build", e);
        }
    }

    public static InstabugColorTheme g() {
        return theme;
    }

    /** Attaches a file to the next reports. */
    public static void addFileAttachment(Uri fileUri, String fileNameWithExtension) {
        InstabugCore.getExtraAttachmentFiles().put(fileUri, fileNameWithExtension);
    }

    /** Sets which products keep the user's steps (0 none, 1 steps, 2 steps with screenshots): each plugin takes them. */
    public static void setReproConfigurations(ReproConfigurations configurations) {
        synchronized (PluginRegistry.lock) {
            for (com.instabug.library.core.plugin.Plugin plugin : PluginRegistry.plugins) plugin.applyReproConfigurations(configurations);
        }
    }

    /** Sends the app's push notification token to the backend; once there, it is marked sent (MaintenanceTask 13). */
    public static void setPushNotificationToken(String token) {
        PoolProvider.postIOTask(() -> {
            Request.Builder builder = new Request.Builder();
            builder.endpoint = "/push_token";
            builder.method = "POST";
            try {
                builder.requestBody = new JSONObject().put("push_token", token);
                new NetworkManager().doRequestOnSameThread(1, builder.build(), true, new PushTokenCallbacks(new MaintenanceTask(13)));
            } catch (JSONException e) {
                InstabugSDKLogger.e("IBG-Core", "Couldn't send the push notification token", e);
            }
        });
    }

    public static class Builder {
        private final Application application;
        private final String token;
        private Feature.State initialState = Feature.State.ENABLED;

        public Builder(Application application, String token) {
            this.application = application;
            this.token = token;
        }

        /** Applies the state the SDK starts in (DispatchTask 18, as the builder starts the SDK). */
        public static void a(Builder builder, Feature.State state) {
            builder.initialState = state;
            Instabug.state = state;
        }

        /**
         * Starts the core and the plugins, once per application (a new Application, as each
         * Robolectric test has, starts them again).
         */
        public void build() {
            long startTime = System.currentTimeMillis();
            synchronized (Instabug.class) {
                if (built && builtFor == application) return;
                builtFor = application;
                applicationContext = application.getApplicationContext();
                paused = false;
                SettingsManager.init(application, token);
                InstabugSDKLogger.diskLogs = new DiskLogsManager(new File(application.getFilesDir(), "instabug_sdk_logs.txt"));
                InstabugCore.trackActivities(application);
                new DispatchTask(18, this, initialState).run();
                built = true;
            }
            // The data hub: this launch's directory, given to its stores.
            com.instabug.library.internal.servicelocator.CoreServiceLocator.INSTANCE.getDataHub().start();
            // Network diagnostics: the cached counters are loaded, NetworkManager's results counted.
            NetworkDiagnosticsFeed.startNetworkDiagnostics();
            // Screen-capture detection: a screenshot the user takes can invoke the SDK.
            InvocationManager.start(application);
            // The SDK's user joins the users seen on this device.
            com.instabug.library.internal.storage.cache.user.UserCacheManager.insertIfNotExists(SettingsManager.getUuid());
            try {
                Class.forName("com.instabug.library.internal.servicelocator.application.ServiceLocatorInit");
            } catch (ClassNotFoundException e) {
                InstabugSDKLogger.e("IBG-Core", "No service locator", e);
            }
            PluginRegistry.loadPlugins(application);
            PluginRegistry.initPlugins(application);
            PluginRegistry.startPlugins(application);
            if (state == Feature.State.DISABLED) PluginRegistry.sleepPlugins();
            // A changed app token drops the former app's experiments and this launch's step screenshots; a
            // newer SDK moves the user's data from the id an older one kept.
            if (coreEvents != null) coreEvents.dispose();
            coreEvents = IBGCoreEventSubscriber.subscribe((IBGCoreEventSubscriber<IBGSdkCoreEvent>) event -> {
                if (event == IBGSdkCoreEvent.AppTokenChanged.INSTANCE) {
                    PoolProvider.postIOTask(new MaintenanceTask(12));
                    PoolProvider.postIOTask(new MaintenanceTask(21));
                } else if (event == IBGSdkCoreEvent.SdkVersionChanged.INSTANCE) {
                    PoolProvider.postIOTask(new MaintenanceTask(20));
                }
            });
            // What the SDK and its plugins no longer keep goes.
            PoolProvider.postTask(() -> DataDisposalPolicyProvider.collectDisposalPolicies().applyPolicies());
            // The SDK's state checks: a changed app token, OS or SDK version reaches the core's subscribers.
            PoolProvider.postTask(() -> new SdkVersionChecker().checkSdkState(Build.VERSION.SDK_INT));
            // Session v3: the activities' and the memory callbacks open and end sessions.
            application.registerActivityLifecycleCallbacks(SessionLifecycleObserver.INSTANCE);
            application.registerComponentCallbacks(SessionLifecycleObserver.INSTANCE);
            // The sessions an earlier run left are sent.
            SessionV3Manager.INSTANCE.syncLeftSessions();
            // Session Replay: its configurations and monitoring follow the core's events.
            com.instabug.library.sessionreplay.di.a_2.start();
            // The features are fetched at start; their response reaches the SDK's parts.
            FeaturesService service = FeaturesService.instance;
            if (service == null) FeaturesService.instance = service = new FeaturesService();
            new FeaturesRequestTask(service, new Request.Callbacks<Object, Throwable>() {
                @Override
                public void onSucceeded(Object response) {
                    if (response == null) return;
                    IBGCoreEventPublisher.post(new IBGSdkCoreEvent.FeaturesFetched((String) response));
                    IBGCoreEventPublisher.post(IBGSdkCoreEvent.Features.Updated.INSTANCE);
                }

                @Override
                public void onFailed(Throwable error) {
                    InstabugSDKLogger.w("IBG-Core", "Couldn't fetch the features: " + error);
                }
            }, 0).run();
            InstabugSDKLogger.d("IBG-Core", "Instabug built, SDK " + SettingsManager.SDK_VERSION);
            // The start-up's own trace is reported; the SDK's non-fatals are sent when the network is back.
            IBGPendingTraceHandler.setBuilderMainStartTime(startTime);
            IBGPendingTraceHandler.setBuilderMainEndTime(System.currentTimeMillis());
            PoolProvider.postIOTask(new MultiTaskRunnable(IBGPendingTraceHandler.INSTANCE, 24));
            DiagnosticsSyncer.start();
        }
    }
}
