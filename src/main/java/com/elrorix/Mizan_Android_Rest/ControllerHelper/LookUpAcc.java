/*
 * Account lookup: getListDate searches accounts by the typed text and feeds the results into the
 * dialog flow inherited from LookUp. When MyResponse reports a connection it queries the server,
 * passing JustAgent along; when it reports none, or the request fails with a connection error, it
 * searches locally through AccController.find instead. Each path turns the accounts into a
 * NameToShow list and calls RefreshAlertDialog or CreateAlertDialog depending on prefresh.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LookUpAcc extends LookUp {
    /**
     * Sent with the server search only; the local find receives just the text.
     */
    boolean JustAgent = false;
    boolean Justparent = false;

    public LookUpAcc(Context context) {
        super(context);
    }

    public LookUpAcc(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookUpAcc(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isJustparent() {
        return Justparent;
    }

    public void setJustparent(boolean justparent) {
        Justparent = justparent;
    }

    @Override
    public void CallDialogForWaitToGetDate() {

    }

    @Override
    protected void getListDate( final boolean prefresh) {
        // The connectivity check chooses between a server request and a direct local search.
        if (MyResponse.isConnected()) {

            AccController.GetFromServerAndResponseByFilterName(getContext(), editText.getText().toString(), JustAgent
                    , new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            // The raw response goes to MyResponse before it is parsed into
                            // accounts.
                            MyResponse.onSuccessResponse(getContext(),response);
                            // The anonymous TypeToken subclass captures the full generic type
                            // List<Acc>, which Gson needs to build Acc elements, since a class
                            // literal cannot carry the element type.
                            Type listType = new TypeToken<List<Acc>>() {
                            }.getType();
                            List<Acc> AccList = MyGson.Get().fromJson(response.toString(), listType);
                            List<NameToShow> disblayWithObjects = new ArrayList<>();
                            // A List<Acc> cannot be passed as a List<NameToShow> under Java
                            // generics, so the elements are copied into a new list; adding works
                            // because Acc is a NameToShow.
                            for (Acc c : AccList
                            ) {
                                disblayWithObjects.add(c);
                            }
                           // prefresh is true when the search was re-run from inside an open
                           // dialog, so that dialog is updated instead of a new one being created.
                           if(prefresh)
                                RefreshAlertDialog(disblayWithObjects);
                           else
                               CreateAlertDialog(disblayWithObjects, "Select Your Acc");
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MyResponse.onErrorResponse(getContext(),error);
                            // Only connection failures fall back to local data; any other error
                            // goes to the general handler, and no dialog is shown or updated.
                            if (ExceptionHandler.IsConnectionException(error)) {
                                List<Acc> AccList = AccController.find((Activity) getContext(), editText.getText().toString());
                                List<NameToShow> disblayWithObjects = new ArrayList<>();
                                for (Acc c : AccList
                                ) {
                                    disblayWithObjects.add(c);
                                }
                                if(prefresh)
                                    RefreshAlertDialog(disblayWithObjects);
                                else
                                    CreateAlertDialog(disblayWithObjects, "Select Your Acc");

                            } else {
                                ExceptionHandler.HandlerGeneral((Activity) getContext(), error);
                            }




                        }
                    });

        } else {
            // With no connection the local search runs at once, with the same conversion and
            // dialog choice as the fallback.
            List<Acc> AccList = AccController.find((Activity) getContext(), editText.getText().toString());
            List<NameToShow> disblayWithObjects = new ArrayList<>();
            for (Acc c : AccList
            ) {
                disblayWithObjects.add(c);
            }
            if(prefresh)
                RefreshAlertDialog(disblayWithObjects);
            else
                CreateAlertDialog(disblayWithObjects, "Select Your Acc");
        }

    }


    public boolean isJustAgent() {
        return JustAgent;
    }

    public void setJustAgent(boolean justAgent) {
        this.JustAgent = justAgent;
    }


}
