package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.Map;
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
        try
        {
            final RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
            String url = getServiceUrl() + "/" + prstTable_ID;
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, responseListener, errorListener)
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    return getAuthHeaders();
                }
            };
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(GlobalVriable.getSocketTimeout(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsObjRequest);
        } catch (Exception ex)
        {
        }
        return true;
    }

    public static boolean GetFromServerAndResponse(Context context, String prstSection_ID,
                                                   Response.Listener<JSONArray> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        try
        {
            final RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
            String url = getServiceUrl() + "?rstSection_ID=" + prstSection_ID;
            JsonArrayRequest jsObjRequest = new JsonArrayRequest(Request.Method.GET, url, (JSONArray) null, responseListener, errorListener)
            {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    return getAuthHeaders();
                }
            };
            jsObjRequest.setRetryPolicy(new DefaultRetryPolicy(GlobalVriable.getSocketTimeout(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            queue.add(jsObjRequest);
        } catch (Exception ex)
        {
        }
        return true;
    }
}
