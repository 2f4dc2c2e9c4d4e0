// Stands in for the Instabug SDK's bug invocation handler: the events that open the report prompt
// (shaking the device unless the app chose others).
package com.instabug.bug.invocation;

import com.instabug.library.invocation.InstabugInvocationEvent;

import java.util.Collections;
import java.util.List;

public class BugInvocationHandler {
    private static final BugInvocationHandler instance = new BugInvocationHandler();
    public List<InstabugInvocationEvent> events = Collections.singletonList(InstabugInvocationEvent.SHAKE);

    public static BugInvocationHandler getInstance() {
        return instance;
    }
}
