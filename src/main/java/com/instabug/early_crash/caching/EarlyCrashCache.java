/*
 * Contract for storing early crashes as JSON. Each method receives the OperationRunner to use, and
 * the summary is returned as a pair of a string and the crash JSON.
 */
package com.instabug.early_crash.caching;

import java.util.List;

import com.instabug.early_crash.threading.OperationRunner;

import kotlin.Pair;

import org.json.JSONObject;

public interface EarlyCrashCache {

    List<String> getAllCrashes(OperationRunner async);
    Pair<String, JSONObject> getCrashSummary(OperationRunner async);

    void insertCrash(long sessionId, JSONObject crashStateJson, OperationRunner handler);
    void deleteCrash(int crashId, OperationRunner handler);
    void clearCrashes(OperationRunner handler);
    void updateCrashStatus(String sessionId, OperationRunner async);

    JSONObject loadCrashJson(String crashState, OperationRunner async);

    abstract class EarlyCrashCacheBase {
    }

}
