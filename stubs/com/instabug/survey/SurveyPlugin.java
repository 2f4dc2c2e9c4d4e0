// Stands in for the Instabug SDK's surveys plugin: it asks the backend for the surveys of this app,
// keeps them in the surveys cache, shows the first one not yet answered, and sends the answers back;
// when the network comes back it fetches them again and sends the answered announcements, and a new
// session starts the announcements' counts of this session over. The backend's features say whether a
// happy answer leads on to rating the app (settings.c).
package com.instabug.survey;

import android.content.Context;

import app.background.BackgroundTask;

import com.instabug.featuresrequest.network.service.FeaturesRequestBackend;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.Instabug;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.survey.models.Survey;
import com.instabug.survey.ui.SurveyActivity;
import com.instabug.library.core.plugin.Plugin;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashSet;
import java.util.Set;

public class SurveyPlugin extends Plugin {
    /** The surveys answered or dismissed in this process: each is shown once. */
    private static final Set<Long> done = new HashSet<>();

    private IBGDisposable subscription;

    public SurveyPlugin() {
    }

    /** With the app started, the app's details are taken and the surveys waiting for this user fetched. */
    @Override
    public void start(Context context) {
        subscription = IBGCoreEventSubscriber.subscribe(event -> {
            if (event instanceof IBGSdkCoreEvent.FeaturesFetched) {
                try {
                    JSONObject surveys = new JSONObject(((IBGSdkCoreEvent.FeaturesFetched) event).getResponse()).optJSONObject("surveys");
                    com.instabug.survey.settings.c.a(surveys != null && surveys.optBoolean("app_rating"));
                } catch (JSONException e) {
                    InstabugSDKLogger.w("IBG-Surveys", "Couldn't read the features: " + e.getMessage());
                }
            } else if (event == IBGSdkCoreEvent.NetworkActivated.INSTANCE) {
                PoolProvider.postIOTask(new MaintenanceTask(22));
                PoolProvider.postIOTask(new MaintenanceTask(24));
            } else if (event instanceof IBGSdkCoreEvent.V3Session.V3SessionStarted) {
                PoolProvider.postIOTask(new MaintenanceTask(23));
            }
            return kotlin.Unit.INSTANCE;
        });
        PoolProvider.postIOTask(new BackgroundTask(new d_2(context), 10));
    }

    @Override
    public void stop() {
        if (subscription != null) subscription.dispose();
    }

    /** Fetches the surveys, keeps them in the surveys cache and shows the first one not yet answered. */
    public static void d() {
        FeaturesRequestBackend.send("GET", "/surveys", null, new TimelineCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject json) {
                JSONArray surveys = json.optJSONArray("surveys");
                Survey next = null;
                for (int i = 0; surveys != null && i < surveys.length(); i++) {
                    Survey survey = Survey.fromJson(surveys.optJSONObject(i));
                    PoolProvider.postIOTask(new BackgroundTask(survey, 9));
                    synchronized (done) {
                        if (next == null && !survey.e.isEmpty() && done.add(survey.id)) next = survey;
                    }
                }
                if (next != null) show(next);
            }

            @Override
            public void onError(Throwable error) {
                InstabugSDKLogger.e("IBG-Surveys", "Couldn't fetch the surveys", error);
            }
        });
    }

    private static void show(Survey survey) {
        Context context = Instabug.getApplicationContext();
        if (context != null) {
            PoolProvider.postMainThreadTask(() -> context.startActivity(SurveyActivity.newIntent(context, survey)));
        }
    }

    /** Sends the survey's answers and events to the backend. */
    public static void submit(Survey survey) {
        synchronized (done) {
            done.add(survey.id);
        }
        PoolProvider.postIOTask(() -> {
            try {
                FeaturesRequestBackend.send("POST", "/surveys/" + survey.id + "/responses", survey.answersToJson(),
                        new TimelineCallback<JSONObject>() {
                            @Override
                            public void onSuccess(JSONObject json) {
                            }

                            @Override
                            public void onError(Throwable error) {
                                InstabugSDKLogger.e("IBG-Surveys", "Couldn't send the survey", error);
                            }
                        });
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-Surveys", "Couldn't send the survey", e);
            }
        });
    }
}
