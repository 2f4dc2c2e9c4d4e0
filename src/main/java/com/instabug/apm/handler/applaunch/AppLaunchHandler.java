/*
 * Contract for reading, deleting and clearing stored app launch records.
 */
package com.instabug.apm.handler.applaunch;

import java.util.ArrayList;

public interface AppLaunchHandler {

    void deleteAppLaunch(String name, boolean clearSessionCounters);

    void clearAll();

    ArrayList getAppLaunches(String sessionId);
}
