/*
 * SendLogin posts the form and, on success, GetDataSync fetches the payload; that order is needed
 * because GetDataSync reads Profile_ID from GlobalVriable. Both steps share one ProgressDialog and
 * one ErrorListener, so a failure at either closes the dialog and leaves the form up for another
 * try. The "Main" preferences keep Profile_ID, ServerAndDataBaseName, Password and LogIn; of these
 * only ServerAndDataBaseName and LogIn are read here.
 */
package com.elrorix.Mizan_Android_Rest;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.Controller.AndroidDataSyncController;
import com.elrorix.Mizan_Android_Rest.Controller.LoginController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.Model.Login;
import com.elrorix.Mizan_Android_Rest.Model.Session;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import java.util.UUID;

import org.json.JSONObject;

/**
 * The launcher. It sends the login, keeps the returned session in GlobalVriable and the "Main"
 * preferences, fetches and saves the sync payload, then opens MainActivity. Started by the
 * launcher while a login is kept, it goes straight to MainActivity; started from "change user",
 * it always asks.
 */
public class LoginActivity extends Activity {
    EditText editUserName, editPassword, editServerAndDataBaseName;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences mypref = getSharedPreferences("Main", MODE_PRIVATE);
        // Any intent whose action is not ACTION_MAIN shows the form, even when LogIn is kept.
        if (mypref.getBoolean("LogIn", false) && Intent.ACTION_MAIN.equals(getIntent().getAction())) {
            OpenMain();
            // Returning before setContentView leaves the activity without views; OpenMain has
            // already finished it.
            return;
        }
        setContentView(R.layout.activity_login);
        editUserName = findViewById(R.id.LoginUserName);
        editPassword = findViewById(R.id.LoginPassword);
        editServerAndDataBaseName = findViewById(R.id.LoginServerAndDataBaseName);
        // Prefilled from the last successful login; empty on first use.
        editServerAndDataBaseName.setText(mypref.getString("ServerAndDataBaseName", ""));
        findViewById(R.id.btnLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SendLogin();
            }
        });
        findViewById(R.id.btnLoginSettings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The settings screen comes back here instead of opening MainActivity.
                startActivity(new Intent(LoginActivity.this, SettingsActivity.class).putExtra("FromLogin", true));
            }
        });
    }

    private void SendLogin() {
        Login vLogin = new Login();
        vLogin.setUserName(editUserName.getText().toString());
        vLogin.setPassword(editPassword.getText().toString());
        vLogin.setServerAndDataBaseName(editServerAndDataBaseName.getText().toString());
        progress = ProgressDialog.show(this, getString(R.string.Login), getString(R.string.LoggingIn), true);
        LoginController.SendToServerAndResponse(this, vLogin, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(LoginActivity.this, response);
                // The values the session returns, not the typed ones, are what gets kept, so the
                // server decides the stored server name and password.
                Session vSession = MyGson.Get().fromJson(response.toString(), Session.class);
                GlobalVriable.setProfile_ID(vSession.getProfile_ID());
                GlobalVriable.setServerAndDataBaseName(vSession.getServerAndDataBaseName());
                GlobalVriable.setPassword(vSession.getPassword());
                // commit writes synchronously, so the values are on disk before the sync request
                // starts.
                getSharedPreferences("Main", MODE_PRIVATE).edit()
                        .putString("Profile_ID", vSession.getProfile_ID())
                        .putString("ServerAndDataBaseName", vSession.getServerAndDataBaseName())
                        .putString("Password", vSession.getPassword())
                        .commit();
                // The dialog from SendLogin stays up through this second request.
                GetDataSync();
            }
        }, ErrorListener);
    }

    /**
     * LogIn is kept only once the payload is saved, so a failed sync asks for the login again.
     */
    private void GetDataSync() {
        AndroidDataSyncController.GetFromServerAndResponse(this, UUID.fromString(GlobalVriable.getProfile_ID()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(LoginActivity.this, response);
                AndroidDataSync vAndroidDataSync = MyGson.Get().fromJson(response.toString(), AndroidDataSync.class);
                AndroidDataSyncController.save(getApplication(), vAndroidDataSync);
                // LogIn is set in GlobalVriable for this process and in the preferences for the
                // check in onCreate on the next launch.
                GlobalVriable.setLogIn(true);
                getSharedPreferences("Main", MODE_PRIVATE).edit().putBoolean("LogIn", true).commit();
                if (progress != null && progress.isShowing()) progress.dismiss();
                OpenMain();
            }
        }, ErrorListener);
    }

    Response.ErrorListener ErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            // The dialog closes before the error is reported, whichever of the two requests
            // failed.
            if (progress != null && progress.isShowing()) progress.dismiss();
            MyResponse.onErrorResponse(LoginActivity.this, error);
            // A connection failure also gets a long ServerNotReached toast on top of the report
            // from MyResponse.
            if (ExceptionHandler.IsConnectionException(error))
                Toast.makeText(LoginActivity.this, getString(R.string.ServerNotReached), Toast.LENGTH_LONG).show();
        }
    };

    private void OpenMain() {
        startActivity(new Intent(this, MainActivity.class));
        // finish takes the login screen off the back stack, so back from MainActivity does not
        // return here.
        finish();
    }
}
