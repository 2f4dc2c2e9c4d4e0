// Stands in for Instabug's logger of user events (Instabug.logUserEvent), kept in memory.
package com.instabug.library.logging;

import android.content.Context;

import com.instabug.library.user.UserEvent;

import java.util.ArrayList;
import java.util.List;

public final class InstabugUserEventLogger {
    private static final InstabugUserEventLogger INSTANCE = new InstabugUserEventLogger();
    private final List<UserEvent> events = new ArrayList<>();

    public static InstabugUserEventLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void logUserEvent(String name) {
        events.add(new UserEvent(name, System.currentTimeMillis()));
    }

    public synchronized List<UserEvent> getUserEvents(Context context) {
        return new ArrayList<>(events);
    }
}
