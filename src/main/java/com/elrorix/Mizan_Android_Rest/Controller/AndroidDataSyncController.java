/*
 * Fetches one sync package from the server and stores its contents on the device.
 * GetFromServerAndResponse only queues an authenticated GET for a given ID and hands the JSON
 * reply or error to the caller's listeners. save takes an already parsed AndroidDataSync and
 * copies its session-level values into the shared GlobalVriable state. It then mirrors those
 * values into the "Main" SharedPreferences file, as plain strings or Gson JSON, and replaces the
 * local ObjectBox tables with the lists the package carries. The two methods share no state of
 * their own.
 */
package com.elrorix.Mizan_Android_Rest.Controller;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.RetryPolicy;
import com.android.volley.toolbox.JsonObjectRequest;
import com.elrorix.Mizan_Android_Rest.Model.AndroidDataSync;
import com.elrorix.Mizan_Android_Rest.Model.Cur;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.MatRemark;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.PosPay;
import com.elrorix.Mizan_Android_Rest.Model.PosTypePayType;
import com.elrorix.Mizan_Android_Rest.Model.Salesman;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.ServiceUrl;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

public class AndroidDataSyncController extends BaseApiController
{

    /**
     * The resource URL is the base URL with the model's simple class name, "AndroidDataSync",
     * appended directly; no slash is inserted, so any separator must come from the base URL
     * itself.
     */
    public static String getServiceUrl()
    {
        return ServiceUrl.getBase_url() + AndroidDataSync.class.getSimpleName();
    }


    /**
     * Queues the request and returns at once; the reply or error arrives later on the listeners.
     * Any exception while building or queuing it is caught and dropped, and true is returned in
     * every case, so the return value says nothing about success.
     */
    public static boolean GetFromServerAndResponse(Context context, UUID pID,
                                                   Response.Listener<JSONObject> responseListener,
                                                   Response.ErrorListener errorListener)
    {
        try
        {
            // The app's one request queue serves every call.
            final RequestQueue queue = ((MyApplication) context.getApplicationContext()).getRequestQueue();

            // The ID is added as a path segment in UUID.toString() form, giving the base URL +
            // "AndroidDataSync/" + the 36-character hyphenated ID.
            String url = getServiceUrl() + "/" + pID;

            JsonObjectRequest jsObjRequest = new JsonObjectRequest(Request.Method.GET, url, (JSONObject) null, responseListener, errorListener)
            {

                // Volley calls this when it sends each attempt, so the credentials are read from
                // GlobalVriable at send time, including on the retry, not when the request is
                // queued.
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError
                {
                    Map<String, String> headers = new HashMap<String, String>();
                    headers.put("Content-Type", "application/json; charset=utf-8");

                    // Basic auth built from the profile ID and the server/database name
                    String creds = GlobalVriable.getProfile_ID() + ":" + GlobalVriable.getServerAndDataBaseName();

                    // NO_WRAP keeps the encoded value on one line; Base64's default flags add a
                    // line break, which is not allowed inside a header value.
                    String auth = "Basic " + Base64.encodeToString(creds.getBytes(), Base64.NO_WRAP);
                    headers.put("Authorization", auth);
                    return headers;
                }
            };

            int socketTimeout = GlobalVriable.getSocketTimeout();
            // Volley's default retry count (one retry) and backoff multiplier are kept, so the
            // retry waits twice as long. For example, a 10000 ms timeout gives a 10 s attempt and
            // then a 20 s retry, and errorListener fires after about 30 s.
            RetryPolicy policy = new DefaultRetryPolicy(socketTimeout, DefaultRetryPolicy.DEFAULT_MAX_RETRIES, DefaultRetryPolicy.DEFAULT_BACKOFF_MULT);
            jsObjRequest.setRetryPolicy(policy);
            queue.add(jsObjRequest);
        } catch (Exception ex)
        {
        }
        return true;
    }

