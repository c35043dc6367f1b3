/*
 * Issues two GET requests for the TableState resource; the overloads differ only in argument type.
 * A UUID table ID asks for a single state as a JSONObject through SendRequest. A String section ID
 * asks for a JSONArray through GetArray.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Reads table states from the server: one table (GET TableState/id) or the tables of a section
 * (GET TableState?rstSection_ID=id).
 */
public class TableStateController extends BaseApiController
{

    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + TableState.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponse(Context context, UUID prstTable_ID,
                                                   Response.Listener<JSONObject> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        // The UUID is written into the path in its standard text form, and a GET sends no body.
        return SendRequest(context, Request.Method.GET, getServiceUrl() + "/" + prstTable_ID, null, responseListener, errorListener);
    }

    public static boolean GetFromServerAndResponse(Context context, String prstSection_ID,
                                                   Response.Listener<JSONArray> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        // The section ID goes into the query string as given, without URL encoding.
        return GetArray(context, getServiceUrl() + "?rstSection_ID=" + prstSection_ID, responseListener, errorListener);
    }
}
