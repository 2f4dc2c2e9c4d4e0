// Stands in for the Instabug SDK's survey: its questions (e), type (c_3: 0 a form, 1 a popup, 2 a
// store rating), whether it asks for an in-app review (j) and may be dismissed (k), and the user's
// interaction with it (f).
package com.instabug.survey.models;

import com.instabug.survey.common.models.SurveyInteraction;
import com.instabug.survey.common.models.a_2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

public class Survey implements Serializable {
    public long id;
    public ArrayList<b> e = new ArrayList<>();
    public int c_3;
    public boolean j;
    public boolean k;
    public final SurveyInteraction f = new SurveyInteraction();

    /** A store rating survey. */
    public boolean q() {
        return c_3 == 2;
    }

    /** More than one question: its text answer is written on the full survey screen. */
    public boolean u() {
        return e.size() > 1;
    }

    public static Survey fromJson(JSONObject json) {
        Survey survey = new Survey();
        survey.id = json.optLong("id");
        survey.c_3 = json.optInt("type");
        survey.j = json.optBoolean("google_play_rating");
        survey.k = json.optBoolean("dismissible", true);
        JSONArray questions = json.optJSONArray("questions");
        for (int i = 0; questions != null && i < questions.length(); i++) {
            JSONObject entry = questions.optJSONObject(i);
            b question = new b();
            question.b = entry.optString("title");
            question.c = entry.optInt("type");
            JSONArray options = entry.optJSONArray("options");
            for (int k = 0; options != null && k < options.length(); k++) {
                question.d.add(options.optString(k));
            }
            survey.e.add(question);
        }
        return survey;
    }

    public JSONObject answersToJson() throws JSONException {
        JSONArray answers = new JSONArray();
        for (b question : e) {
            answers.put(question.answer == null ? JSONObject.NULL : question.answer);
        }
        JSONArray events = new JSONArray();
        for (a_2 event : f.c.d) {
            events.put(new JSONObject().put("event_type", event.type.name())
                    .put("timestamp", event.timestamp).put("index", event.index));
        }
        return new JSONObject().put("answers", answers).put("events", events);
    }
}
