/*
 * Salesman lookup: getListDate searches salesmen by the typed text and routes the results into
 * LookUp's dialog flow. When MyResponse reports a connection it queries the server through
 * SalesmanController; when it reports none, or the request fails with a connection error, it
 * searches locally with SalesmanController.find. Every successful path converts the salesmen into
 * a NameToShow list and calls RefreshAlertDialog when prefresh is true, otherwise
 * CreateAlertDialog.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.SalesmanController;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.Model.Salesman;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class LookUpSalesman extends LookUp{
    public LookUpSalesman(Context context) {
        super(context);
    }

    public LookUpSalesman(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LookUpSalesman(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void CallDialogForWaitToGetDate() {

    }

    @Override
    protected void getListDate(final boolean prefresh) {
        // The connectivity check decides whether the server is tried first or the local search
        // runs directly.
        if (MyResponse.isConnected()) {

            SalesmanController.GetFromServerAndResponseByFilterName(getContext(), editText.getText().toString()
                    , new Response.Listener<JSONArray>() {

                        @Override
                        public void onResponse(JSONArray response) {
                            // The TypeToken subclass preserves the generic type List<Salesman> so
                            // Gson can create Salesman elements from the JSON array.
                            Type listType = new TypeToken<List<Salesman>>() {
                            }.getType();
                            List<Salesman> SalesmanList = MyGson.Get().fromJson(response.toString(), listType);
                            List<NameToShow> disblayWithObjects = new ArrayList<>();
                            // Copying is needed because List<Salesman> is not assignable to
                            // List<NameToShow>, even though each Salesman is a NameToShow.
                            for (Salesman c : SalesmanList
                            ) {
                                disblayWithObjects.add(c);
                            }
                            // prefresh true means a dialog is already open and its list is
                            // replaced; false opens a new dialog, or picks a single new match
                            // directly.
                            if(prefresh)
                                RefreshAlertDialog(disblayWithObjects);
                            else
                                CreateAlertDialog(disblayWithObjects, "Select Your Salesman");
                        }
                    }, new Response.ErrorListener() {

                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MyResponse.onErrorResponse(getContext(),error);
                            // Connection failures fall back to the local search; other errors are
                            // passed to the general handler and leave the dialog untouched.
                            if (ExceptionHandler.IsConnectionException(error)) {
                                List<Salesman> SalesmanList = SalesmanController.find((Activity) getContext(), editText.getText().toString());
                                List<NameToShow> disblayWithObjects = new ArrayList<>();
                                for (Salesman c : SalesmanList
                                ) {
                                    disblayWithObjects.add(c);
                                }
                                if(prefresh)
                                    RefreshAlertDialog(disblayWithObjects);
                                else
                                    CreateAlertDialog(disblayWithObjects, "Select Your Salesman");

                            } else {
                                ExceptionHandler.HandlerGeneral((Activity) getContext(), error);
                            }




                        }
                    });

        } else {
            // Offline path: the same local search, conversion and dialog choice as the
            // connection-error fallback.
            List<Salesman> SalesmanList = SalesmanController.find((Activity) getContext(), editText.getText().toString());
            List<NameToShow> disblayWithObjects = new ArrayList<>();
            for (Salesman c : SalesmanList
            ) {
                disblayWithObjects.add(c);
            }
            if(prefresh)
                RefreshAlertDialog(disblayWithObjects);
            else
                CreateAlertDialog(disblayWithObjects, "Select Your Salesman");
        }

    }



}