    /**
     * Does no network work. The steps run in order inside one try block, so a failure part-way,
     * such as a null list, silently stops everything after it while earlier writes stay; true is
     * returned regardless.
     */
    public static boolean save(Context context, AndroidDataSync pAndroidDataSync
    )
    {
        try
        {
            GlobalVriable.setPosButtonGroup_ID(pAndroidDataSync.getPosButtonGroup_ID());
            GlobalVriable.setPosSession_ID(pAndroidDataSync.getPosSession_ID());
            GlobalVriable.setPosCur_ID(pAndroidDataSync.getPosCur_ID());
            GlobalVriable.setAgentAcc(pAndroidDataSync.getAgentAcc());
            GlobalVriable.setRstDeviceProfile(pAndroidDataSync.getRstDeviceProfile());

            // Only the first element of Settings and of BillTypes is used. An empty list leaves
            // the previously held global value in place, and that older value is what gets written
            // to the preferences below.
            if (pAndroidDataSync.getSettings().size() > 0)
                GlobalVriable.setOptBillItemFinalCalcMethod(pAndroidDataSync.getSettings().get(0));

            if (pAndroidDataSync.getBillTypes().size() > 0)
                GlobalVriable.setBillType(pAndroidDataSync.getBillTypes().get(0));

            //---------------------  Save in SharedPreferences -----------------------------------------------

            SharedPreferences mypref = context.getSharedPreferences("Main", Context.MODE_PRIVATE);
            // Each putString is followed by commit(), which writes synchronously on the calling
            // thread. Because all edits share one editor, every commit also writes any pending
            // values put before it.
            SharedPreferences.Editor mEditor = mypref.edit();

            // Object-valued globals are stored as Gson JSON strings, so reading them back needs a
            // Gson deserialization into the same classes.
            mEditor.putString("OptBillItemFinalCalcMethod", MyGson.Get().toJson(GlobalVriable.getOptBillItemFinalCalcMethod())).commit();

            mEditor.putString("BillType", MyGson.Get().toJson(GlobalVriable.getBillType())).commit();


            mEditor.putString("PosButtonGroup_ID", GlobalVriable.getPosButtonGroup_ID()).commit();

            mEditor.putString("PosSession_ID", GlobalVriable.getPosSession_ID()).commit();

            mEditor.putString("PosCur_ID", GlobalVriable.getPosCur_ID()).commit();


            String AgentAcc = MyGson.Get().toJson(GlobalVriable.getAgentAcc());
            String rstDeviceProfile = MyGson.Get().toJson(GlobalVriable.getRstDeviceProfile());

            mEditor.putString("AgentAcc", AgentAcc).commit();
            mEditor.putString("rstDeviceProfile", rstDeviceProfile).commit();

            //--------------------  Save in ObjectBox ------------------------------------------

            BoxStore boxStore = ((MyApplication) context).getBoxStore();


            Box<Salesman> SalesmanBox = boxStore.boxFor(Salesman.class);
            Box<Cur> CurBox = boxStore.boxFor(Cur.class);
            Box<Mat> MatBox = boxStore.boxFor(Mat.class);
            Box<MatRemark> MatRemarkBox = boxStore.boxFor(MatRemark.class);
            Box<PosButton> PosButtonBox = boxStore.boxFor(PosButton.class);
            Box<PosButtonGroup> PosButtonGroupBox = boxStore.boxFor(PosButtonGroup.class);
            Box<PosTypePayType> PosTypePayTypeBox = boxStore.boxFor(PosTypePayType.class);


            Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            Box<rstVisit> rstVisitBox = boxStore.boxFor(rstVisit.class);
            Box<rstTableAction> rstTableActionBox = boxStore.boxFor(rstTableAction.class);
            Box<PosHead> PosHeadBox = boxStore.boxFor(PosHead.class);
            Box<PosItem> PosItemBox = boxStore.boxFor(PosItem.class);
            Box<PosPay> PosPayBox = boxStore.boxFor(PosPay.class);


            // The tables refilled below are cleared first, so the device holds exactly the
            // server's lists rather than a merge. Records that the package no longer contains
            // disappear.
            SalesmanBox.removeAll();
            CurBox.removeAll();
            MatRemarkBox.removeAll();
            MatBox.removeAll();
            PosButtonBox.removeAll();
            PosButtonGroupBox.removeAll();
            PosTypePayTypeBox.removeAll();
            rstTableBox.removeAll();
            rstSectionBox.removeAll();


            // These five boxes are emptied but not refilled from the package, so a completed save
            // leaves PosItem, PosPay, PosHead, rstTableAction and rstVisit empty.
            PosItemBox.removeAll();
            PosPayBox.removeAll();

            PosHeadBox.removeAll();
            rstTableActionBox.removeAll();
            rstVisitBox.removeAll();


            // Only these nine lists are stored. Each put runs in its own transaction, so a failure
            // in a later put leaves the earlier tables filled and the later ones empty after the
            // clears above.
            SalesmanBox.put(pAndroidDataSync.getSalesmans());
            CurBox.put(pAndroidDataSync.getCurs());
            MatBox.put(pAndroidDataSync.getMats());
            MatRemarkBox.put(pAndroidDataSync.getMatRemarks());
            PosButtonBox.put(pAndroidDataSync.getPosButtons());
            PosButtonGroupBox.put(pAndroidDataSync.getPosButtonGroups());
            PosTypePayTypeBox.put(pAndroidDataSync.getPosTypePayTypes());
            rstSectionBox.put(pAndroidDataSync.getRstSections());
            rstTableBox.put(pAndroidDataSync.getRstTables());

        } catch (Exception ex)
        {
        }
        return true;
    }
}
