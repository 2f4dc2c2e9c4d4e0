// Stands in for the Instabug SDK's bug reporting plugin: it keeps the application context and gives
// the invocation prompt its report-a-bug, feedback and question options; the reports not yet sent go
// when the network comes back.
package com.instabug.bug;

import android.content.Context;

import com.instabug.bug.reportingpromptitems.BugPromptItem;
import com.instabug.bug.reportingpromptitems.FeedbackPromptItem;
import com.instabug.bug.reportingpromptitems.QuestionPromptItem;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.instabug.library.util.threading.PoolProvider;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import java.util.ArrayList;

public class BugPlugin extends Plugin {
    private IBGDisposable subscription;

    public BugPlugin() {
    }

    @Override
    public void start(Context context) {
        subscription = IBGCoreEventSubscriber.subscribe((IBGCoreEventSubscriber<IBGSdkCoreEvent>) event -> {
            if (event == IBGSdkCoreEvent.NetworkActivated.INSTANCE) PoolProvider.postIOTask(new MaintenanceTask(4));
        });
    }

    @Override
    public void stop() {
        if (subscription != null) subscription.dispose();
    }

    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        options.add(new BugPromptItem().createBugOption(context));
        options.add(new FeedbackPromptItem().createFeedbackOption(context));
        options.add(new QuestionPromptItem().createQuestionOption(context));
        return options;
    }
}
