/*
 * Switches the app's language. It builds a locale from a language code, sets it as the JVM default
 * and pushes an updated configuration into the resources.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

public class changeLanguage    {
     public static String myTheme;


    public static void Language(String mCurrentValue, Activity activity) {

        Locale locale = new Locale(mCurrentValue);
        Locale.setDefault(locale);
        // Copies the current configuration so only the locale changes; the Activity overload
        // updates the base context's resources, the Context overload the given context's.
        Configuration c = new Configuration(activity.getResources().getConfiguration());
        c.setLocale(locale);
        activity.getBaseContext().getResources().updateConfiguration(c, activity.getBaseContext().getResources().getDisplayMetrics());

    }

    public static void Language(String mCurrentValue, Context context) {

        Locale locale = new Locale(mCurrentValue);
        Locale.setDefault(locale);
        Configuration c = new Configuration(context.getResources().getConfiguration());
        c.setLocale(locale);
        context.getResources().updateConfiguration(c, context.getResources().getDisplayMetrics());

    }

}
