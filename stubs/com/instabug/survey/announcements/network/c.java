// Stands in for the Instabug SDK's announcements sender: it sends the answered announcements.
package com.instabug.survey.announcements.network;

import com.instabug.featuresrequest.network.service.FeaturesRequestBackend;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.survey.announcements.cache.b;
import com.instabug.survey.announcements.models.Announcement;

import org.json.JSONObject;

public class c {
    private static final c instance = new c();

    public static c d() {
        return instance;
    }

    public void c() {
        for (Announcement announcement : b.c()) {
            FeaturesRequestBackend.send("POST", "/announcements/" + announcement.id + "/responses", new JSONObject(),
                    new TimelineCallback<JSONObject>() {
                        @Override
                        public void onSuccess(JSONObject json) {
                            announcement.pendingSubmit = false;
                        }

                        @Override
                        public void onError(Throwable error) {
                            InstabugSDKLogger.e("IBG-Surveys", "Couldn't send the announcement", error);
                        }
                    });
        }
    }
}
