// Stands in for the Instabug SDK's bus of view-inspection states (d_2 is its only name here; not
// served by any registry): c() is the one bus, a(state) posts a state to its subscribers.
package com.instabug.bug.screenshot.viewhierarchy.utilities;

import com.instabug.bug.screenshot.viewhierarchy.c;
import com.instabug.library.core.eventbus.instabugeventbus.InstabugEventBus;

public final class d_2 extends InstabugEventBus<c.b> {
    private static final d_2 instance = new d_2();

    public static d_2 c() {
        return instance;
    }

    public void a(c.b state) {
        post(state);
    }
}
