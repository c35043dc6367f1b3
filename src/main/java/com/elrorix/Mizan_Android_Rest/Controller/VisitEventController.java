/*
 * Serializes a VisitEvent with the shared MyGson instance, wraps it as a JSONObject and posts it
 * through SendRequest. The event therefore reaches the server exactly as Gson writes its fields.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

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
            // The Gson string is parsed into a JSONObject because the request takes a JSON object.
            // If parsing fails, no request is sent.
            JSONObject js = new JSONObject(MyGson.Get().toJson(pVisitEvent));
            return SendRequest(context, Request.Method.POST, getServiceUrl(), js, responseListener, errorListener);
        } catch (Exception ex)
        {
        }
        return true;
    }
}
