// Stands in for Instabug's crashes sender, a sync job: posts each cached crash (POST /crashes, keeping the
// token the backend answers with), then its attachments, and drops the crash with its files once
// all are sent.
package com.instabug.crash.network;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import app.tasks.DispatchTask;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.commons.metadata.CrashMetadataMapper;
import com.instabug.commons.models.Incident;
import com.instabug.crash.cache.b;
import com.instabug.crash.models.Crash;
import com.instabug.crash.models.a_2;
import com.instabug.library.Instabug;
import com.instabug.library.internal.storage.cache.db.DatabaseManager;
import com.instabug.library.internal.storage.cache.db.SQLiteDatabaseWrapper;
import com.instabug.library.model.State;
import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public final class d_2 extends com.instabug.library.InstabugNetworkJob {

    /** The shared sender, made by its first user. */
    public static d_2 a;

    /** Sends the cached crashes in the background, while the device has a network. */
    @Override
    public void c() {
        Runnable send = () -> {
            Context context = Instabug.getApplicationContext();
            if (context == null) return;
            try {
                e(context);
                f(context);
            } catch (Exception e) {
                InstabugSDKLogger.c("IBG-CR", "Something went wrong while sending crashes", e);
            }
        };
        PoolProvider.postIOTask(new com.lorrorex.platform.data.DispatchRunnable(this, "CrashesSync", send, null, 7));
    }

    /** Posts the crashes the backend has no token for yet. */
    public static synchronized void e(Context context) throws JSONException, java.io.IOException {
        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();
        List<String[]> pending = new ArrayList<>();
        try (Cursor c = db.query("crashes_table", new String[]{"id", "crash_message", "crash_state", "handled"},
                "temporary_server_token IS NULL", null, "rowid")) {
            while (c.moveToNext()) {
                pending.add(new String[]{c.getString(0), c.getString(1), c.getString(2), c.getString(3)});
            }
        }
        for (String[] crash : pending) {
            File stateFile = crash[2] == null ? null : new File(Uri.parse(crash[2]).getPath());
            JSONObject body = new JSONObject()
                    .put("id", crash[0])
                    .putOpt("title", crash[1])
                    .put("handled", "1".equals(crash[3]))
                    .putOpt("application_token", SettingsManager.getAppToken());
            if (stateFile != null && stateFile.exists()) {
                body.put("state", new JSONObject(new String(Files.readAllBytes(stateFile.toPath()), StandardCharsets.UTF_8)));
            }
            String answer = send("/crashes", body);
            if (answer == null) break;
            String serverId = new JSONObject(answer).optString("id", "");
            ContentValues values = new ContentValues();
            values.put("temporary_server_token", serverId);
            db.update("crashes_table", values, "id = ?", new String[]{crash[0]});
            // The app's crash-sent callback is told, as the early-crash sender tells it.
            Crash sent = new Crash(serverId.isEmpty() ? crash[0] : serverId, crash[1],
                    "1".equals(crash[3]) ? Incident.Type.NON_FATAL_ERROR : Incident.Type.CRASH,
                    stateFile == null ? null : State.i(context, Uri.fromFile(stateFile)));
            new MultiTaskRunnable(new CrashMetadataMapper().toCrashMetadata(sent), 11).run();
        }
    }

    /** Sends the attachments of the crashes the backend knows, then drops those crashes. */
    public static synchronized void f(Context context) throws JSONException {
        SQLiteDatabaseWrapper db = DatabaseManager.a().openDatabase();
        for (String id : b.k()) {
            String token;
            try (Cursor c = db.query("crashes_table", new String[]{"temporary_server_token"}, "id = ?", new String[]{id}, null)) {
                token = c.moveToFirst() ? c.getString(0) : null;
            }
            a_2 crash = token == null ? null : b.b(context, id);
            if (crash == null) continue;
            boolean sent = true;
            for (a_2.Attachment attachment : crash.d.a) {
                if (send("/crashes/" + token + "/attachments", new JSONObject().put("name", attachment.b).put("file", attachment.c)) == null) {
                    sent = false;
                    break;
                }
            }
            if (!sent) break;
            new DispatchTask(14, new com.instabug.crash.network.b(), crash).run();
        }
    }

    private static String send(String endpoint, JSONObject body) throws JSONException {
        Request.Builder builder = new Request.Builder();
        builder.endpoint = endpoint;
        builder.method = "POST";
        builder.requestBody = body;
        String[] answer = new String[1];
        new NetworkManager().doRequestOnSameThread(1, builder.build(), true, new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                answer[0] = response == null || response.getResponseBody() == null ? "{}" : response.getResponseBody();
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.a("IBG-CR", "Crash sync failed: " + (error == null ? null : error.getMessage()));
            }
        });
        return answer[0];
    }
}
