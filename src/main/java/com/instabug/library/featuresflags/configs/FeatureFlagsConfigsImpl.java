/*
 * Stores two integer settings for feature flags, a mode and a store limit, each in a
 * preference-backed property that CoreServiceLocator creates from the values 2 and 200 and the
 * keys "mode" and "limit". Every getter and setter passes this instance and the matching KProperty
 * from delegatedProperties to its delegate.
 */
package com.instabug.library.featuresflags.configs;

import com.instabug.library.internal.servicelocator.CoreServiceLocator;
import com.instabug.library.internal.sharedpreferences.PreferencesProperty;

import kotlin.reflect.KProperty;

public final class FeatureFlagsConfigsImpl implements FeatureFlagsConfigsProvider {
    public final PreferencesProperty modeDelegate;
    public final PreferencesProperty storeLimitDelegate;

    public FeatureFlagsConfigsImpl() {
        this.modeDelegate = CoreServiceLocator.createPreferencesProperty(2, "mode");
        this.storeLimitDelegate = CoreServiceLocator.createPreferencesProperty(200, "limit");
    }

    /**
     * Entries are read by position, index 0 for mode and 1 for the limit, so reordering them would
     * hand each delegate the other property's metadata.
     */
    public static final KProperty[] delegatedProperties = {
            androidx.compose.foundation.text.a_2.y(FeatureFlagsConfigsImpl.class, "mode", "getMode()I", 0),
            androidx.compose.foundation.text.a_2.y(FeatureFlagsConfigsImpl.class, "storeLimit", "getStoreLimit()I", 0)
    };

    @Override
    public void setMode(int i) {
        modeDelegate.setValue(this, delegatedProperties[0], i);
    }

    @Override
    public int getMode() {
        Object value = modeDelegate.getValue(this, delegatedProperties[0]);
        // The delegate returns Object, and casting through Number accepts any numeric type the
        // preference holds; a non-numeric value would throw ClassCastException.
        return ((Number) value).intValue();
    }


    @Override
    public void setLimit(int limit) {
        storeLimitDelegate.setValue(this, delegatedProperties[1], limit);
    }

    @Override
    public int getLimit() {
        Object value = storeLimitDelegate.getValue(this, delegatedProperties[1]);
        return ((Number) value).intValue();
    }


}
