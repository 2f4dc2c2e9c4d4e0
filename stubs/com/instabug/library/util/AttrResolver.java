// Stands in for the Instabug SDK's theme attribute lookup.
package com.instabug.library.util;

import android.content.Context;
import android.util.TypedValue;

public class AttrResolver {
    public static int resolveAttributeColor(Context context, int attr) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, true);
        return value.resourceId != 0 ? context.getColor(value.resourceId) : value.data;
    }
}
