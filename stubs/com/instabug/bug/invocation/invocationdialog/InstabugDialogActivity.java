// Stands in for the Instabug SDK's invocation prompt: the plugins' prompt options, then the
// sub-options of the one chosen; a leaf invokes its top option with the labels chosen on the way.
// Started with dismiss set, it closes the prompt.
package com.instabug.bug.invocation.invocationdialog;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.instabug.bug.BugPlugin;
import com.instabug.featuresrequest.FeaturesRequestPlugin;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.PluginRegistry;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

public class InstabugDialogActivity extends Activity {
    /** The options chosen on the way to the shown ones, the top option first. */
    private static final Deque<PluginPromptOption> path = new ArrayDeque<>();
    private List<PluginPromptOption> options;
    private Uri imageUri;

    public static Intent newIntent(Context context, String title, Uri imageUri, PluginPromptOption parent, boolean dismiss) {
        Intent intent = new Intent(context, InstabugDialogActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("uri", imageUri);
        intent.putExtra("dismiss", dismiss);
        if (parent == null && !dismiss) {
            path.clear();
        } else if (parent != null) {
            path.addLast(parent);
        }
        intent.addFlags(dismiss ? Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP : Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    static List<PluginPromptOption> topOptions(Context context) {
        List<PluginPromptOption> options = new ArrayList<>();
        BugPlugin bugPlugin = PluginRegistry.getPlugin(BugPlugin.class);
        if (bugPlugin != null) {
            options.addAll(bugPlugin.getPromptOptions(context));
        }
        FeaturesRequestPlugin featuresPlugin = PluginRegistry.getPlugin(FeaturesRequestPlugin.class);
        if (featuresPlugin != null) {
            options.addAll(featuresPlugin.getPromptOptions(context));
        }
        options.sort((a, b) -> Integer.compare(a.order, b.order));
        return options;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent().getBooleanExtra("dismiss", false)) {
            finish();
            return;
        }
        imageUri = getIntent().getParcelableExtra("uri");
        setTitle(getIntent().getStringExtra("title"));
        options = path.isEmpty() ? topOptions(this) : path.peekLast().subOptions;
        List<String> titles = new ArrayList<>();
        for (PluginPromptOption option : options) {
            titles.add(option.title);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> choose(options.get(position)));
        setContentView(list);
    }

    private void choose(PluginPromptOption option) {
        if (!option.subOptions.isEmpty()) {
            startActivity(newIntent(this, option.title, imageUri, option, false));
            return;
        }
        PluginPromptOption top = path.isEmpty() ? option : path.peekFirst();
        List<String> labels = new ArrayList<>();
        for (PluginPromptOption chosen : path) {
            if (chosen != top) {
                labels.add(chosen.title);
            }
        }
        if (option != top) {
            labels.add(option.title);
        }
        path.clear();
        // the report starts while the app's screen is still under the prompt, then the prompt goes
        top.onInvocationListener.onInvoke(imageUri, labels.toArray(new String[0]));
        finish();
    }

    @Override
    public void onBackPressed() {
        path.pollLast();
        super.onBackPressed();
    }
}
