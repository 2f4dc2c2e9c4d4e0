// Stands in for the Instabug SDK's bug reporting plugin: it keeps the application context and gives
// the invocation prompt its report-a-bug, feedback and question options.
package com.instabug.bug;

import android.content.Context;

import com.instabug.bug.reportingpromptitems.BugPromptItem;
import com.instabug.bug.reportingpromptitems.FeedbackPromptItem;
import com.instabug.bug.reportingpromptitems.QuestionPromptItem;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.Plugin;

import java.util.ArrayList;

public class BugPlugin extends Plugin {
    public BugPlugin() {
    }

    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        options.add(new BugPromptItem().createBugOption(context));
        options.add(new FeedbackPromptItem().createFeedbackOption(context));
        options.add(new QuestionPromptItem().createQuestionOption(context));
        return options;
    }
}
