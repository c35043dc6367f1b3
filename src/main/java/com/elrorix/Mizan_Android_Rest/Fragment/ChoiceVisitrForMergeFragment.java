/*
 * Runs as a chain of Volley callbacks: the list fetch fills the screen, a tap asks for
 * confirmation, and OK starts the visit fetch, the merged send, the Delete event and the
 * navigation, each step started only from the previous step's success. One ProgressDialog field
 * spans the merge and is closed by the shared ErrorListener at whichever step fails, or after the
 * last success, so a failure stops the chain and nothing later is sent. The visit from the
 * arguments is never changed; all edits go to a copy.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.HeaderVisitOrderController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Lists the other open orders of the session. The chosen one is merged into the visit given in
 * "rstVisit": its table actions and items move to that visit, the visit is sent, the other visit is
 * deleted with a Delete event, and the merged visit goes back through "VisitFromMerge".
 */
public class ChoiceVisitrForMergeFragment extends Fragment {
    /**
     * Target visit from the "rstVisit" argument; its ID filters the list, and a copy of it becomes
     * the merge result.
     */
    rstVisit vrstVisit;
    Activity activity;
    ListView listView;
    /**
     * Kept in step with the rows of the list view: both are filled in the same loop, so a tapped
     * position indexes this list directly.
     */
    List<HeaderVisitOrder> listHeaderVisitOrder = new ArrayList<>();
    ProgressDialog progress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        ((MainActivity) activity).setActionBarTitle(getResources().getString(R.string.ChoiceVisitForMerge));
        vrstVisit = (rstVisit) getArguments().getSerializable("rstVisit");
        View v = inflater.inflate(R.layout.fragment_choice_visit_for_merge, container, false);
        listView = v.findViewById(R.id.listVisitForMerge);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                AgreeMerge(listHeaderVisitOrder.get(position));
            }
        });
        GetListVisit();
        return v;
    }

    private void GetListVisit() {
        progress = ProgressDialog.show(activity, getString(R.string.GetlistVisit), getString(R.string.GetlistVisit), true);
        HeaderVisitFilter headerVisitFilter = new HeaderVisitFilter();
        // Only orders of the session in GlobalVriable.getPosSession_ID are requested.
        headerVisitFilter.setPosSession_ID(GlobalVriable.getPosSession_ID());
        HeaderVisitOrderController.GetFromServerAndResponse(activity, headerVisitFilter, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                MyResponse.onSuccessResponse(activity, response);
                if (progress != null && progress.isShowing()) progress.dismiss();
                List<HeaderVisitOrder> list = MyGson.Get().fromJson(response.toString(), new TypeToken<List<HeaderVisitOrder>>() {
                }.getType());
                List<String> names = new ArrayList<>();
                // Cleared before refilling, so a second load leaves no stale entries behind the
                // new rows.
                listHeaderVisitOrder.clear();
                for (HeaderVisitOrder item : list) {
                    // The visit being merged into is not offered.
                    if (vrstVisit.getID().equals(item.getRstVisit_ID())) continue;
                    listHeaderVisitOrder.add(item);
                    // Row text is code, tables and price joined by three spaces; with code A12, no
                    // tables and price 15 the tables part is empty, which leaves six spaces before
                    // the price text from NumberString.
                    names.add(item.getPosHeadCode() + "   " + (item.getRstTables() == null ? "" : item.getRstTables())
                            + "   " + NumberString.ToString(item.getPrice()));
                }
                listView.setAdapter(new ArrayAdapter<String>(activity, android.R.layout.simple_list_item_1, names));
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(activity, error);
                if (progress != null && progress.isShowing()) progress.dismiss();
            }
        });
    }

    private void AgreeMerge(final HeaderVisitOrder pHeaderVisitOrder) {
        AlertDialog.Builder alert = new AlertDialog.Builder(activity);
        alert.setTitle(getString(R.string.Agree_Merge_Order));
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Only the ID of the chosen order is passed on; Merge parses it with
                // UUID.fromString, so it has to be in UUID form.
                Merge(pHeaderVisitOrder.getRstVisit_ID());
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        alert.create().show();
    }

    /**
     * Loads the other visit from the server, moves its table actions and the items of its heads
     * into a copy of this visit's first head, and sends that copy.
     */
    private void Merge(String pOtherVisit_ID) {
        // This dialog stays up across all three requests of the merge and is closed only by the
        // final success or by ErrorListener.
        progress = ProgressDialog.show(activity, getString(R.string.MergingOrder), getString(R.string.MergingOrder), true);
        rstVisitController.GetFromServerAndResponse(activity, UUID.fromString(pOtherVisit_ID), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(activity, response);
                rstVisit vOtherVisit = MyGson.Get().fromJson(response.toString(), rstVisit.class);
                // The merge is built on a copy, so a failed send leaves the visit on screen as it was.
                rstVisit vMerged = MyGson.Get().fromJson(MyGson.Get().toJson(vrstVisit), rstVisit.class);
                for (rstTableAction item : vOtherVisit.getRstTableActions()) {
                    // Each moved table action gets a fresh ID and points at the merged visit, so
                    // none keeps the ID it had under the other visit.
                    item.setID(UUID.randomUUID().toString());
                    item.setRstVisit_ID(vMerged.getID());
                    vMerged.getRstTableActions().add(item);
                }
                for (PosHead head : vOtherVisit.getPosHeads()) {
                    // Heads with no items are skipped, so an empty head of the other visit brings
                    // nothing across and never causes a head to be created.
                    if (head.getPosItems().size() <= 0) continue;
                    // A head is added only when there is at least one item to move and the copy
                    // has no head yet.
                    if (vMerged.getPosHeads().size() <= 0) {
                        vMerged.getPosHeads().add(new PosHead());
                        vMerged.getPosHeads().get(0).setRstVisit_ID(vMerged.getID());
                    }
                    for (PosItem item : head.getPosItems()) {
                        item.setID(UUID.randomUUID().toString());
                        // Every item goes to the first head of the copy, whatever head it came
                        // from; heads H1 with two items and H2 with one give three new items on
                        // head 0.
                        item.setPosHead_ID(vMerged.getPosHeads().get(0).getID());
                        vMerged.getPosHeads().get(0).getPosItems().add(item);
                    }
                }
                // PersonNo values add: 2 here and 3 in the other visit give 5.
                vMerged.setPersonNo(vMerged.getPersonNo() + vOtherVisit.getPersonNo());
                SendMerged(vMerged, vOtherVisit);
            }
        }, ErrorListener);
    }

    private void SendMerged(rstVisit pMerged, final rstVisit pOtherVisit) {
        rstVisitController.SendToServerAndResponse(activity, pMerged, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(activity, response);
                // The visit shown afterwards is the one the server returns, not the copy that was
                // sent.
                final rstVisit vMergedVisit = MyGson.Get().fromJson(response.toString(), rstVisit.class);
                VisitEvent vVisitEvent = new VisitEvent();
                vVisitEvent.setEventType(VisitEventType.Delete);
                // The event names the other visit and carries the timestamp it had when Merge
                // loaded it.
                vVisitEvent.setVisit_ID(pOtherVisit.getID());
                vVisitEvent.setVisitTimeStamp(pOtherVisit.getTimeStamp());
                // A visit without heads sends the event with no head ID or head timestamp.
                if (pOtherVisit.getPosHeads().size() > 0) {
                    vVisitEvent.setPosHead_ID(pOtherVisit.getPosHeads().get(0).getID());
                    vVisitEvent.setPosHeadTimeStamp(pOtherVisit.getPosHeads().get(0).getTimeStamp());
                }
                VisitEventController.SendToServerAndResponse(activity, vVisitEvent, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MyResponse.onSuccessResponse(activity, response);
                        // The other visit goes to rstVisitController.Delete only after the server
                        // has accepted the event, and navigation follows, so a failed event leaves
                        // this screen open.
                        rstVisitController.Delete(activity, pOtherVisit);
                        if (progress != null && progress.isShowing()) progress.dismiss();
                        ((MainActivity) activity).openFragment("VisitFromMerge", "content1", null, vMergedVisit);
                    }
                }, ErrorListener);
            }
        }, ErrorListener);
    }

    /**
     * Shared by the three merge requests: it reports the error and closes whatever progress dialog
     * is up.
     */
    Response.ErrorListener ErrorListener = new Response.ErrorListener() {
        @Override
        public void onErrorResponse(VolleyError error) {
            MyResponse.onErrorResponse(activity, error);
            if (progress != null && progress.isShowing()) progress.dismiss();
        }
    };
}
