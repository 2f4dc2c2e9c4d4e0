/*
 * Runs a caller's VoidRunnable for a named API, in some modes guarded by two APIChecker checks.
 * Instead of letting failures propagate, it reports them to APIChecker. The mode chosen at
 * construction decides whether the checks run and whether the work runs inline or is posted
 * through PoolProvider.postMainThreadTask. In every mode a caught Exception ends in a reporting
 * call that carries apiName, so run itself never lets an Exception escape.
 */
package instabug.apicheck;

import com.instabug.anr.MultiTaskRunnable;
import com.instabug.library.apichecker.APIChecker;
import com.instabug.library.apichecker.VoidRunnable;
import com.instabug.library.apichecker.a_2;
import com.instabug.library.apichecker.b;
import com.instabug.library.util.threading.PoolProvider;

public final class ApiCheckRunnable implements Runnable {
    // 0: run the checks, then hand the call to the pool; 1: run the checks, then call inline; other: call without checks
    public final int mode;

    /**
     * In mode 0 this is not run here: it is wrapped in a MultiTaskRunnable with the argument 22
     * and posted, so its own failures happen outside this try.
     */
    public final VoidRunnable runnable;

    /**
     * Passed to every APIChecker report call so that each failure names the API.
     */
    public final String apiName;

    public ApiCheckRunnable(VoidRunnable voidRunnable, String str, int i) {
        this.mode = i;
        this.runnable = voidRunnable;
        this.apiName = str;
    }

    @Override // java.lang.Runnable
    public final void run() {
        VoidRunnable voidRunnable = this.runnable;
        String str = this.apiName;
        switch (this.mode) {
            case 0:
                try {
                    // c runs before d, and both run before any work; if either throws, the work is
                    // never posted.
                    APIChecker.c();
                    APIChecker.d();
                    PoolProvider.postMainThreadTask(new MultiTaskRunnable(voidRunnable, 22));
                    return;
                } catch (a_2 e) {
                    APIChecker.f(str);
                    return;
                } catch (b unused) {
                    APIChecker.g(str);
                    return;
                } catch (Exception e2) {
                    APIChecker.e(str, e2);
                    return;
                }
            case 1:
                try {
                    APIChecker.c();
                    APIChecker.d();
                    voidRunnable.run();
                    return;
                } catch (a_2 e3) {
                    APIChecker.f(str);
                    return;
                } catch (b unused2) {
                    APIChecker.g(str);
                    return;
                } catch (Exception e4) {
                    APIChecker.e(str, e4);
                    return;
                }
            // Unchecked path: only failures of the work itself are reported.
            default:
                try {
                    voidRunnable.run();
                    return;
                } catch (Exception e5) {
                    APIChecker.e(str, e5);
                    return;
                }
        }
    }
}
