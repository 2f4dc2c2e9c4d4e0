/*
 * Maps layout resource IDs and view tags to the data-binding classes for six layouts.
 * getDataBinder first turns a layout ID into an index from 1 to 6 through layoutIds. It then
 * checks the root view's tag against the tag expected for that layout before building the binding.
 * getLayoutId goes the other way, from a tag string to a layout ID through InnerLayoutIdLookup.
 * The two tables and the switch must stay in step: the same six layout IDs appear in both tables,
 * and each switch case pairs one index with one tag.
 */
package com.torriria.wallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torriria.wallet.databinding.DebugLogItemBindingImpl;
import com.torriria.wallet.databinding.DebugViewerRvBindingImpl;
import com.torriria.wallet.databinding.FragmentDebugTweaksBindingImpl;
import com.torriria.wallet.databinding.FragmentDebugViewerBindingImpl;
import com.torriria.wallet.databinding.MenuHeaderBindingImpl;
import com.torriria.wallet.databinding.MenuItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Filled once in the static block below; the keys are layout IDs and the values are the switch
     * indexes 1 to 6.
     */
    public static final SparseIntArray layoutIds;

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        static {
            // Only BR id 0 has a name, so convertBrIdToString returns null for any other id.
            sKeys.put(0, "_all");
        }
    }

    public static class InnerLayoutIdLookup {
        /**
         * The keys are the same tag strings that getDataBinder compares against, so an entry here
         * and its switch case must match exactly.
         */
        static final HashMap<String, Integer> sKeys = new HashMap<>(6);

        static {
            sKeys.put("layout/debug_log_item_0", 2131558525);
            sKeys.put("layout/debug_viewer_rv_0", 2131558526);
            sKeys.put("layout/fragment_debug_tweaks_0", 2131558620);
            sKeys.put("layout/fragment_debug_viewer_0", 2131558621);
            sKeys.put("layout/menu_header_0", 2131558904);
            sKeys.put("layout/menu_item_0", 2131558905);
        }
    }

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(6);
        layoutIds = sparseIntArray;
        sparseIntArray.put(2131558525, 1);
        sparseIntArray.put(2131558526, 2);
        sparseIntArray.put(2131558620, 3);
        sparseIntArray.put(2131558621, 4);
        sparseIntArray.put(2131558904, 5);
        sparseIntArray.put(2131558905, 6);
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent dataBindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, so an unknown layout ID falls to the
        // null return below; for example, get(1) gives 0.
        int layoutIndex = layoutIds.get(layoutId);
        if (layoutIndex <= 0) {
            return null;
        }
        // The tag is checked only after the layout is known, so an unknown layout with an untagged
        // view still returns null rather than throwing.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // For example, layoutId 2131558620 gives index 3, and a view tagged
        // layout/fragment_debug_tweaks_0 then yields a FragmentDebugTweaksBindingImpl; any other
        // tag throws IllegalArgumentException.
        switch (layoutIndex) {
            case 1:
                if ("layout/debug_log_item_0".equals(tag)) {
                    return new DebugLogItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for debug_log_item is invalid. Received: " + tag);
            case 2:
                if ("layout/debug_viewer_rv_0".equals(tag)) {
                    return new DebugViewerRvBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for debug_viewer_rv is invalid. Received: " + tag);
            case 3:
                if ("layout/fragment_debug_tweaks_0".equals(tag)) {
                    return new FragmentDebugTweaksBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_tweaks is invalid. Received: " + tag);
            case 4:
                if ("layout/fragment_debug_viewer_0".equals(tag)) {
                    return new FragmentDebugViewerBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_debug_viewer is invalid. Received: " + tag);
            case 5:
                if ("layout/menu_header_0".equals(tag)) {
                    return new MenuHeaderBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_header is invalid. Received: " + tag);
            case 6:
                if ("layout/menu_item_0".equals(tag)) {
                    return new MenuItemBindingImpl(dataBindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for menu_item is invalid. Received: " + tag);
            // Reached only if layoutIds holds an index with no case; the static block stores only
            // the indexes 1 to 6, and each has a case.
            default:
                return null;
        }
    }

    @Override
    public final int getLayoutId(String tag) {
        // A null or unknown tag maps to 0, the same value that getDataBinder treats as no layout.
        Integer layoutId = tag == null ? null : InnerLayoutIdLookup.sKeys.get(tag);
        return layoutId == null ? 0 : layoutId;
    }

    @Override
    public final String convertBrIdToString(int id) {
        return InnerBrLookup.sKeys.get(id);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // Returns a one-entry list holding the library's base-adapters mapper as this mapper's
        // only dependency.
        ArrayList arrayList = new ArrayList(1);
        arrayList.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return arrayList;
    }
}
