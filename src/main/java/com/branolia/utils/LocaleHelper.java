package com.branolia.utils;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

/**
 * Wraps a base context in one whose resources use the given language; the Application applies
 * it in attachBaseContext.
 */
public class LocaleHelper {

    public static Context setLocale(Context base, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(locale);
        return base.createConfigurationContext(configuration);
    }
}
