/*
 * Sends a login object to the server as a JSON POST and passes the JSON reply or error to the
 * caller's listeners. It queues the request on the app-wide request queue with the configured
 * timeout and returns immediately.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.Model.Login;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LoginController extends BaseApiController
{

    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + Login.class.getSimpleName();
    }


    /**
     * Returns true even when serialization or queuing throws, because the exception is caught and
     * dropped; in that case neither listener runs.
     */
    public static boolean SendToServerAndResponse(final Context context,
                                                  Login pLogin,
                                                  Response.Listener<JSONObject> responseListener,
                                                  Response.ErrorListener errorListener)
    {
        try
        {
            final RequestQueue queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();

            String url = getServiceUrl();

            // The Gson output is reparsed into a JSONObject because JsonObjectRequest takes its
            // body as a JSONObject.
            JSONObject js = new JSONObject(MyGson.Get().toJson(pLogin));


            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, js, responseListener, errorListener)
            {

                // Only the content type is sent here; unlike the other requests, no Basic
                // Authorization header is added.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");
                    return headers;
                }
            };
            // Uses the same timeout and single default retry as the other controllers.
            int socketTimeout = GlobalVriable.getSocketTimeout();
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsObjRequest.setRetryPolicy(policy);
            queue.add(jsObjRequest);
        } catch (Exception ex)
        {
        }

        return true;
    }

}
