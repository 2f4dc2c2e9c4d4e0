// Stands in for the Instabug SDK's plugin registry (not served by any registry): creates the SDK's
// plugins that are in the build, by class name, and holds them; the SDK's lifecycle reaches them
// through it.
package com.instabug.library.core.plugin;

import android.content.Context;

import androidx.annotation.Nullable;

import com.instabug.library.util.InstabugSDKLogger;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public final class PluginRegistry {

    /** The plugins Instabug knows, in the order they start. */
    static final String[] PLUGIN_CLASSES = {
            "com.instabug.crash.CrashPlugin",
            "com.instabug.apm.APMPlugin",
            "com.instabug.bug.BugPlugin",
            "com.instabug.chat.ChatPlugin",
            "com.instabug.featuresrequest.FeaturesRequestPlugin",
            "com.instabug.survey.SurveyPlugin",
    };

    public static final Object lock = new Object();
    public static final List<Plugin> plugins = new ArrayList<>();

    private PluginRegistry() {
    }

    /**
     * Creates each plugin whose class is present, for this application (again for a new one); a
     * plugin that fails to load is skipped.
     */
    public static void loadPlugins(Context context) {
        synchronized (lock) {
            if (!plugins.isEmpty() && plugins.get(0).appContext == context) return;
            // the plugins of the application this one replaces stop (their threads, their event subscriptions)
            for (Plugin plugin : plugins) plugin.stop();
            plugins.clear();
            for (String name : PLUGIN_CLASSES) {
                try {
                    Class<?> type = Class.forName(name);
                    if (!Plugin.class.isAssignableFrom(type)) continue;
                    Plugin plugin = (Plugin) type.getDeclaredConstructor().newInstance();
                    plugin.appContext = context;
                    plugins.add(plugin);
                } catch (ClassNotFoundException e) {
                    InstabugSDKLogger.v("IBG-Core", name + " is not in this build");
                } catch (Exception | LinkageError e) {
                    InstabugSDKLogger.e("IBG-Core", "Couldn't load plugin " + name, e);
                }
            }
        }
    }

    public static void initPlugins(Context context) {
        for (Plugin plugin : snapshot()) plugin.init(context);
    }

    public static void startPlugins(Context context) {
        for (Plugin plugin : snapshot()) plugin.start(context);
    }

    public static void sleepPlugins() {
        for (Plugin plugin : snapshot()) plugin.sleep();
    }

    private static List<Plugin> snapshot() {
        synchronized (lock) {
            return new ArrayList<>(plugins);
        }
    }

    @Nullable
    public static <T extends Plugin> T getPlugin(Class<T> type) {
        synchronized (lock) {
            for (Plugin plugin : plugins) {
                if (type.isInstance(plugin)) return type.cast(plugin);
            }
        }
        return null;
    }

    /** Whether plugins answer the given call, written "name()": the base class declares it. */
    public static boolean hasMethod(String signature) {
        String name = signature.endsWith("()") ? signature.substring(0, signature.length() - 2) : signature;
        for (Method method : Plugin.class.getMethods()) {
            if (method.getName().equals(name) && method.getParameterCount() == 0) return true;
        }
        return false;
    }
}
