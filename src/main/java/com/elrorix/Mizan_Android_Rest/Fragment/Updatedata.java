/*
 * One run is a single Volley request: fetch the payload by Profile_ID, parse it with MyGson, save
 * it, then report in the status line. Success shows DataUpdated; a failure shows ServerNotReached
 * for a connection error and DataNotUpdated for anything else. The progress field is replaced on
 * each run, and both callbacks close whichever dialog it holds.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.Controller.AndroidDataSyncController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Fetches the sync payload of the logged-in profile again and replaces the local data with it.
 * It runs once when the screen opens and again on each tap of the button.
 */
public class Updatedata extends Fragment {
    TextView textState;
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.updatedata));
        View v = inflater.inflate(R.layout.fragment_updatedata, container, false);
        textState = v.findViewById(R.id.UpdateState);
        Button update = v.findViewById(R.id.btnUpdatedata);
        update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UpdateData();
            }
        });
        // The first run starts as soon as the view is built, before any tap.
        UpdateData();
        return v;
    }

    public void UpdateData() {
        // Captured once so both callbacks report to the activity that started the request.
        final Activity activity = getActivity();
        progress = ProgressDialog.show(activity, getString(R.string.updatedata), getString(R.string.UpdatingData), true);
        // GlobalVriable.getProfile_ID must hold a UUID string, which LoginActivity sets, or
        // UUID.fromString throws before any request is sent.
        AndroidDataSyncController.GetFromServerAndResponse(activity, UUID.fromString(GlobalVriable.getProfile_ID()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(activity, response);
                AndroidDataSync vAndroidDataSync = MyGson.Get().fromJson(response.toString(), AndroidDataSync.class);
                // save casts its context to MyApplication, so it gets the application itself.
                AndroidDataSyncController.save(activity.getApplication(), vAndroidDataSync);
                // The dialog closes only after the save returns, so the status line changes once
                // the new data is stored.
                if (progress != null && progress.isShowing()) progress.dismiss();
                textState.setText(R.string.DataUpdated);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(activity, error);
                if (progress != null && progress.isShowing()) progress.dismiss();
                // ExceptionHandler.IsConnectionException picks between the two failure messages.
                textState.setText(ExceptionHandler.IsConnectionException(error) ? R.string.ServerNotReached : R.string.DataNotUpdated);
            }
        });
    }
}
