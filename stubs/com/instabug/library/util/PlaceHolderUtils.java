// Stands in for the Instabug SDK's custom-text lookup. No custom texts are set in this app, so each
// key gives its default text.
package com.instabug.library.util;

import com.instabug.library.InstabugCustomTextPlaceHolder;

public class PlaceHolderUtils {
    public static String getPlaceHolder(InstabugCustomTextPlaceHolder.Key key, String defaultValue) {
        return defaultValue;
    }
}
