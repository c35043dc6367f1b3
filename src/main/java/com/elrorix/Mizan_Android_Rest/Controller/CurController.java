/*
 * Reads currency records. It fetches the full list from the server as a JSON array for the caller
 * to handle. It also queries the local ObjectBox Cur table for all rows, for the master row, or
 * for one row by ID. The local queries see only what has already been stored; nothing here writes
 * to the table.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.app.Activity;
import android.content.Context;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.elrorix.Mizan_Android_Rest.Model.Cur;
import com.elrorix.Mizan_Android_Rest.Model.Cur_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;

public class CurController extends BaseApiController
{

    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + Cur.class.getSimpleName();
    }


    /**
     * Unlike the other requests, no retry policy is set, so Volley's default timeout applies
     * instead of GlobalVriable.getSocketTimeout(). Exceptions are swallowed and true is always
     * returned.
     */
    public static boolean GetFromServerAndResponse(Activity actvity,
                                                   Response.Listener<JSONArray> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        try
        {
            final RequestQueue queue = ((MyApplication) actvity.getApplicationContext()).getRequestQueue();

            String url = getServiceUrl();
            JsonArrayRequest jsArrayRequest = new JsonArrayRequest(Request.Method.GET, url, (JSONArray) null, responseListener, errorListener)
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
            queue.add(jsArrayRequest);
        } catch (Exception ex)
        {
        }
        return true;
    }

    /**
     * Never returns null: the stored rows come back in a new ArrayList, and an empty table gives
     * an empty list.
     */
    public static ArrayList<Cur> find(Context context)
    {

        BoxStore boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();
        Box<Cur> CurBox = boxStore.boxFor(Cur.class);

        List<Cur> vCurlist = CurBox.getAll();

        if (!vCurlist.isEmpty())
            return new ArrayList<>(vCurlist);

        return new ArrayList<>();
    }


    /**
     * Among rows whose IsMaster equals 1, returns the one with the lowest Code in ascending order,
     * or null when no row is flagged. For example, masters with Codes 2 and 1 yield the one with
     * Code 1.
     */
    public static Cur findMaster(Context context)
    {

        BoxStore boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();
        Box<Cur> CurBox = boxStore.boxFor(Cur.class);

        return CurBox.query().
                equal(Cur_.IsMaster, 1).
                order(Cur_.Code)
                .build().findFirst();

    }

    /**
     * A null pID returns null without touching the store. Otherwise findUnique returns the single
     * row with that ID, returns null when there is none, and throws if more than one row shares
     * the ID.
     */
    public static Cur findByID(Context context, String pID)
    {
        if (pID != null)
        {
            BoxStore boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();

            Box<Cur> CurBox = boxStore.boxFor(Cur.class);
            return CurBox.
                    query().
                    equal(Cur_.ID, pID).
                    build().
                    findUnique();
        } else return null;

    }
}
