/*
 * Shows one restaurant visit (an order) on screen and lets the user edit, send, pay, close, print,
 * merge or delete it. The visit is held in the rstVisit field, which every handler reads and
 * changes. refreshFragment redraws the tables, person count, total, discount and item list from
 * that field, and it can start SendVisitToServer. A server reply replaces rstVisit with the parsed
 * copy and redraws again. onResume chooses one of three paths: redraw at once, fetch a fresh copy
 * from the server, or ask the user how to settle a visit that others changed. The visit has to be
 * set through setRstVisit or SetrstVisit before the menu or buttons are used, since most handlers
 * read it without a null check.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Adapter.PosItemAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.SalesmanController;
import com.elrorix.Mizan_Android_Rest.Controller.VisitEventController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.LookUpSalesman;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.ViewRateValue;
import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogAgentMr;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTables;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTablesSection;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.VisitEventType;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.Salesman;
import com.elrorix.Mizan_Android_Rest.Model.VisitEvent;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

/**
 * The PosItemAdapter built in refreshFragment gets this fragment as its ChangeParent, so an edit
 * made in the item list calls changedToEdit here and turns the Send button on.
 */
public class VisitFragment extends Fragment implements PosItemAdapter.ChangeParent {


    /**
     * Replaced as a whole by the parsed server copy in refreshVisit and in the SendVisitToServer
     * reply, so a reference taken before a request may no longer be the shown visit afterwards.
     */
    private rstVisit rstVisit;
    public rstVisit getRstVisit() {
        return rstVisit;
    }

    public void setRstVisit(rstVisit rstVisit) {
        this.rstVisit = rstVisit;
    }

