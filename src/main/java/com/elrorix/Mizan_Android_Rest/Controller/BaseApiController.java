package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class BaseApiController
{

    /**
     * Static, so each subclass's getServiceUrl hides this rather than overriding it.
     */
    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url();
    }

    /**
     * The JSON content type and the Basic auth built from the profile ID and the server/database name.
     */
    private static Map<String, String> getAuthHeaders()
    {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json; charset=utf-8");
        String creds = GlobalVriable.getProfile_ID() + ":" + GlobalVriable.getServerAndDataBaseName();
        headers.put("Authorization", "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP));
        return headers;
    }

    /**
     * Queues a request with a JSON object body (or none) and reply, the auth headers and the
     * configured timeout with one retry, as the controllers' POST requests have.
     */
    protected static boolean SendRequest(Context context, int method, String url, JSONObject js,
                                         Response.Listener<JSONObject> responseListener,
                                         Response.ErrorListener errorListener)
    {
        return Queue(context, new JsonObjectRequest(method, url, js, responseListener, errorListener)
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                return getAuthHeaders();
            }
        });
    }

    /**
     * Queues a GET whose reply is a JSON array, with the same headers and timeout.
     */
    protected static boolean GetArray(Context context, String url,
                                      Response.Listener<JSONArray> responseListener,
                                      Response.ErrorListener errorListener)
    {
        return Queue(context, new JsonArrayRequest(Request.Method.GET, url, (JSONArray) null, responseListener, errorListener)
        {
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError
            {
                return getAuthHeaders();
            }
        });
    }

    private static boolean Queue(Context context, Request<?> request)
    {
        try
        {
            request.setRetryPolicy(new DefaultRetryPolicy(GlobalVriable.getSocketTimeout(), DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
            ((MyApplication) context.getApplicationContext()).getRequestQueue().add(request);
        } catch (Exception ex)
        {
        }
        return true;
    }

}
