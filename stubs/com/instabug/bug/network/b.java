// Stands in for the Instabug SDK's bug reports sender: getting it (d) sends the reports kept and not
// yet sent to the backend, with their user steps and the attachments' files (kind, name, local path).
package com.instabug.bug.network;

import com.instabug.bug.di.BugDependencies;
import com.instabug.bug.model.Bug;
import com.instabug.featuresrequest.network.service.FeaturesRequestBackend;
import com.instabug.featuresrequest.network.timelinerepository.TimelineCallback;
import com.instabug.library.model.Attachment;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONArray;
import org.json.JSONObject;

public class b {
    private static final b instance = new b();

    public static b d() {
        PoolProvider.postOrderedIOTask(instance::send, "IBG-BR-sync");
        return instance;
    }

    private void send() {
        for (Bug bug : BugDependencies.getReportCache().getReports()) {
            if (bug.sent) continue;
            try {
                JSONArray attachments = new JSONArray();
                for (Attachment attachment : bug.attachments.getAttachments()) {
                    attachments.put(new JSONObject().put("type", attachment.getType().name())
                            .put("name", attachment.getName()).put("file", attachment.getLocalPath()));
                }
                JSONObject report = new JSONObject().put("type", bug.type).put("message", bug.message)
                        .put("categories", new JSONArray(bug.categories)).put("path", bug.path)
                        .put("view_hierarchy", bug.viewHierarchy).put("attachments", attachments)
                        .put("user_steps", bug.userSteps == null ? null : new JSONArray(bug.userSteps));
                FeaturesRequestBackend.send("POST", "/bugs", report, new TimelineCallback<JSONObject>() {
                    @Override
                    public void onSuccess(JSONObject json) {
                        bug.sent = true;
                    }

                    @Override
                    public void onError(Throwable error) {
                        InstabugSDKLogger.e("IBG-BR", "Couldn't send the report", error);
                    }
                });
            } catch (Exception e) {
                InstabugSDKLogger.e("IBG-BR", "Couldn't send the report", e);
            }
        }
    }
}
