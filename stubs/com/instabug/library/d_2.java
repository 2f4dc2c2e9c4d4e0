// Stands in for the Instabug SDK's features availability (d_2 is its only name here): whether each
// feature is available (b_3) and each experimental one (c_3), by name, as the features response
// set them; DispatchTask 20 saves them to the "instabug" preferences.
package com.instabug.library;

import android.content.Context;

import app.tasks.DispatchTask;

import com.instabug.library.util.threading.PoolProvider;

import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class d_2 {
    public final Map<Object, Object> b_3 = new ConcurrentHashMap<>();
    public final Map<Object, Object> c_3 = new ConcurrentHashMap<>();

    /** Takes each feature's switch (a name with true or false) from a features response and saves them. */
    public void a(Context context, JSONObject response) {
        for (Iterator<String> keys = response.keys(); keys.hasNext(); ) {
            String key = keys.next();
            if (response.opt(key) instanceof Boolean) b_3.put(key, response.opt(key));
        }
        PoolProvider.postIOTask(new DispatchTask(20, this, context));
    }
}
