// Stands in for the Instabug SDK's prompt option: one entry of the invocation prompt, with the
// entries under it.
package com.instabug.library.core.plugin;

import android.net.Uri;

import java.util.ArrayList;

public class PluginPromptOption {
    public interface OnInvocationListener {
        void onInvoke(Uri imagePath, String... labels);
    }

    public int order;
    public int promptOptionIdentifier;
    public int icon;
    public String title;
    public String description;
    public boolean enabled;
    public ArrayList<PluginPromptOption> subOptions = new ArrayList<>();
    public OnInvocationListener onInvocationListener;
}
