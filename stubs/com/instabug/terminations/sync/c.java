// Stands in for the Instabug SDK's terminations sync job (c is its only name here; not served by any
// registry): a the network manager; e tells a termination already reported in this process; g ends
// a termination (its state file and attachments deleted, dropped from the cache); d makes the
// report's callbacks: once the backend took it, the termination is reported and ended.
package com.instabug.terminations.sync;

import com.instabug.library.networkv2.NetworkManager;
import com.instabug.library.networkv2.RequestResponse;
import com.instabug.library.networkv2.request.Request;
import com.instabug.library.util.InstabugSDKLogger;
import com.instabug.terminations.model.a_2;

import java.io.File;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public class c {
    public static class Reported {
        private final Set<Long> times = ConcurrentHashMap.newKeySet();

        public boolean a(a_2 termination) {
            return times.contains(termination.b);
        }
    }

    public final Lazy<NetworkManager> a = LazyKt.lazy(NetworkManager::new);
    private final Reported reported = new Reported();

    public Reported e() {
        return reported;
    }

    public void g(a_2 termination) {
        if (termination.g != null && termination.g.getPath() != null) {
            new File(termination.g.getPath()).delete();
        }
        for (File attachment : termination.c.a) {
            attachment.delete();
        }
        com.instabug.terminations.di.a_2.c().c(null).remove(termination);
    }

    public static Request.Callbacks<RequestResponse, Throwable> d(a_2 termination, c job) {
        return new Request.Callbacks<RequestResponse, Throwable>() {
            @Override
            public void onSucceeded(RequestResponse response) {
                job.reported.times.add(termination.b);
                termination.d = 2;
                job.g(termination);
            }

            @Override
            public void onFailed(Throwable error) {
                InstabugSDKLogger.e("IBG-CR", "Reporting termination " + termination.b + " failed", error);
            }
        };
    }
}
