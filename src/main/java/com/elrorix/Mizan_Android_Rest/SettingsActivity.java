/*
 * Shows the preference screen from R.xml.preferences and does all of its work in finish.
 * ApplySettings runs first, then the language change, then the optional start of MainActivity, and
 * only then the real finish.
 */
package com.elrorix.Mizan_Android_Rest;

import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.elrorix.Mizan_Android_Rest.helper.changeLanguage;

/**
 * Language, server address and port, work mode, table size and button size, kept in the default
 * preferences. Leaving applies them and opens MainActivity again (which finished itself when
 * this screen opened), unless the login screen opened this one.
 */
public class SettingsActivity extends PreferenceActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addPreferencesFromResource(R.xml.preferences);
    }

    @Override
    public void finish() {
        MyApplication.ApplySettings(this);
        String language = PreferenceManager.getDefaultSharedPreferences(this).getString("list_lang", null);
        // A missing key skips the change; the language is applied on the application context, not
        // this activity.
        if (language != null)
            changeLanguage.Language(language, getApplicationContext());
        // The extra defaults to false, so any caller that omits FromLogin gets MainActivity
        // started when this screen closes.
        if (!getIntent().getBooleanExtra("FromLogin", false))
            startActivity(new Intent(this, MainActivity.class));
        super.finish();
    }
}
