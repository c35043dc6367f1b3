/*
 * Handles visits on the server through a GET by UUID and a POST of the whole visit serialized with
 * MyGson. Locally, find rebuilds a visit from five boxes by following the rstVisit_ID and
 * PosHead_ID links, with each part ordered by Mobile_ID. save writes the same tree back after
 * removing the old copy. Both deletes share the private Delete, which removes children before
 * their parents, and every write runs inside runInTx so that an exception rolls the whole step
 * back.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosHead_;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.PosItem_;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.PosPay_;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.UUID;

import org.json.JSONObject;

/**
 * Sends and fetches visits (POST rstVisit, GET rstVisit/id) and keeps them locally: the visit row
 * plus its table actions, heads, items and pays, linked through their *_ID fields.
 */
public class rstVisitController extends BaseApiController
{

    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + rstVisit.class.getSimpleName();
    }

    public static boolean GetFromServerAndResponse(Context context, UUID pID,
                                                   Response.Listener<JSONObject> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        // The UUID is placed in the path, and the visit arrives as one JSON object.
        return SendRequest(context, Request.Method.GET, getServiceUrl() + "/" + pID, null, responseListener, errorListener);
    }

    /**
     * The server replies with the stored visit, carrying its Code and new TimeStamp.
     */
    public static boolean SendToServerAndResponse(Context context, rstVisit prstVisit,
                                                  Response.Listener<JSONObject> responseListener,
                                                  Response.ErrorListener errorListener)
    {
        try
        {
            // The whole visit, with every table action, head, item and pay it holds, is serialized
            // into one body.
            JSONObject js = new JSONObject(MyGson.Get().toJson(prstVisit));
            return SendRequest(context, Request.Method.POST, getServiceUrl(), js, responseListener, errorListener);
        } catch (Exception ex)
        {
        }
        return true;
    }

    /**
     * The visit with all its parts, or null for a null or unknown ID.
     */
    public static rstVisit find(Context context, String pID)
    {
        if (pID == null)
            return null;
        BoxStore boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();
        // The visit row is read first. If it is missing, no parts are loaded and null is returned.
        rstVisit vrstVisit = boxStore.boxFor(rstVisit.class).query().equal(rstVisit_.ID, pID).build().findFirst();
        if (vrstVisit == null)
            return null;
        // Parts are read fresh on each call and ordered by Mobile_ID, which keeps the order in
        // which save inserted them.
        vrstVisit.setRstTableActions(boxStore.boxFor(rstTableAction.class).query()
                .equal(rstTableAction_.rstVisit_ID, pID).order(rstTableAction_.Mobile_ID).build().find());
        vrstVisit.setPosHeads(boxStore.boxFor(PosHead.class).query()
                .equal(PosHead_.rstVisit_ID, pID).order(PosHead_.Mobile_ID).build().find());
        // The heads must be set before this loop runs. Items and pays are linked to a head's ID,
        // not to the visit's ID.
        for (PosHead vPosHead : vrstVisit.getPosHeads())
        {
            vPosHead.setPosItems(boxStore.boxFor(PosItem.class).query()
                    .equal(PosItem_.PosHead_ID, vPosHead.getID()).order(PosItem_.Mobile_ID).build().find());
            vPosHead.setPosPays(boxStore.boxFor(PosPay.class).query()
                    .equal(PosPay_.PosHead_ID, vPosHead.getID()).order(PosPay_.Mobile_ID).build().find());
        }
        return vrstVisit;
    }

    /**
     * Replaces the stored copy of the visit (found by ID) with this one and all its parts.
     */
    public static void save(Context context, final rstVisit prstVisit)
    {
        final BoxStore boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();
        boxStore.runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                // The old copy is removed first, matched by ID, so saving the same visit again
                // replaces its parts instead of adding a second set.
                Delete(boxStore, prstVisit.getID());
                // Mobile_ID 0 makes ObjectBox insert a new row and assign a new ID. The rising IDs
                // are what keeps find's Mobile_ID order equal to the order of these loops.
                prstVisit.setMobile_ID(0);
                boxStore.boxFor(rstVisit.class).put(prstVisit);
                for (rstTableAction vrstTableAction : prstVisit.getRstTableActions())
                {
                    vrstTableAction.setMobile_ID(0);
                    // Each child is relinked to its parent's ID before the put, so parts that
                    // arrived without the link still end up under this visit.
                    vrstTableAction.setRstVisit_ID(prstVisit.getID());
                    boxStore.boxFor(rstTableAction.class).put(vrstTableAction);
                }
                for (PosHead vPosHead : prstVisit.getPosHeads())
                {
                    vPosHead.setMobile_ID(0);
                    vPosHead.setRstVisit_ID(prstVisit.getID());
                    boxStore.boxFor(PosHead.class).put(vPosHead);
                    for (PosItem vPosItem : vPosHead.getPosItems())
                    {
                        vPosItem.setMobile_ID(0);
                        // Items and pays point at the head's own ID. The head's Mobile_ID is never
                        // used for links.
                        vPosItem.setPosHead_ID(vPosHead.getID());
                        boxStore.boxFor(PosItem.class).put(vPosItem);
                    }
                    for (PosPay vPosPay : vPosHead.getPosPays())
                    {
                        vPosPay.setMobile_ID(0);
                        // The pay is linked to the same head ID as the items, which is how find
                        // reunites them with their head.
                        vPosPay.setPosHead_ID(vPosHead.getID());
                        boxStore.boxFor(PosPay.class).put(vPosPay);
                    }
                }
            }
        });
    }

    public static void Delete(Context context, rstVisit prstVisit)
    {
        final BoxStore boxStore = ((MyApplication) context.getApplicationContext()).getBoxStore();
        final String vID = prstVisit.getID();
        // The deleted flag is set only on the caller's object. The stored rows are removed, not
        // marked.
        prstVisit.setDeleted(true);
        boxStore.runInTx(new Runnable()
        {
            @Override
            public void run()
            {
                Delete(boxStore, vID);
            }
        });
    }

    private static void Delete(BoxStore boxStore, String pID)
    {
        Box<PosHead> PosHeadBox = boxStore.boxFor(PosHead.class);
        // Items and pays are removed before the heads, because once the heads are gone their IDs
        // can no longer be found through the visit.
        for (PosHead vPosHead : PosHeadBox.query().equal(PosHead_.rstVisit_ID, pID).build().find())
        {
            boxStore.boxFor(PosItem.class).query().equal(PosItem_.PosHead_ID, vPosHead.getID()).build().remove();
            boxStore.boxFor(PosPay.class).query().equal(PosPay_.PosHead_ID, vPosHead.getID()).build().remove();
        }
        PosHeadBox.query().equal(PosHead_.rstVisit_ID, pID).build().remove();
        boxStore.boxFor(rstTableAction.class).query().equal(rstTableAction_.rstVisit_ID, pID).build().remove();
        // The visit row is removed last. If any earlier removal throws, the caller's runInTx rolls
        // back everything done here.
        boxStore.boxFor(rstVisit.class).query().equal(rstVisit_.ID, pID).build().remove();
    }
}
