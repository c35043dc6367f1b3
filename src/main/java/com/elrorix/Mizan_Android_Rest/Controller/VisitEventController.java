package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.util.Map;

import org.json.JSONObject;

/**
 * Posts a visit event (close, delete or print); the server replies with the event.
 */
public class VisitEventController extends BaseApiController
{

    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + VisitEvent.class.getSimpleName();
    }

    public static boolean SendToServerAndResponse(Context context, VisitEvent pVisitEvent,
                                                  Response.Listener<JSONObject> responseListener,
                                                  Response.ErrorListener errorListener)
    {
        try
        {
            final RequestQueue queue = com.android.volley.toolbox.Volley.newRequestQueue(context);
            String url = getServiceUrl();
            JSONObject js = new JSONObject(MyGson.Get().toJson(pVisitEvent));
            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.POST, url, js, responseListener, errorListener)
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
