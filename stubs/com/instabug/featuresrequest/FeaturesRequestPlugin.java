// Stands in for the Instabug SDK's feature requests plugin: its entry in the invocation prompt opens
// the feature requests screen; its start, a housekeeping run and the network coming back (MaintenanceTask 11)
// send the votes not yet sent.
package com.instabug.featuresrequest;

import android.content.Context;
import android.content.Intent;

import app.tasks.DispatchTask;

import com.instabug.featuresrequest.network.service.FeatureRequestsService;
import com.instabug.featuresrequest.ui.FeaturesRequestActivity;
import com.instabug.library.core.plugin.PluginPromptOption;
import com.instabug.library.util.threading.PoolProvider;
import com.instabug.library.core.plugin.Plugin;
import com.instabug.library.core.eventbus.coreeventbus.IBGCoreEventSubscriber;
import com.instabug.library.core.eventbus.coreeventbus.IBGSdkCoreEvent;
import com.instabug.library.core.eventbus.eventpublisher.IBGDisposable;
import com.torriria.wallet.utils.debug.MaintenanceTask;

import java.util.ArrayList;

public class FeaturesRequestPlugin extends Plugin {

    private IBGDisposable subscription;

    public FeaturesRequestPlugin() {
    }

    @Override
    public void start(Context context) {
        subscription = IBGCoreEventSubscriber.subscribe((IBGCoreEventSubscriber<IBGSdkCoreEvent>) event -> {
            if (event == IBGSdkCoreEvent.NetworkActivated.INSTANCE) new MaintenanceTask(11).run();
        });
        PoolProvider.postIOTask(new DispatchTask(16, this, context));
    }

    @Override
    public void stop() {
        if (subscription != null) subscription.dispose();
    }

    /** Sends the votes given while offline. */
    public static void a() {
        PoolProvider.postIOTask(() -> FeatureRequestsService.getInstance().syncVotes());
    }

    /** The plugin's start-up work on its context (DispatchTask 16): the votes given while offline are sent. */
    public static void b(FeaturesRequestPlugin plugin, Context context) {
        FeatureRequestsService.getInstance().syncVotes();
    }

    public ArrayList<PluginPromptOption> getPromptOptions(Context context) {
        PluginPromptOption option = new PluginPromptOption();
        option.order = 3;
        option.promptOptionIdentifier = 4;
        option.icon = R.drawable.ibg_core_ic_suggest_improvment;
        option.title = context.getString(R.string.ib_feature_requests_prompt);
        option.enabled = true;
        option.onInvocationListener = (uri, labels) -> context.startActivity(
                new Intent(context, FeaturesRequestActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        ArrayList<PluginPromptOption> options = new ArrayList<>();
        options.add(option);
        return options;
    }
}
