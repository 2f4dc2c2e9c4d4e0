/*
 * Checks the app's data-binding classes: DataBindingUtil must build the right binding class for
 * each data-binding layout and tie it to the layout's views, and DataBinderMapperImpl must turn
 * away unknown layouts, untagged views and tags of another layout. Every layout is inflated with
 * the inflater of a MainActivity started before each test, so it gets that activity's context and
 * theme.
 */
package com.torriria.wallet.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torriria.wallet.DataBinderMapperImpl;
import com.torriria.wallet.R;
import com.torriria.wallet.page.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class DataBindingMapperTest {
    private MainActivity activity;
    private LayoutInflater inflater;

    @Before
    public void startApp() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        inflater = activity.getLayoutInflater();
    }

    @Test
    public void menuItemInflatesThroughDataBindingUtil() {
        FrameLayout parent = new FrameLayout(activity);
        // With attachToRoot true the root is added to parent, which the next check requires.
        MenuItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.menu_item, parent, true);
        assertTrue(binding instanceof MenuItemBindingImpl);
        View root = binding.getRoot();
        assertSame(parent, root.getParent());
        assertSame(root.findViewById(2131363605), binding.title);
        assertSame(root.findViewById(2131363623), binding.toggle);
        assertSame(root.findViewById(2131361954), binding.icon);
        assertSame(root.findViewById(2131363047), binding.container);
        // The binding is found again from its root view, and bind on an already bound view hands
        // back that same binding instead of a new one.
        assertSame(binding, DataBindingUtil.getBinding(root));
        assertSame(binding, DataBindingUtil.bind(root));
        assertTrue(binding.c());
        ShadowLooper.idleMainLooper();
        assertFalse(binding.c());
    }

    @Test
    public void eachDataBindingLayoutGetsItsBinding() {
        // The two arrays are matched by index, so a layout added here needs its binding class at
        // the same place in bindings.
        int[] layouts = {R.layout.debug_log_item, R.layout.debug_viewer_rv, R.layout.fragment_debug_tweaks,
                R.layout.fragment_debug_viewer, R.layout.menu_header, R.layout.menu_item};
        Class<?>[] bindings = {DebugLogItemBindingImpl.class, DebugViewerRvBindingImpl.class,
                FragmentDebugTweaksBindingImpl.class, FragmentDebugViewerBindingImpl.class, MenuHeaderBindingImpl.class,
                MenuItemBindingImpl.class};
        for (int i = 0; i < layouts.length; i++) {
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layouts[i], null, false);
            assertSame(bindings[i], binding.getClass());
        }
        // The view comes from the plain inflater, so bind has to find its binding from the layout
        // tag on the view; rootLayout is the root view itself.
        FragmentDebugViewerBinding viewer = DataBindingUtil.bind(inflater.inflate(R.layout.fragment_debug_viewer, null));
        assertSame(viewer.getRoot(), viewer.rootLayout);
        assertEquals(R.id.tab_layout, viewer.tabLayout.getId());
        assertEquals(R.id.view_pager, viewer.viewPager.getId());
    }

    @Test
    public void mapperRefusesUnknownLayoutsAndWrongTags() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        View menuItem = inflater.inflate(R.layout.menu_item, null);
        // A layout id the mapper doesn't handle gives null instead of an error.
        assertNull(mapper.getDataBinder(null, menuItem, R.layout.dialog_send_confirm));

        // A view without a layout tag is refused with a RuntimeException, and one tagged by
        // another layout with an IllegalArgumentException naming the expected layout and the tag
        // received.
        View untagged = new LinearLayout(activity);
        try {
            mapper.getDataBinder(null, untagged, R.layout.menu_item);
            fail();
        } catch (RuntimeException e) {
            assertEquals("view must have a tag", e.getMessage());
        }
        View header = inflater.inflate(R.layout.menu_header, null);
        try {
            mapper.getDataBinder(null, header, R.layout.menu_item);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("The tag for menu_item is invalid. Received: layout/menu_header_0", e.getMessage());
        }
        try {
            DataBindingUtil.bind(untagged);
            fail();
        } catch (IllegalArgumentException expected) {
        }

        // getLayoutId maps a tag back to its layout and gives 0 for a tag of a layout it doesn't
        // handle; of the two binding ids asked for, only 0 has a name.
        assertEquals(R.layout.menu_header, mapper.getLayoutId("layout/menu_header_0"));
        assertEquals(0, mapper.getLayoutId("layout/dialog_send_confirm_0"));
        assertEquals("_all", mapper.convertBrIdToString(0));
        assertNull(mapper.convertBrIdToString(1));
    }
}
