// Stands in for the Instabug SDK's base of its sync jobs (the jobs that send what the SDK keeps to its
// backend): a job's work runs only while the device has a network.
package com.instabug.library;

import android.content.Context;
import android.net.ConnectivityManager;

import com.instabug.library.networkv2.execptions.a_2;

public abstract class InstabugNetworkJob {

    public interface JobErrorCallback {
        void onError(Exception e);
    }

    /** Starts the job. */
    public abstract void c();

    /** Runs the job's work now, or throws a_2 when the device has no network. */
    public static void b(Runnable runnable, String identifier) throws a_2 {
        Context context = Instabug.getApplicationContext();
        ConnectivityManager connectivity = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivity == null || connectivity.getActiveNetwork() == null) {
            throw new a_2("No network, " + identifier + " waits for one");
        }
        runnable.run();
    }
}
