/*
 * Tracks whether the server was reachable on the last completed request, in one static flag that
 * the success and error handlers update.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.VolleyError;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;

import org.json.JSONArray;
import org.json.JSONObject;

public class MyResponse
{

    /**
     * null means no request has finished yet; the flag is shared by every caller in the process.
     */
    private static Boolean Connected = null;

    /**
     * Unknown until a request has completed, and then taken as connected so that the server is tried.
     */
    public static boolean isConnected()
    {
        return Connected == null || Connected;
    }

    public static void setConnected(Context context, Boolean pConnected)
    {
        // The check only skips assigning an equal value, so the flag always ends up equal to
        // pConnected, including null.
        if (Connected == null || !Connected.equals(pConnected))
        {
            Connected = pConnected;
        }
    }

    public static void onSuccessResponse(Context context, JSONObject response)
    {
        setConnected(context, true);
    }

    public static void onSuccessResponse(Context context)
    {
        setConnected(context, true);
    }

    public static void onSuccessResponse(Context context, JSONArray response)
    {
        setConnected(context, true);
    }

    public static void onErrorResponse(Context context, VolleyError error)
    {
        ExceptionHandler.HandlerGeneral(context, error);
        // Only a connection failure marks the app offline; any other error still counts as
        // connected.
        if (ExceptionHandler.IsConnectionException(error))
            setConnected(context, false);
        else
            setConnected(context, true);
    }



}
