/*
 * Finds salesmen in two ways: a server request whose JSON array goes to the Volley listener, and
 * local queries on the ObjectBox Salesman box reached through MyApplication. Both name searches
 * match part of a name. findByID matches the exact ID.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.Response;
import com.elrorix.Mizan_Android_Rest.Model.Salesman;
import com.elrorix.Mizan_Android_Rest.Model.Salesman_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.query.QueryBuilder;

import java.net.URLEncoder;
import java.util.List;

import org.json.JSONArray;

/**
 * Searches salesmen on the server (GET Salesman?name=..) and in the synced Salesman box.
 */
public class SalesmanController extends BaseApiController
{

    public static String getServiceUrl()
    {
        // The URL is the base plus the class's simple name, which gives the Salesman resource.
        return ServiceUrl.getBase_url() + Salesman.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponseByFilterName(Context context, String pName,
                                                               Response.Listener<JSONArray> responseListener,
                                                               Response.ErrorListener errorListener)
    {
        try
        {
            // The name is URL-encoded as UTF-8 so that any text can travel in the query string.
            return GetArray(context, getServiceUrl() + "?name=" + URLEncoder.encode(pName, "UTF-8"), responseListener, errorListener);
        } catch (Exception ex)
        {
        }
        return true;
    }

    /**
     * The salesmen whose Arabic or English name contains the text (any case).
     */
    public static List<Salesman> find(Context context, String pName)
    {
        Box<Salesman> SalesmanBox = ((MyApplication) context.getApplicationContext()).getBoxStore().boxFor(Salesman.class);
        // or() joins the two contains conditions, so a match in either language is enough. For
        // example, "moh" finds an English name of "Mohammed".
        return SalesmanBox.query()
                .contains(Salesman_.NameA, pName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .or()
                .contains(Salesman_.NameE, pName, QueryBuilder.StringOrder.CASE_INSENSITIVE)
                .build().find();
    }

    /**
     * Null for a null ID or when no salesman has it.
     */
    public static Salesman findByID(Context context, String pID)
    {
        if (pID == null)
            return null;
        Box<Salesman> SalesmanBox = ((MyApplication) context.getApplicationContext()).getBoxStore().boxFor(Salesman.class);
        // findFirst returns null when nothing matches, and that null is passed on to the caller.
        return SalesmanBox.query().equal(Salesman_.ID, pID).build().findFirst();
    }
}
