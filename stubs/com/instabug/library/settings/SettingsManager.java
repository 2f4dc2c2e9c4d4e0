// Stands in for the Instabug SDK's SettingsManager (not served by any registry): the SDK's
// settings (app token, primary colour, last SDK version, the user's uuid), read from and written
// to SettingsCache's preferences.
package com.instabug.library.settings;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import com.instabug.library.core.InstabugCore;
import com.instabug.library.model.FeaturesSnapshot;

import java.util.UUID;

public class SettingsManager {

    public static final String SDK_VERSION = "13.1.0";
    private static final int DEFAULT_PRIMARY_COLOR = 0xFF1D82DC;

    private static final SettingsManager instance = new SettingsManager();
    private static volatile String appToken;

    public static SettingsManager getInstance() {
        return instance;
    }

    /** The application context the settings belong to. */
    @Nullable
    public static Context m() {
        return com.instabug.library.Instabug.getApplicationContext();
    }

    /** Called by Instabug.Builder.build(): the settings are kept from now on. */
    public static void init(Context context, String token) {
        SettingsCache.init(context);
        appToken = token;
    }

    @Nullable
    private static SharedPreferences preferences() {
        SettingsCache cache = SettingsCache.getInstance();
        return cache == null ? null : cache.getPreferences();
    }

    @Nullable
    public static String getAppToken() {
        return appToken;
    }

    public static int getPrimaryColor() {
        SharedPreferences preferences = preferences();
        return preferences == null ? DEFAULT_PRIMARY_COLOR : preferences.getInt("ib_primary_color", DEFAULT_PRIMARY_COLOR);
    }

    @Nullable
    public static String getLastSdkVersion() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString("ib_last_sdk_version", null);
    }

    public static void updateLastSdkVersion() {
        SharedPreferences preferences = preferences();
        if (preferences != null) preferences.edit().putString("ib_last_sdk_version", SDK_VERSION).commit();
    }

    /** The user's uuid, made on first use and kept. */
    @Nullable
    public static synchronized String getUuid() {
        SharedPreferences preferences = preferences();
        if (preferences == null) return null;
        String uuid = preferences.getString("ib_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            preferences.edit().putString("ib_uuid", uuid).commit();
        }
        return uuid;
    }

    /** The etag of the last features response, kept by the features fetch; null before the first. */
    @Nullable
    public static FeaturesSnapshot getFeaturesSnapshot() {
        SharedPreferences preferences = preferences();
        String etag = preferences == null ? null : preferences.getString("ib_features_etag", null);
        return etag == null ? null : new FeaturesSnapshot(etag);
    }

    public static void setFeaturesEtag(String etag) {
        SharedPreferences preferences = preferences();
        if (preferences != null) preferences.edit().putString("ib_features_etag", etag).commit();
    }

    public boolean isFeatureEnabled(String feature) {
        return InstabugCore.isFeatureEnabled(feature);
    }

    /** Marks that the user's old uuid is to be migrated to the new one on the backend. */
    public static void E(boolean shouldMigrate) {
        SharedPreferences preferences = preferences();
        if (preferences != null) preferences.edit().putBoolean("ib_should_make_uuid_migration_request", shouldMigrate).commit();
    }

    public boolean isProjectionEnabled() {
        return SettingsConfig.getInstance().isProjectionEnabled();
    }

    public boolean isAutoScreenRecordingEnabled() {
        return SettingsConfig.getInstance().getAutoScreenRecordingEnabled();
    }

    @Nullable
    private volatile com.instabug.library.model.Report.OnReportCreatedListener onReportCreatedListener;

    /** The app's listener called before a report or an incident is kept; null when none is set. */
    @Nullable
    public com.instabug.library.model.Report.OnReportCreatedListener getOnReportCreatedListener() {
        return onReportCreatedListener;
    }

    public void setOnReportCreatedListener(@Nullable com.instabug.library.model.Report.OnReportCreatedListener listener) {
        onReportCreatedListener = listener;
    }

    /** The surveys the user was shown, as JSON; null before any. */
    @Nullable
    public String getSurveysInfo() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString("ib_surveys_info", null);
    }

    /** The data the app set for the user (Instabug.setUserData); null when none. */
    @Nullable
    public String getUserData() {
        SharedPreferences preferences = preferences();
        return preferences == null ? null : preferences.getString("ib_user_data", null);
    }
}
