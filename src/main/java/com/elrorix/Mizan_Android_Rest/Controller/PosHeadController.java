/*
 * Looks up a locally stored PosHead by its visit ID through the application's ObjectBox store.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;

import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosHead_;
import com.elrorix.Mizan_Android_Rest.MyApplication;

/**
 * Reads receipts saved locally with their visit (see rstVisitController.save).
 */
public class PosHeadController extends BaseApiController
{

    /**
     * The first head stored for the visit, or null.
     */
    public static PosHead findByrstVisit_ID(Context context, String prstVisit_ID)
    {
        if (prstVisit_ID == null)
            return null;
        // Ordering by Mobile_ID makes "first" mean the head stored earliest. save inserts heads in
        // the visit's order, and ObjectBox gives each new row a higher ID.
        return ((MyApplication) context.getApplicationContext()).getBoxStore().boxFor(PosHead.class)
                .query().equal(PosHead_.rstVisit_ID, prstVisit_ID).order(PosHead_.Mobile_ID).build().findFirst();
    }
}
