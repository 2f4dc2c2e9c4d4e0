// Stands in for the Instabug SDK's bug reporting plugin: it keeps the application context and gives
// the invocation prompt its report-a-bug, feedback and question options. Its start trims the visual
// user steps files of earlier runs, posts the welcome message and fetches the report categories from
// the backend into the bug reporting preferences, where the prompt items read them. The backend's
// features say whether repro screenshots are available; the app's repro configurations (key 1) set the
// reports' repro modes. The reports not yet sent go when the network comes back.
package com.instabug.bug;

import android.content.Context;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.bug.configurations.BugConfigurationsProvider;
import com.instabug.bug.configurations.ReproModesUpdater;
import com.instabug.bug.onboardingbugreporting.utils.OnboardingMessagePresenter;
import com.instabug.bug.reportingpromptitems.BugPromptItem;
import com.instabug.bug.reportingpromptitems.FeedbackPromptItem;
import com.instabug.bug.reportingpromptitems.QuestionPromptItem;
import com.instabug.bug.screenshot.ScreenshotBackgroundTask;
import com.instabug.bug.settings.BugSettingsHolder;
import com.instabug.featuresrequest.network.service.FeaturesRequestBackend;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.ReproConfigurations;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class BugPlugin extends Plugin {
    private IBGDisposable subscription;

    public BugPlugin() {
    }

    @Override
    public void start(Context context) {
        subscription = IBGCoreEventSubscriber.subscribe(event -> {
            if (event instanceof IBGSdkCoreEvent.FeaturesFetched) {
                try {
                    JSONObject bugReporting = new JSONObject(((IBGSdkCoreEvent.FeaturesFetched) event).getResponse()).optJSONObject("bug_reporting");
                    BugConfigurationsProvider.INSTANCE.setReproScreenshotsAvailable(bugReporting == null || bugReporting.optBoolean("repro_screenshots", true));
                } catch (JSONException e) {
                    InstabugSDKLogger.w("IBG-BR", "Couldn't read the features: " + e.getMessage());
                }
            } else if (event == IBGSdkCoreEvent.NetworkActivated.INSTANCE) {
                PoolProvider.postIOTask(new MaintenanceTask(4));
            }
            return kotlin.Unit.INSTANCE;
        });
        PoolProvider.postIOTask(new ScreenshotBackgroundTask(context, 2));
        PoolProvider.postMainThreadTask(new MultiTaskRunnable(new OnboardingMessagePresenter(), 8));
        PoolProvider.postIOTask(BugPlugin::fetchReportCategories);
    }

    @Override
    public void stop() {
        if (subscription != null) subscription.dispose();
    }

    @Override
    public void applyReproConfigurations(ReproConfigurations configurations) {
        ReproModesUpdater.INSTANCE.applyModes(configurations.getModesMap());
    }

    /** The report categories the backend holds replace the kept ones; kept ones stay when it can't answer. */
    private static void fetchReportCategories() {
        FeaturesRequestBackend.send("GET", "/report_categories", null, new TimelineCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray categories = json.optJSONArray("report_categories");
                BugSettingsHolder holder = BugSettingsHolder.getInstance();
                if (categories != null && holder != null) {
                    holder.sharedPreferences.edit().putString("ib_remote_report_categories", categories.toString()).apply();
                }
            }

            @Override
            public void onError(Throwable error) {
                InstabugSDKLogger.w("IBG-BR", "Couldn't fetch the report categories: " + error.getMessage());
            }
        });
    }

    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        options.add(new BugPromptItem().createBugOption(context));
        options.add(new FeedbackPromptItem().createFeedbackOption(context));
        options.add(new QuestionPromptItem().createQuestionOption(context));
        return options;
    }
}
