/*
 * Shares one Gson instance, built once, for all JSON. Fields without @Expose, such as every
 * Mobile_ID, never enter or leave the JSON.
 */
package com.elrorix.Mizan_Android_Rest.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * The one Gson of the app: only @Expose fields, dates with milliseconds and zone so they
 * round-trip.
 */
public class MyGson {
    private static final Gson gson = new GsonBuilder()
            .excludeFieldsWithoutExposeAnnotation()
            .setDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ")
            .create();

    public static Gson Get() {
        return gson;
    }
}
