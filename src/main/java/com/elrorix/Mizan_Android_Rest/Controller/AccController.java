/*
 * Builds request URLs for the server's Acc resource and hands them to GetArray from
 * BaseApiController. GetArray reports results through the Volley listeners, and each method
 * returns whatever that call returns. The name search URL-encodes the text as UTF-8 so that spaces
 * and non-Latin letters survive in the query string. find answers locally without any request,
 * using only the agent account held in GlobalVriable.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.Response;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Searches accounts on the server: by ID (GET Acc/id) or by name (GET Acc?name=..&agent=..), both
 * answered with a JSON array.
 */
public class AccController extends BaseApiController
{

    public static String getServiceUrl()
    {
        // The resource path is the model's simple class name appended to the base URL, so renaming
        // Acc would change the URL.
        return ServiceUrl.getBase_url() + Acc.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponseByAcc_ID(Context context, String pAcc_ID,
                                                           Response.Listener<JSONArray> responseListener,
                                                           Response.ErrorListener errorListener)
    {
        // The account ID is placed in the path as given, without encoding.
        return GetArray(context, getServiceUrl() + "/" + pAcc_ID, responseListener, errorListener);
    }

    public static boolean GetFromServerAndResponseByFilterName(Context context, String pName, boolean pJustAgent,
                                                               Response.Listener<JSONArray> responseListener,
                                                               Response.ErrorListener errorListener)
    {
        try
        {
            // The agent flag is sent as the text true or false taken from the boolean.
            return GetArray(context, getServiceUrl() + "?name=" + URLEncoder.encode(pName, "UTF-8") + "&agent=" + pJustAgent,
                    responseListener, errorListener);
        } catch (Exception ex)
        {
        }
        return true;
    }

    /**
     * Accounts are not kept locally; the only one the device holds is the agent account of the
     * sync, returned when its name contains the text (any case).
     */
    public static List<Acc> find(Context context, String pName)
    {
        List<Acc> list = new ArrayList<>();
        Acc acc = GlobalVriable.getAgentAcc();
        // A null name becomes empty text, which every name contains, so in that case the agent
        // account is returned whenever one is held.
        String name = pName == null ? "" : pName.toLowerCase();
        // String.valueOf turns a missing name into the text "null" instead of throwing. For
        // example, "ali" matches an English name of "Ali Store" once both are lowercased.
        if (acc != null && (String.valueOf(acc.getNameA()).toLowerCase().contains(name) || String.valueOf(acc.getNameE()).toLowerCase().contains(name)))
            list.add(acc);
        return list;
    }
}
