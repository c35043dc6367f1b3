/*
 * Holds process-wide state. At start it copies the saved preferences into ServiceUrl and
 * localization. It then opens one BoxStore and one Volley RequestQueue on first use, which every
 * caller shares through synchronized getters. It also keeps a count of activities that goes up
 * with OnCreateActivity and down with OnDestroyActivity.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.elrorix.Mizan_Android_Rest.Model.MyObjectBox;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.BoxStore;

public class MyApplication extends Application {
    private BoxStore boxStore;
    private RequestQueue requestQueue;
    private int activeActivities = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Application.onCreate runs before any activity, so the server address and language are
        // set before the first screen or request.
        ApplySettings(this);
    }

    /**
     * Applies the saved settings; a key that was never set keeps the built-in value. Also run when
     * the settings screen closes.
     */
    public static void ApplySettings(Context context) {
        SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
        String value = pref.getString("server_ip", null);
        // An empty string is skipped just like a missing key. Clearing the field therefore keeps
        // the address ServiceUrl already holds.
        if (value != null && !value.isEmpty()) ServiceUrl.setIP(value);
        value = pref.getString("server_port", null);
        if (value != null && !value.isEmpty()) ServiceUrl.setPort(value);
        value = pref.getString("list_lang", null);
        // Unlike ip and port, an empty language is still passed on; only a missing key is skipped.
        if (value != null) localization.setLanguage(value);
        // Called even when the key is missing, in which case null is passed on.
        localization.setWork_Mode(pref.getString("work_mode", null));
        value = pref.getString("size_table", null);
        if (value != null) localization.setSize_Table(value);
        value = pref.getString("size_posbutton", null);
        if (value != null) localization.setSize_PosButton(value);
    }

    /**
     * The store in the app's files dir, opened on first use (and again after it was closed).
     */
    public synchronized BoxStore getBoxStore() {
        // The isClosed check lets the store reopen after a close, such as the tests' close after
        // each run.
        if (boxStore == null || boxStore.isClosed())
            boxStore = MyObjectBox.builder().androidContext(this).build();
        return boxStore;
    }

    /**
     * The one request queue of the controllers, started on first use; a queue per request would
     * leave its dispatcher threads running.
     */
    public synchronized RequestQueue getRequestQueue() {
        if (requestQueue == null)
            requestQueue = Volley.newRequestQueue(this);
        return requestQueue;
    }

    public void OnCreateActivity() {
        activeActivities++;
    }

    public void OnDestroyActivity() {
        activeActivities--;
    }
}
