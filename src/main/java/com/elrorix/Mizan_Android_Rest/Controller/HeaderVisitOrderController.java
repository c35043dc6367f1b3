/*
 * Posts a visit filter to the server and delivers the matching records, a JSON array, to the
 * caller's listeners. The request carries the same Basic auth header and configured timeout as the
 * other controllers.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class HeaderVisitOrderController extends BaseApiController
{

    public static String getServiceUrl()
    {
              return ServiceUrl.getBase_url()  + HeaderVisitOrder.class.getSimpleName();
    }


    /**
     * Returns true in every case. A filter that fails to serialize or parse throws before queuing
     * and the exception is swallowed, so no request is sent and neither listener is called.
     */
    public static boolean GetFromServerAndResponse(Activity actvity, HeaderVisitFilter pHeaderVisitFilter,
                                                   Response.Listener<JSONArray> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        try
        {
            final RequestQueue queue = ((MyApplication) actvity.getApplicationContext()).getRequestQueue();

            String url = getServiceUrl();

            // The filter goes through Gson to a string and back into a JSONObject, which is then
            // wrapped as the only element of an array. The body is therefore [{...filter
            // fields...}] rather than a bare object.
            JSONObject js = new JSONObject(MyGson.Get().toJson(pHeaderVisitFilter));
            JSONArray jsonArray = new JSONArray();
            jsonArray.put(js);

            // JsonArrayRequest is used because both the body and the reply are arrays.
            JsonArrayRequest jsArrayRequest = new JsonArrayRequest(Request.Method.POST, url,jsonArray, responseListener, errorListener)
            {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");

                    // Basic auth built from the profile ID and the server/database name
                    String creds = GlobalVriable.getProfile_ID() + ":" + GlobalVriable.getServerAndDataBaseName();

                    String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;
                }
            };

            // The timeout comes from GlobalVriable and Volley keeps its single retry. For example,
            // a 10000 ms timeout gives a 10 s attempt and then a 20 s retry.
            int socketTimeout = GlobalVriable.getSocketTimeout();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsArrayRequest.setRetryPolicy(policy);
            queue.add(jsArrayRequest);
        } catch (Exception ex)
        {
        }
        return true;
    }
}
