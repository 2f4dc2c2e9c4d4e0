// Stands in for the Instabug SDK's localized string lookup: the string in the SDK's locale, if one is set.
package com.instabug.library.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class LocaleUtils {
    public static String getLocalizedString(int resId, Context context, Locale locale, Object[] args) {
        Context localized = context;
        if (locale != null && !locale.equals(context.getResources().getConfiguration().getLocales().get(0))) {
            Configuration configuration = new Configuration(context.getResources().getConfiguration());
            configuration.setLocale(locale);
            localized = context.createConfigurationContext(configuration);
        }
        return args == null || args.length == 0 ? localized.getString(resId) : localized.getString(resId, args);
    }
}