    RecyclerView rv;
    public  TextView OrderState;
    public  TextView TotalPrice;
    public TextView RateValue;
    public  TextView TableNumber ;
    public  TextView PersonNumber ;
    PosItemAdapter adapterDetailOrder;
    Button ShowAllOrder,NewOrder,send,insert,applyMobileOrder,applyOrderServer;
    /**
     * Holds the local copy of the visit while the user looks at the server copy (the third choice
     * of the conflict dialog). While it is non-null, refreshFragment hides the menu and the
     * insert/send row and shows the apply-from-mobile/apply-from-server row instead.
     */
    rstVisit hiddenrstVisit=null;
    LinearLayout linearLayoutApplyServerMobile;
    LinearLayout linearLayoutInsertSend;
    /**
     * The conflict dialog built by callDialogForNotSync is stored here each time it is shown.
     */
    AlertDialog dialogForNotSync;
    /**
     * Shared by every request this screen starts (refresh, send, close, print, delete); each new
     * request overwrites it with its own dialog, and its callbacks dismiss whatever is stored here
     * then.
     */
    ProgressDialog progress;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        setHasOptionsMenu(true);
        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.Order));
        View v = inflater.inflate(R.layout.fragment_order, container, false);
        TableNumber=v.findViewById(R.id.TableNumberValue);
        PersonNumber=v.findViewById(R.id.PersonNumberValue);
        OrderState=v.findViewById(R.id.OrderStateValue);
        TotalPrice=v.findViewById(R.id.TotalPriceValue);
        RateValue=v.findViewById(R.id.RateValue);
        linearLayoutInsertSend = v.findViewById(R.id.LinearInsertSend);
        linearLayoutApplyServerMobile = v.findViewById(R.id.LinearApplyServerPhone);
        // Send is enabled only while the visit has unsent edits; refreshFragment and changedToEdit
        // keep it in step with isEdit.
        send = v.findViewById(R.id.btnSendServer);
        insert = v.findViewById(R.id.GoToCategories);
        applyMobileOrder = v.findViewById(R.id.btnApplyFromMobile);
        applyOrderServer = v.findViewById(R.id.btnApllyFromServer);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                 SendVisitToServer();
            }
        });


        // Opens the item-picking screen in the same container and passes the current visit object,
        // so items added there change this same visit.
        insert.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((MainActivity) getActivity()).openFragment("PosButton", "content1", null, rstVisit);
            }
        });
        // Takes the local copy back. hiddenrstVisit is cleared before refreshFragment so the
        // normal buttons return. setLastUpdate(true) stops onResume from raising the conflict
        // dialog again, and the send then writes the local copy over the server one.
        applyMobileOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rstVisit =hiddenrstVisit;
                hiddenrstVisit=null;
                rstVisit.setLastUpdate(true);
                refreshFragment(rstVisit);
                SendVisitToServer();
            }
        });
        // Keeps the server copy that refreshVisit already put in rstVisit and drops the local one;
        // clearing the field first makes refreshFragment show the normal buttons.
        applyOrderServer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hiddenrstVisit=null;
                refreshFragment(rstVisit);
            }
        });
        // The adapter is not set here; refreshFragment sets it once the visit has at least one
        // PosHead.
        rv = v.findViewById(R.id.rvorder);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(lm);
        return v;
    }
    // A reserved table without an open action also gets an open action for the same table
    private void OpenAfterReserve(rstVisit prstVisit)
    {
        // isopen stops the scan at the first open action. isreserve is set by any reserve action
        // met before that. Example: [reserve T5, open T5] gives isopen true and adds nothing;
        // [reserve T5, reserve T7] gives isreserve true with no open action, so open actions for
        // T5 and T7 are added.
        boolean isreserve = false;
        boolean isopen = false;
        for (rstTableAction item : prstVisit.getRstTableActions()) {
            if(item.getRstTableActionType_ID().equals( GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID()))
            {
                isopen=true;
                break;
            }
            else if(item.getRstTableActionType_ID().equals( GlobalVriable.getRstDeviceProfile().getReserveTableActionType_ID()))
            {
                isreserve = true;

            }
        }
        if(isreserve && !isopen)
        {
            // An index loop is used because the list grows while it is walked; an enhanced for
            // would throw ConcurrentModificationException on add. The appended actions have the
            // open type, so they never match the reserve test, and the loop ends after checking
            // them.
            for (int i=0;i< prstVisit.getRstTableActions().size();i++ ) {
                rstTableAction item = prstVisit.getRstTableActions().get(i);
                if(item.getRstTableActionType_ID().equals( GlobalVriable.getRstDeviceProfile().getReserveTableActionType_ID()))
                {
                    // The new action copies table, code and visit ID from the reserve action; its
                    // own ID is left unset.
                    rstTableAction rstTableAction = new rstTableAction();
                     rstTableAction.setRstTable_ID( item.getRstTable_ID());
                     rstTableAction.setCode(item.getCode());
                    rstTableAction.setRstVisit_ID(item.getRstVisit_ID());
                    rstTableAction.setRstTableActionType_ID(GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID());
                    prstVisit.getRstTableActions().add(rstTableAction);
                }
            }
        }


    }
    public void SetrstVisit(rstVisit prstVisit )
    {
        rstVisit = prstVisit;
    }

    /**
     * Redraws every part of the screen from prstVisit and stores it as the current visit. Because
     * it can start a send, and the send's reply calls this again, flags that trigger sending have
     * to be cleared or consumed, or the calls would repeat. It returns at once when the fragment
     * is not attached, because views and the activity would be missing.
     */
    public void refreshFragment(rstVisit prstVisit )
    {
        if(getActivity() == null) return;

        // Picks which button row and menu state to show: the conflict-review row while a local
        // copy is kept aside, otherwise the normal insert/send row.
        if(hiddenrstVisit!=null)
        {
            setMenuVisibility(false);
            linearLayoutApplyServerMobile.setVisibility(View.VISIBLE);
            linearLayoutInsertSend.setVisibility(View.GONE);
        }
        else
        {
            setMenuVisibility(true);
            linearLayoutApplyServerMobile.setVisibility(View.GONE);
            linearLayoutInsertSend.setVisibility(View.VISIBLE);
        }
        // This runs on every refresh, but after the first run the visit already has an open
        // action, so later runs add nothing.
        OpenAfterReserve(prstVisit);
        this.rstVisit = prstVisit;
        // haveToSend is consumed once: it is cleared on this object before the send so the same
        // object does not start a second send when it is redrawn.
        if(prstVisit.isHaveToSend())
        {
            this.rstVisit.setHaveToSend(false);
            SendVisitToServer();
        }
        // A read-only visit cannot take new items, so the insert button is turned off; the menu is
        // swapped in onPrepareOptionsMenu for the same reason.
        if(this.rstVisit.IsrstVisitReadOnly())
        {
            insert.setEnabled(false);
        }
        else
        {
            insert.setEnabled(true);
        }
        // The options menu is rebuilt for the visit's read-only state (onPrepareOptionsMenu).
        getActivity().invalidateOptionsMenu();

        send.setEnabled(this.rstVisit.isEdit());
        // The first PosHead supplies both the item list and the action bar subtitle. When that
        // PosHead has no code, or there is no PosHead, the subtitle shows "0".
        if(prstVisit.getPosHeads().size()>0)
        {
            rv.setAdapter(new PosItemAdapter(getActivity(), prstVisit, this));
            if(prstVisit.getPosHeads().get(0).getCode()!=null)
            {
                ((MainActivity) getActivity()).getSupportActionBar().setSubtitle(String.valueOf(prstVisit.getPosHeads().get(0).getCode()));
            }
            else
            {
                ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("0");
            }
        }
        else
        {
            ((MainActivity) getActivity()).getSupportActionBar().setSubtitle("0");
        }
        // changePrice reads this.rstVisit, which was set to prstVisit above, so the total matches
        // the visit being drawn.
        changePrice();
        PersonNumber.setText(String.valueOf(prstVisit.getPersonNo()));
        String s = "";
        // Table codes are looked up in the local ObjectBox store, which lets open actions get a
        // table number without a server call.
        BoxStore boxStore = ((MyApplication)getActivity().getApplication()).getBoxStore();
        Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);
        for (rstTableAction x : prstVisit.getRstTableActions())
        {
            // Only open actions whose code is still 0 are filled. Each one gets the Code of the
            // local rstTable with the same ID, read with findInt.
            if(x.getRstTableActionType_ID().equals( GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID()) && x.getCode().equals(0))
            {
                x.setCode(rstTableBox.query().equal(rstTable_.ID,x.getRstTable_ID()).build().property(rstTable_.Code).findInt());

            }
        }
        // Sorts in place by rstTableAction's natural order, so the joined table numbers below
        // always come out in that order.
        Collections.sort(prstVisit.getRstTableActions());
        // Joins the codes of open actions with "+". Example: codes 4 and 12 build "+4+12", and the
        // substring below drops the leading "+" to give "4+12".
        for (rstTableAction x : prstVisit.getRstTableActions())
        {
            if(x.getRstTableActionType_ID().equals( GlobalVriable.getRstDeviceProfile().getOpenTableActionType_ID()) )
            {
                s= s + "+"+x.getCode();
            }
        }
        // With no open action the string stays empty and TableNumber keeps whatever text it had
        // before.
        if(s.length()>0) {
            s = s.substring(1, s.length());
            TableNumber.setText(s);
        }
        // The Pay menu items set one of these flags before opening the Pay screen, so when this
        // visit is drawn again on return, the send runs. For pay-and-close, the send also marks
        // the PosHead to close the visit and goes back on success.
        if(getActivity() !=null && prstVisit.isDemandPayAndClose() )
        {

            SendVisitToServer();
        }
        else if(getActivity() !=null && prstVisit.isDemandPayAndSend() )
        {
            SendVisitToServer();
        }

    }
    /**
     * Fetches the current server copy of the visit by its ID and redraws from it. UUID.fromString
     * throws IllegalArgumentException if the stored ID is not in UUID form. In offline mode only a
     * toast is shown and the visit is left as it is.
     */
    public void refreshVisit()
    {
        if(!localization.getWork_Mode().equals("offline"))
        {
            progress = ProgressDialog.show(getActivity(),getResources().getString(R.string.Refresh_Order),getResources().getString(R.string.Refresh_Order),true);
            rstVisitController.GetFromServerAndResponse(getActivity(), UUID.fromString(rstVisit.getID()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MyResponse.onSuccessResponse(getActivity(),response);
                    Gson gson=MyGson.Get();
                    // The whole local object is replaced, so local edits not yet sent are dropped
                    // here unless hiddenrstVisit still holds them.
                    rstVisit=gson.fromJson(response.toString(),rstVisit.class);
                    if(progress!=null && progress.isShowing())progress.dismiss();
                    refreshFragment(rstVisit);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(getActivity(),error);
                    if(progress!=null && progress.isShowing())progress.dismiss();
                    ExceptionHandler.HandlerGeneral(getActivity(),error);
                }
            });
        }
        else
        {
            Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
        }

    }
    /**
     * Shows the first PosHead's total after item discounts, head discount and VAT. A non-zero
     * header rate is shown beside it as "(-" + rate + "%)"; a zero rate clears that label. With no
     * PosHead both labels keep their old text.
     */
    public  void changePrice()
    {
        if(rstVisit.getPosHeads().size()>0) {
            TotalPrice.setText(NumberString.ToString(rstVisit.getPosHeads().get(0).getTotalWithDiscItemAndDiscHeadAndVat()));
            if(rstVisit.getPosHeads().get(0).getDiscRate()!=0)
            {
                RateValue.setText("(-"+NumberString.ToString(rstVisit.getPosHeads().get(0).getDiscRate())+"%)");
            }
            else
            {
                RateValue.setText("");
            }
        }
    }
    /**
     * Called by the item adapter and by every edit dialog here. It flags the visit as holding
     * unsent changes and turns Send on at once, without a full redraw.
     */
    @Override
    public void changedToEdit() {
        rstVisit.setEdit(true);
        send.setEnabled(rstVisit.isEdit());

    }

    /**
     * Saves the visit locally when the fragment is destroyed, unless it was marked deleted, so a
     * deleted order is not written back.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        if(!rstVisit.isDeleted())
        {
            rstVisitController.save(getActivity(),rstVisit);
        }

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * With no visit set, nothing is drawn. A visit flagged as last update is drawn as is.
     * Otherwise, when isNoVisit holds, the server copy is fetched; in any other case the user is
     * asked how to settle the difference.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(rstVisit!=null)
        {
            if(!rstVisit.isLastUpdate())
            {
                if(rstVisit.isNoVisit())
                {
                    refreshVisit();
                }
                else
                    {
                        callDialogForNotSync();
                    }
            }
            else
            {
                refreshFragment(rstVisit);
            }


        }

    }

    /**
     * Starts from the full menu; onPrepareOptionsMenu swaps it for the read-only menu whenever the
     * visit is read-only.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_order, menu);
    }

    /**
     * Runs each time the menu is prepared, including after invalidateOptionsMenu in
     * refreshFragment. It clears and re-inflates with the activity's inflater, because this
     * callback gets no inflater.
     */
    @Override
    public void onPrepareOptionsMenu(Menu menu) {

        MenuInflater inflater = getActivity().getMenuInflater();
        menu.clear();
        if(rstVisit.IsrstVisitReadOnly())
        {
            inflater.inflate(R.menu.menu_choice_for_show_order_read, menu);
        }
        else
        {
            inflater.inflate(R.menu.menu_choice_for_show_order, menu);
        }

    }

    /**
     * Every branch, default included, returns true, so each item counts as handled here.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Handle item selection
        switch (item.getItemId()) {
            // Merging needs online mode and a visit with no unsent edits, so the master visit on
            // the server is current before another visit is merged into it.
            case R.id.action_Merge_Order:
                if(!localization.getWork_Mode().equals("offline")) {
                    if(rstVisit.isEdit())
                    {
                        Toast.makeText(getContext(), getString(R.string.TheMasterVisitNotSendBeforeMerge), Toast.LENGTH_LONG).show();

                    }
                    else
                    {
                        ((MainActivity) getActivity()).openFragment("ChoiceVisitForMerge", "content1", rstVisit.getID(), rstVisit);
                    }
                }
                else
                {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }

                return true;
            // Closing is refused with a toast when the visit forbids it; otherwise CloseOrder
            // sends a close event.
            case R.id.action_CloseVisit:
                if (!rstVisit.IsPreventCloserstVisit()) {

                    CloseOrder();
                }
                else
                {
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                }

                return true;
            case R.id.action_PrintOrder:
                PrintOrder();

                return true;
            case R.id.action_refreshOrder:
                refreshVisit();
                return true;
            // Reopening is refused when the device profile forbids editing after pay. Otherwise
            // the Ropen flag is set and the screen is redrawn, so the insert button and menu are
            // worked out again.
            case R.id.action_ROpen:
                if (!GlobalVriable.getRstDeviceProfile().getOptPreventEditrstVisitOrPosReceiptAfterPay()) {
                    rstVisit.setRopen(true);
                    refreshFragment(rstVisit);
                }
                else
                {
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                }

                return true;
            // Needs the pay permission, online mode and at least one PosHead. The flag set before
            // opening the Pay screen makes refreshFragment send the visit when the screen comes
            // back.
            case R.id.action_Pay:
                if (!GlobalVriable.getRstDeviceProfile().getOptPreventPayPOSReceipt()) {
                    if (!localization.getWork_Mode().equals("offline")) {
                        if (rstVisit.getPosHeads().size() > 0) {
                            rstVisit.setDemandPayAndSend(true);
                            ((MainActivity) getActivity()).openFragment("Pay", "content1", null, rstVisit);
                        } else {
                            Toast.makeText(getActivity(), "you didn't demand any thing", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                    }

                } else {
                        Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                return true;
            // Needs both the pay permission and permission to close a visit with a sent receipt.
            // DemandPayAndClose makes SendVisitToServer mark the PosHead to close the related
            // visit, and makes its reply go back instead of redrawing.
            case R.id.action_PayAndSendAndCloseVisit:
                if (!GlobalVriable.getRstDeviceProfile().getOptPreventPayPOSReceipt() && !GlobalVriable.getRstDeviceProfile().getOptPreventCloserstVisitWithSentPOSReceipt()) {
                    if (!localization.getWork_Mode().equals("offline")) {
                        if (rstVisit.getPosHeads().size() > 0) {
                            rstVisit.setDemandPayAndClose(true);
                            ((MainActivity) getActivity()).openFragment("Pay", "content1", null, rstVisit);
                        } else {
                            Toast.makeText(getActivity(), "you didn't demand any thing", Toast.LENGTH_LONG).show();
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                    }

                } else {
                    Toast.makeText(getActivity(), getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                }
                return true;
            // Only stamps the time on the local visit: nothing is sent, the visit is not marked
            // edited and the screen is not redrawn.
            case R.id.action_DemandPayment:
                rstVisit.setEndRequestDateTime(new Date());
                return true;
            // The listener fields are called directly with a null view; their bodies do not read
            // the view.
            case R.id.action_Additional_Tables_Section:
                 AdditionalTablesSection.onClick(null);
                return true;
            case R.id.action_Additional_Tables:
                 AdditionalTables.onClick(null);
                return true;
            // Deletion is refused when the visit forbids it; otherwise DeleteOrder asks for
            // confirmation first.
            case R.id.action_DeleteOrder:
                if(rstVisit.IsPreventDelete())
                {
                    Toast.makeText(getActivity(), getString(R.string.Message_YouDontHavePermession), Toast.LENGTH_LONG).show();

                }
                else
                {
                    DeleteOrder();
                }
                return true;
            case R.id.action_change_discrate:
                changediscount();
                return true;
            case R.id.action_changePersonNumber:
                changePersonNumber();
                return true;
            case R.id.action_change_remarks:
                changeRemarks();
                return true;
            case R.id.action_change_salesman:
                changeSalesman();
                return true;
            case R.id.action_change_agent_mr:
                changedAgentAndMr();
                return true;
            default:
                return true;
        }
    }
    /**
     * Sends a Close event carrying the visit ID, its timestamp and, when one exists, the first
     * PosHead ID. On success the screen goes back; the local visit object is not changed here. The
     * one-element array lets the anonymous listener assign the parsed reply.
     */
    public void CloseOrder()
    {
        final VisitEvent[] vVisitEvent = {new VisitEvent()};
        vVisitEvent[0].setEventType(VisitEventType.Close);
        vVisitEvent[0].setVisit_ID(rstVisit.getID());
        vVisitEvent[0].setVisitTimeStamp(rstVisit.getTimeStamp());
        if(rstVisit.getPosHeads().size()>0)
        {
            vVisitEvent[0].setPosHead_ID(rstVisit.getPosHeads().get(0).getID());
        }
        progress = ProgressDialog.show(getActivity(),getResources().getString(R.string.ClosingOrder),getResources().getString(R.string.ClosingOrder),true);
        VisitEventController.SendToServerAndResponse(getActivity(), vVisitEvent[0], new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(getActivity(),response);
                Gson gson= MyGson.Get();
                vVisitEvent[0] =gson.fromJson(response.toString(),VisitEvent.class);
                if(progress!=null && progress.isShowing())progress.dismiss();
                ((MainActivity)getActivity()).goback();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(getActivity(),error);
                if(progress!=null && progress.isShowing())progress.dismiss();
                ExceptionHandler.HandlerGeneral(getActivity(),error);
            }
        });
    }
    /**
     * After confirmation, a visit with no code (null or 0) is only deleted locally. Otherwise a
     * Delete event carrying the PosHead ID and timestamp is sent, and the local copy is deleted
     * only after the server accepts it, so a failed request leaves the visit in place.
     */
    public void DeleteOrder()
    {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.Agree_Delete_Order));
        alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                if(rstVisit.getCode()==null || rstVisit.getCode().equals(0))
                {
                    rstVisitController.Delete(getActivity(), rstVisit);
                    ((MainActivity) getActivity()).goback();
                }
                else
                {
                    final VisitEvent[] vVisitEvent = {new VisitEvent()};
                    vVisitEvent[0].setEventType(VisitEventType.Delete);
                    vVisitEvent[0].setVisit_ID(rstVisit.getID());
                    vVisitEvent[0].setVisitTimeStamp(rstVisit.getTimeStamp());
                    if(rstVisit.getPosHeads().size()>0)
                    {
                        vVisitEvent[0].setPosHead_ID(rstVisit.getPosHeads().get(0).getID());
                        vVisitEvent[0].setPosHeadTimeStamp(rstVisit.getPosHeads().get(0).getTimeStamp());
                    }
                    progress = ProgressDialog.show(getActivity(),getResources().getString(R.string.DeletingOrder),getResources().getString(R.string.DeletingOrder),true);
                    VisitEventController.SendToServerAndResponse(getActivity(), vVisitEvent[0], new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MyResponse.onSuccessResponse(getActivity(),response);
                            Gson gson= MyGson.Get();
                            vVisitEvent[0] =gson.fromJson(response.toString(),VisitEvent.class);
                            if(progress!=null && progress.isShowing())progress.dismiss();
                            rstVisitController.Delete(getActivity(), rstVisit);
                            ((MainActivity) getActivity()).goback();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            MyResponse.onErrorResponse(getActivity(),error);
                            if(progress!=null && progress.isShowing())progress.dismiss();
                            ExceptionHandler.HandlerGeneral(getActivity(),error);
                        }
                    });
                }
            }
        });
        alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }
    /**
     * In offline mode this only shows a toast. Without an agent account it opens the agent/Mr
     * dialog and sends nothing. That dialog's OK only stores the chosen values, so the user has to
     * press Send again.
     */
    public void SendVisitToServer()
    {
        if(!localization.getWork_Mode().equals("offline")) {
            if (rstVisit.getAgentAcc_ID() == null) {
                final AlertDialogAgentMr alertDialogAgentMr = new AlertDialogAgentMr();
                alertDialogAgentMr.setAgent_ID(rstVisit.getAgentAcc_ID());
                alertDialogAgentMr.setMr(rstVisit.getMr());
                alertDialogAgentMr.setMessage(getActivity().getString(R.string.Dialog_Message_No_Agent));
                alertDialogAgentMr.setOkListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        rstVisit.setAgentAcc_ID(alertDialogAgentMr.getAgent_ID());
                        rstVisit.setMr(alertDialogAgentMr.getMr());
                    }
                });
                FragmentManager manger = getActivity().getFragmentManager();
                alertDialogAgentMr.show(manger, "Mydialog");
            } else {
                // For pay-and-close, the first PosHead is flagged before the send so the server
                // closes the visit along with the receipt; without a PosHead no flag is set.
                if(rstVisit.isDemandPayAndClose()&& rstVisit.getPosHeads().size()>0)
                {
                      rstVisit.getPosHeads().get(0).setTryToCloseRelatedrstVisit(true);
                }
                progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.SendingOrder), getResources().getString(R.string.SendingOrder), true);
                rstVisitController.SendToServerAndResponse(getContext(), rstVisit, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        if (progress != null) progress.dismiss();
                        // A reply that comes after the order screen was left has no screen to show.
                        if (getActivity() == null) return;
                        MyResponse.onSuccessResponse(getActivity(), response);
                        Gson gson = MyGson.Get();
                        Toast.makeText(getActivity(), getString(R.string.TheVisitSend), Toast.LENGTH_LONG).show();
                        // The flag is read on the old object before it is replaced, so the branch
                        // follows what the user asked for, not what the reply holds.
                        if(rstVisit.isDemandPayAndClose())
                        {
                            rstVisit = gson.fromJson(response.toString(), rstVisit.class);
                            ((MainActivity) getActivity()).goback();
                        }
                        else
                        {
                            rstVisit = gson.fromJson(response.toString(), rstVisit.class);
                            refreshFragment(rstVisit);
                        }

                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        MyResponse.onErrorResponse(getActivity(), error);
                        progress.dismiss();
                        ExceptionHandler.HandlerGeneral(getActivity(), error);

                    }
                });
            }
        }
        else
        {
            Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Sends a Print event built like the close event. A reply only dismisses the progress dialog;
     * the visit and screen stay as they are.
     */
    public void PrintOrder()
    {
        final VisitEvent[] vVisitEvent = {new VisitEvent()};
        vVisitEvent[0].setEventType(VisitEventType.Print);
        vVisitEvent[0].setVisit_ID(rstVisit.getID());
        vVisitEvent[0].setVisitTimeStamp(rstVisit.getTimeStamp());
        if(rstVisit.getPosHeads().size()>0)
        {
            vVisitEvent[0].setPosHead_ID(rstVisit.getPosHeads().get(0).getID());
        }
        progress = ProgressDialog.show(getActivity(),getResources().getString(R.string.PrintOrder),getResources().getString(R.string.PrintOrder),true);
        VisitEventController.SendToServerAndResponse(getActivity(), vVisitEvent[0], new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MyResponse.onSuccessResponse(getActivity(),response);
                Gson gson= MyGson.Get();
                vVisitEvent[0] =gson.fromJson(response.toString(),VisitEvent.class);
                if(progress!=null && progress.isShowing())progress.dismiss();
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                MyResponse.onErrorResponse(getActivity(),error);
                if(progress!=null && progress.isShowing())progress.dismiss();
                ExceptionHandler.HandlerGeneral(getActivity(),error);
            }
        });
    }
    /**
     * Edits the person count in a number-only field filled with the current value. If
     * NumberString.ToInt throws, the catch runs before setPersonNo, so the count stays as it was
     * and no message is shown.
     */
    public void changePersonNumber()
    {
        final EditText textEdit = new EditText(getActivity());
        textEdit.setSelectAllOnFocus(true);
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        textEdit.setText(NumberString.ToString(rstVisit.getPersonNo()));
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.Enter_Person_Number));
        alert.setView(textEdit);
        alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = textEdit.getText().toString();
                try {
                    rstVisit.setPersonNo(NumberString.ToInt(text));
                    changedToEdit();
                    refreshFragment(rstVisit);
                }catch (Exception e)
                {    }

            }
        });
        alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = alert.create();
        // Asks for the soft keyboard once the dialog is on screen; asking earlier would find the
        // field not yet shown.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }
    /**
     * Remarks live on the first PosHead, so one is created and linked by visit ID when none
     * exists. That happens before the dialog opens, so the new PosHead stays in the list even if
     * the user cancels.
     */
    public void changeRemarks()
    {
        final EditText textEdit = new EditText(getActivity());
        textEdit.setSelectAllOnFocus(true);
        if(rstVisit.getPosHeads().size()<=0)
        {
            rstVisit.getPosHeads().add(new PosHead());
            rstVisit.getPosHeads().get(0).setRstVisit_ID(rstVisit.getID());
        }
        textEdit.setText(rstVisit.getPosHeads().get(0).getRemarks());
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.EditRemark));
        alert.setView(textEdit);
        alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                String text = textEdit.getText().toString();
                try {
                    rstVisit.getPosHeads().get(0).setRemarks(text);
                    changedToEdit();
                    refreshFragment(rstVisit);
                }catch (Exception e)
                {    }

            }
        });
        alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = alert.create();
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }
    /**
     * Does nothing when there is no PosHead or when the total after item discounts is not above 0.
     * Otherwise the dialog starts from the current base total, rate and discount value, and OK
     * copies back the rate and value held by the ViewRateValue view.
     */
    public void changediscount()
    {

        if(rstVisit.getPosHeads().size()!=0)
        {
            final PosHead vPosHead =rstVisit.getPosHeads().get(0);

            if(vPosHead.getTotalWithDiscItemOnly() > 0) {
                final ViewRateValue viewRateValue = new ViewRateValue(getActivity());
                viewRateValue.setValueBeforeRate(vPosHead.getTotalWithDiscItemOnly());
                viewRateValue.setRate(vPosHead.getDiscRate());
                viewRateValue.setValueAfterRate(vPosHead.getDiscValue());
                AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
                alert.setTitle(getString(R.string.Enter_disc_Rate));
                alert.setView(viewRateValue);
                alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try{
                            rstVisit.getPosHeads().get(0).setDiscRate(viewRateValue.getRate());
                            rstVisit.getPosHeads().get(0).setDiscValue(viewRateValue.getValueAfterRate());
                            changedToEdit();
                            refreshFragment(rstVisit);
                        }catch (Exception e)
                        {    }

                    }
                });
                alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                AlertDialog dialog = alert.create();
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog) {
                        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(viewRateValue.getEditTextRate(), InputMethodManager.SHOW_IMPLICIT);
                    }
                });
                dialog.show();
            }
        }

    }
    /**
     * Edits the visit's agent account and Mr. OK stores both and marks the visit edited, which
     * enables Send, but it does not redraw the screen.
     */
    public void changedAgentAndMr()
    {
        final AlertDialogAgentMr alertDialogAgentMr = new AlertDialogAgentMr ();
        alertDialogAgentMr.setAgent_ID(rstVisit.getAgentAcc_ID());
        alertDialogAgentMr.setMr(rstVisit.getMr());
        alertDialogAgentMr.setOkListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rstVisit.setAgentAcc_ID(alertDialogAgentMr.getAgent_ID());
                rstVisit.setMr(alertDialogAgentMr.getMr());
                changedToEdit();
            }
        });
        FragmentManager manger = ((Activity)getContext()).getFragmentManager();
        alertDialogAgentMr.show(manger, "Mydialog");
    }
    /**
     * Picks a salesman for the first PosHead, creating one as changeRemarks does when none exists.
     * The current salesman is preselected when it is found locally. OK with no selection leaves
     * the PosHead unchanged; a selection is cast to Salesman to read its ID.
     */
    public void changeSalesman()
    {
        final LookUpSalesman lookUpSalesman = new LookUpSalesman(getActivity());
        if(rstVisit.getPosHeads().size()<=0)
        {
            rstVisit.getPosHeads().add(new PosHead());
            rstVisit.getPosHeads().get(0).setRstVisit_ID(rstVisit.getID());
        }
        Salesman vSalesman =SalesmanController.findByID(getActivity(),rstVisit.getPosHeads().get(0).getSalesman_ID());
        if(vSalesman!=null)
        {
            lookUpSalesman.setValue(vSalesman);
        }
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(getString(R.string.changesalesman));
        alert.setView(lookUpSalesman);
        alert.setPositiveButton(R.string.OK,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                NameToShow nameToShow  = lookUpSalesman.getValue();
                if(nameToShow !=null)
                {
                    try{
                        rstVisit.getPosHeads().get(0).setSalesman_ID(((Salesman)nameToShow ).getID());
                        changedToEdit();
                        refreshFragment(rstVisit);
                    }catch (Exception e)
                    {    }
                }


            }
        });
        alert.setNegativeButton(R.string.cancel,new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        AlertDialog dialog = alert.create();
        dialog.show();
    }

    /**
     * Asks how to settle a visit that others changed, in a form chosen by the device profile's
     * concurrent-update option. Cancel in every form only redraws the local visit; isLastUpdate
     * stays false, so the next onResume asks again.
     */
    private  void callDialogForNotSync()
    {
        DialogInterface.OnClickListener vCancelClick=new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                refreshFragment(rstVisit);



            }
        };

        AlertDialog.Builder b = new AlertDialog.Builder(getActivity());
        b.setTitle(R.string.OtherPeopleChangeThisOrder);
        switch (GlobalVriable.getRstDeviceProfile().getOptReceiptConcurrentUpdate()) {
            case LetUserChoise:
                // Preselects the second choice, applying the server copy.
                int position = 1;
                String[] change = {getString(R.string.applyOrderFromMobile),getString(R.string.applyOrderFromServer),getString(R.string.JustSeenOrderFromServer)};
                // No item listener is given; the checked position is read from the dialog's list
                // when OK is pressed.
                b.setSingleChoiceItems(change, position, null);
                b.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        AlertDialog alert = (AlertDialog) dialogInterface;
                        int selected = alert.getListView().getCheckedItemPosition();
                        switch (selected)
                        {
                            // Keep the local copy: flag it as the last update so onResume stops
                            // asking, redraw, and send it over the server copy.
                            case 0:
                                rstVisit.setLastUpdate(true);
                                refreshFragment(rstVisit);
                                SendVisitToServer();
                                break;
                            // Take the server copy; refreshVisit replaces the local object.
                            case 1:
                                refreshVisit();
                                break;
                            // Only view the server copy. The local object is parked in
                            // hiddenrstVisit before the fetch replaces rstVisit, so the apply
                            // buttons can still restore it.
                            case 2:
                                hiddenrstVisit =rstVisit ;
                                refreshVisit();
                                break;
                        }

                    }
                });
                b.setNegativeButton(R.string.cancel,vCancelClick);
                break;
            // The server copy is forced; OK fetches it.
            case ForceServerRecipt:
                b.setMessage(getString(R.string.applyOrderFromServer));
                b.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        refreshVisit();
                    }
                });
                b.setNegativeButton(R.string.cancel,vCancelClick);

                break;
            // The local copy is forced; OK does the same as the first choice of the list form.
            case ForceLocalRecipt:
                b.setMessage(getString(R.string.applyOrderFromMobile));
                b.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        rstVisit.setLastUpdate(true);
                        refreshFragment(rstVisit);
                        SendVisitToServer();
                    }
                });
                b.setNegativeButton(R.string.cancel,vCancelClick);
                break;
        }
        dialogForNotSync= b.create();
        dialogForNotSync.show();
    }
    /**
     * Set when the table dialog opens and read by its OK listener to get the user's choices.
     */
    MyDialogAdditionalTables myDialogAdditionalTables;
    /**
     * Rebuilds the visit's table actions from the tables selected in the dialog, so unselected
     * tables drop out. Each table name is parsed as the action's code. An existing action for the
     * same table lends its ID, so that row is kept instead of added again. The visit is then sent
     * at once.
     */
    View.OnClickListener OkAdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(getActivity()!=null) {
                List<rstTableAction> oldrstTableAction = rstVisit.getRstTableActions();
                rstVisit.setRstTableActions(new ArrayList<rstTableAction>());
                for (AdditionalTables additionalTables : myDialogAdditionalTables.getListAdditionalTables()) {
                    if (additionalTables.isSelected()) {
                        rstTableAction vrstTableAction = new rstTableAction();
                        vrstTableAction.setCode(NumberString.ToInt(additionalTables.getName()));
                        vrstTableAction.setRstTable_ID(additionalTables.getId());
                        vrstTableAction.setRstVisit_ID(rstVisit.getID());
                        // Keep the ID of a table action that already existed for this table
                        for (rstTableAction item : oldrstTableAction) {
                            if (item.getRstTable_ID().equals(vrstTableAction.getRstTable_ID())) {
                                vrstTableAction.setID(item.getID());
                            }
                        }

                        rstVisit.getRstTableActions().add(vrstTableAction);
                    }
                }


                SendVisitToServer();
            }
        }

    };
    /**
     * Opens the table dialog for the visit's section, with every current table action listed as
     * selected and named by its code as text, so that OK can rebuild the list from it.
     */
    private View.OnClickListener AdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            myDialogAdditionalTables = new MyDialogAdditionalTables();
                myDialogAdditionalTables.setRstSection_ID(rstVisit.getRstSection_ID());


            myDialogAdditionalTables._OkListener = OkAdditionalTables;
            List<AdditionalTables> listadditionalTables=new ArrayList<AdditionalTables>();
            for(int i=0;i<rstVisit.getRstTableActions().size();i++)
            {
                AdditionalTables additionalTables = new AdditionalTables();
                additionalTables.setSelected(true);
                additionalTables.setId(rstVisit.getRstTableActions().get(i).getRstTable_ID());
                additionalTables.setName(String.valueOf(rstVisit.getRstTableActions().get(i).getCode()));
                listadditionalTables.add(additionalTables);
            }
            myDialogAdditionalTables.setListAdditionalTables(listadditionalTables);
            FragmentManager manger = getActivity().getFragmentManager();
            myDialogAdditionalTables.show(manger, "Mydialog");
        }
    };
    /**
     * Set when the section-and-tables dialog opens and read by its OK listener.
     */
    MyDialogAdditionalTablesSection myDialogAdditionalTablesSection;
    /**
     * Same as OkAdditionalTables, except that the visit first takes the section chosen in the
     * dialog. Existing table-action IDs are matched by table ID in the same way.
     */
    View.OnClickListener OkAdditionalTablesSection = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if(getActivity()!=null) {
                rstVisit.setRstSection_ID(myDialogAdditionalTablesSection.getRstSection_ID());
                List<rstTableAction> oldrstTableAction = rstVisit.getRstTableActions();
                rstVisit.setRstTableActions(new ArrayList<rstTableAction>());
                for (AdditionalTables additionalTables : myDialogAdditionalTablesSection.getListAdditionalTables()) {
                    if (additionalTables.isSelected()) {
                        rstTableAction vrstTableAction = new rstTableAction();
                        vrstTableAction.setCode(NumberString.ToInt(additionalTables.getName()));
                        vrstTableAction.setRstTable_ID(additionalTables.getId());
                        vrstTableAction.setRstVisit_ID(rstVisit.getID());
                        for (rstTableAction item : oldrstTableAction) {
                            if (item.getRstTable_ID().equals(vrstTableAction.getRstTable_ID())) {
                                vrstTableAction.setID(item.getID());
                            }
                        }

                        rstVisit.getRstTableActions().add(vrstTableAction);
                    }
                }


                SendVisitToServer();
            }
        }

    };

    /**
     * Same as the AdditionalTables listener, but opens the dialog that also lets the user change
     * the section, starting from the visit's current section.
     */
    private View.OnClickListener AdditionalTablesSection = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            myDialogAdditionalTablesSection = new MyDialogAdditionalTablesSection();
            myDialogAdditionalTablesSection.setRstSection_ID(rstVisit.getRstSection_ID());


            myDialogAdditionalTablesSection._OkListener = OkAdditionalTablesSection;
            List<AdditionalTables> listadditionalTables=new ArrayList<AdditionalTables>();
            for(int i=0;i<rstVisit.getRstTableActions().size();i++)
            {
                AdditionalTables additionalTables = new AdditionalTables();
                additionalTables.setSelected(true);
                additionalTables.setId(rstVisit.getRstTableActions().get(i).getRstTable_ID());
                additionalTables.setName(String.valueOf(rstVisit.getRstTableActions().get(i).getCode()));
                listadditionalTables.add(additionalTables);
            }
            myDialogAdditionalTablesSection.setListAdditionalTables(listadditionalTables);
            FragmentManager manger = getActivity().getFragmentManager();
            myDialogAdditionalTablesSection.show(manger, "Mydialog");
        }
    };
}
