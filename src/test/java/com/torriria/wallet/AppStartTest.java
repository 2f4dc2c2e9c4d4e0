/*
 * Checks that Robolectric starts the app's own WalletApplication and that MainActivity, once set
 * up, shows its view binding. The binding's root must be the view found as drawer_layout, and its
 * view pager, four-item bottom navigation and drawer network label must be present.
 */
package com.torriria.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.torriria.wallet.page.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithMainActivityShowingActivityMain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof WalletApplication);

        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // assertSame checks identity, so the view found in the window must be the binding's own
        // root and not a second inflation of the layout.
        assertSame(activity.getBinding().root, activity.findViewById(R.id.drawer_layout));
        assertNotNull(activity.getBinding().viewPager);
        assertEquals(4, activity.getBinding().bottomNavigation.getMenu().size());
        assertNotNull(activity.getBinding().drawerLayoutBinding.tvNetwork);
    }
}
