/*
 * Shows each table as a card whose height and label size scale with size_table and whose color
 * follows its status, and turns taps into order or reservation screens. A tap or menu choice
 * stores the row in shared fields (index, indexbig). GetTableStateAndCheck then fetches that
 * table's state from the server behind a progress dialog. CheckTableState compares the result with
 * the local rstTable, and either builds a new rstVisit or loads a stored one through
 * openVisitFragment. Screens open through the host activity cast to ReplaceFragment. When a visit
 * turns out to be closed, the ChangeParent callback asks the owner to reload table statuses.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.PosHeadController;
import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTables;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.ReplaceFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.json.JSONObject;

public class TableAdapter extends RecyclerView.Adapter<TableAdapter.TableViewHolder> {

    /**
     * Used for dialogs, resource lookups and the fragment manager, and cast to MainActivity in the
     * constructor.
     */
    Activity activity;
    List<rstTable> listTable;
    /**
     * Holds the most recently inflated item view; it is read only for its Context and resources,
     * so any inflated row serves.
     */
    View v;
    ReplaceFragment replaceFragment;
    /**
     * Position of the last tapped or long-pressed table. showPopupMenu, the menu listener and the
     * openNew methods all read listTable.get(index), so it must be set before any of them runs.
     */
    int index;
    TableViewHolder indexbig;
    /**
     * Set by each state request; both the success and error callbacks dismiss it.
     */
    ProgressDialog progress;

    /**
     * Card height in dp; the label text size is one third of this value in sp.
     */
    float size_table;

    ChangeParent changeParent;

    /**
     * The activity must be a MainActivity, or the cast throws ClassCastException; pChangeParent is
     * kept for the closed-visit dialog.
     */
    public TableAdapter(List<rstTable> listTable, Activity activity, float size_table,ChangeParent pChangeParent) {
        super();
        this.listTable = listTable;
        this.activity = activity;
        replaceFragment = (MainActivity) activity;
        this.size_table = size_table;
        this.changeParent = pChangeParent;
    }

    @Override
    public TableViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_table, viewGroup, false);
        return new TableViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TableViewHolder tableViewHolder, final int position) {
        int size_table_pix;
        // Converts dp to pixels, rounding to the nearest pixel: size_table 60 at density 2.0 gives
        // (int)(120 + 0.5) = 120 px.
        float scale = v.getContext().getResources().getDisplayMetrics().density;
        size_table_pix = (int) (size_table * scale + 0.5f);

        tableViewHolder.cv.getLayoutParams().height = size_table_pix;
        tableViewHolder.cv.requestLayout();
        // For example, a size_table of 60 gives 20 sp label text.
        tableViewHolder.tableName.setTextSize(TypedValue.COMPLEX_UNIT_SP, size_table / 3);
        tableViewHolder.tableName.setText(String.valueOf(listTable.get(position).getCode()));

        // Five statuses map to card colors; the default branch leaves the background as it is.
        switch (listTable.get(position).getStatus()) {
            case Avaliable:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table));
                break;
            case Reserved:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_with_reserve));
                break;
            case Opened:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_with_order));
                break;
            case Onpayment:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_with_account_check));
                break;
            case Disabled:
                tableViewHolder.cv.setCardBackgroundColor(v.getResources().getColor(R.color.color_with_statut_table_without_servie));
                break;
            default:
                break;
        }


        // Returning true consumes the long press, so the plain click listener does not also fire.
        tableViewHolder.cv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                index = position;
                indexbig = tableViewHolder;
                showPopupMenu(tableViewHolder.cv, tableViewHolder);
                return true;
            }
        });
        tableViewHolder.cv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                index = position;
                indexbig = tableViewHolder;
                // A table with no status or any status other than Reserved goes straight to the
                // server check as an ordinary order; a reserved table shows its menu first.
                if (listTable.get(position).getStatus() == null || !listTable.get(position).getStatus().equals(TableStatus.Reserved))
                {
                    GetTableStateAndCheck(listTable.get(position),false);
                }
                else
                {
                    showPopupMenu(tableViewHolder.cv, tableViewHolder);
                }

            }
        });
    }

    /**
     * Only Avaliable and Reserved tables get a menu; for any other status the method returns
     * without showing anything.
     */
    private void showPopupMenu(View view, TableViewHolder tableViewHolder) {
        if (!listTable.get(index).getStatus().equals(TableStatus.Avaliable) && !listTable.get(index).getStatus().equals(TableStatus.Reserved)) return;
        PopupMenu popup = new PopupMenu(v.getContext(), view);
        MenuInflater inflater = popup.getMenuInflater();
        Menu men = popup.getMenu();
        if (listTable.get(index).getStatus().equals(TableStatus.Avaliable)) {
            inflater.inflate(R.menu.menu_choice_for_table_avaliable, men);
        } else {
            inflater.inflate(R.menu.menu_choice_for_table_reserve, men);
        }
        // The listener works on the shared index, not on the holder's position, so index must
        // already point at this row.
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(tableViewHolder, v.getContext()));
        popup.show();
    }

    /**
     * Order entries call GetTableStateAndCheck with Reserve false, and the two reservation entries
     * call it with true. Multi-table ordering skips the server check and opens its dialog
     * directly.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        TableViewHolder ViewHolderSelect;
        Context context;

        public MyMenuItemClickListener(TableViewHolder tableViewHolder, Context pcontext) {

            this.ViewHolderSelect = tableViewHolder;
            this.context = pcontext;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_Add_New_Order:
                    GetTableStateAndCheck(listTable.get(index),false);

                    return true;
                case R.id.action_Add_New_Order_Multi_Tables:
                    openNewOrderMultiTables();
                    return true;
                case R.id.action_Add_New_Order_Reserve:
                    GetTableStateAndCheck(listTable.get(index),false);
                    return true;
                case R.id.action_Reserve_Information:
                    GetTableStateAndCheck(listTable.get(index),true);
                    return true;
                case R.id.action_Reserve_Table:
                    GetTableStateAndCheck(listTable.get(index),true);
                    return true;
                default:
                    return false;
            }
        }
    }

    /**
     * Builds an unsaved visit with one table action linking the selected table by code and ID,
     * places it in the table's section and flags it for sending before opening "Visit".
     */
    public void openNewOrder() {
        rstVisit vrstVisit = new rstVisit();
        rstTableAction vrstTableAction = new rstTableAction();
        rstTable prsTable = listTable.get(index);
        vrstTableAction.setCode(prsTable.getCode());
        vrstTableAction.setRstTable_ID(prsTable.getID());
        vrstVisit.getRstTableActions().add(vrstTableAction);
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());
        vrstVisit.setRstSection_ID(prsTable.getRstSection_ID());
        vrstVisit.setHaveToSend(true);

        replaceFragment.openFragment("Visit", "content", null,vrstVisit);
    }

    /**
     * Works like openNewOrder, but also tags the action with the device profile's reserve action
     * type and opens "ReserveVisit" instead.
     */
    public void openNewReserve() {
        rstVisit vrstVisit = new rstVisit();
        rstTableAction vrstTableAction = new rstTableAction();
        rstTable prsTable = listTable.get(index);
        vrstTableAction.setCode(prsTable.getCode());
        vrstTableAction.setRstTable_ID(prsTable.getID());
        vrstTableAction.setRstTableActionType_ID(GlobalVriable.getRstDeviceProfile().getReserveTableActionType_ID());

        vrstVisit.getRstTableActions().add(vrstTableAction);
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());
        vrstVisit.setRstSection_ID(prsTable.getRstSection_ID());
        vrstVisit.setHaveToSend(true);

        replaceFragment.openFragment("ReserveVisit", "content", null,vrstVisit);
    }

    /**
     * Seeds a visit with the selected table and pre-selects it in the additional-tables dialog.
     * Only when OK is pressed does it rebuild the visit's actions and open "Visit".
     */
    public void openNewOrderMultiTables() {
        final rstVisit vrstVisit = new rstVisit();
        rstTableAction vrstTableAction = new rstTableAction();
        rstTable prsTable = listTable.get(index);
        vrstTableAction.setCode(prsTable.getCode());
        // The table ID is stored as the action's own ID here, so the loop below hands the dialog
        // that table ID as the entry's id.
        vrstTableAction.setID(prsTable.getID());
        vrstTableAction.setRstVisit_ID(vrstVisit.getID());

        vrstVisit.getRstTableActions().add(vrstTableAction);
        vrstVisit.setRstSection_ID(prsTable.getRstSection_ID());


        final MyDialogAdditionalTables myDialogAdditionalTables = new MyDialogAdditionalTables();
        myDialogAdditionalTables.setRstSection_ID(prsTable.getRstSection_ID());
        View.OnClickListener OkAdditionalTables = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no activity the OK press does nothing.
                if (activity == null) return;
                // Clearing first drops the seed action, so only entries still selected in the
                // dialog become actions; deselecting every table gives a visit with no table
                // actions.
                vrstVisit.getRstTableActions().clear();
                for (AdditionalTables p : myDialogAdditionalTables.getListAdditionalTables()) {
                    if (!p.isSelected()) continue;
                    rstTableAction vrstTableAction = new rstTableAction();
                    // The table code is recovered by parsing the entry's name back into a number.
                    vrstTableAction.setCode(NumberString.ToInt(p.getName()));
                    vrstTableAction.setRstTable_ID(p.getId());
                    vrstTableAction.setRstVisit_ID(vrstVisit.getID());
                    vrstVisit.getRstTableActions().add(vrstTableAction);
                }
                vrstVisit.setHaveToSend(true);
                replaceFragment.openFragment("Visit", "content", null,vrstVisit);
            }
        };
        myDialogAdditionalTables._OkListener = OkAdditionalTables;

        List<AdditionalTables> listadditionalTables = new ArrayList<>();

        // This loop sees only the one seed action, so the dialog opens with the current table
        // already selected.
        for (int j = 0; j <vrstVisit.getRstTableActions().size(); j++) {
            AdditionalTables p = new AdditionalTables();
            p.setSelected(true);
            p.setId(vrstVisit.getRstTableActions().get(j).getID());
            p.setName(String.valueOf(vrstVisit.getRstTableActions().get(j).getCode()));
            listadditionalTables.add(p);
        }
        myDialogAdditionalTables.setListAdditionalTables(listadditionalTables);
        // Uses the framework FragmentManager from android.app that this dialog's show call
        // receives.
        FragmentManager manger = activity.getFragmentManager();
        myDialogAdditionalTables.show(manger,"Mydialog");
    }

    @Override
    public int getItemCount() {
        // A null list shows as zero rows instead of failing.
        if (listTable == null)
            return 0;
        return listTable.size();
    }


    /**
     * Caches the card and label lookups so binding does not search the view tree again.
     */
    public static class TableViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView tableName;

        TableViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cardviewTable);
            tableName = itemView.findViewById(R.id.Table_Name);

        }
    }


    /**
     * Shows an indeterminate progress dialog, then asks the server for this table's current state.
     * The table ID must parse as a UUID, or UUID.fromString throws IllegalArgumentException. The
     * Reserve flag is carried unchanged into CheckTableState.
     */
    private void GetTableStateAndCheck(final rstTable prstTable, final boolean Reserve ){

        progress = ProgressDialog.show(activity, activity.getResources().getString(R.string.CheckTableState),
                activity.getResources().getString(R.string.CheckTableState), true);
        TableStateController.GetFromServerAndResponse(activity, UUID.fromString(prstTable.getID()), new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The shared response handler runs first; the dialog is then closed and the JSON
                // is parsed into a TableState for comparison.
                MyResponse.onSuccessResponse(activity,response);
                progress.dismiss();
                Gson gson = MyGson.Get();
                TableState vTableState = gson.fromJson(response.toString(), TableState.class);
                CheckTableState(vTableState,prstTable,Reserve);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On failure the dialog closes and the error is reported, and no screen is opened.
                MyResponse.onErrorResponse(activity,error);
                progress.dismiss();
                ExceptionHandler.HandlerGeneral(activity, error);
            }
        });
    }
    /**
     * Server Avaliable with local Avaliable starts a new order or reserve. Server Avaliable with
     * local not Avaliable opens the locally known visit and checks whether it was closed.
     * Otherwise, if both sides share a visit ID, that visit opens with a staleness check. If they
     * differ, the user is asked first. A state with no visit, such as a disabled table, opens
     * nothing.
     */
    private void CheckTableState(TableState pTableStateFromServer ,rstTable prstTableFromLocal,boolean Reserve){


        if (pTableStateFromServer.getStatus().equals(TableStatus.Avaliable))
        {
            if (prstTableFromLocal.getStatus().equals(TableStatus.Avaliable))
            {
                if (Reserve) {
                    openNewReserve();
                } else {
                    openNewOrder();
                }
            }
            else
            {
                // Passes the locally known visit ID with pISCheckClosEVisit true, so
                // openVisitFragment warns if that visit already has a code.
                openVisitFragment(prstTableFromLocal.getRstVisit_ID(),pTableStateFromServer,Reserve,true);
            }
        }
        else if (pTableStateFromServer.getRstVisit_ID() != null)
        {
            // equals is called on the server's ID, so a null local visit ID counts as different
            // and leads to the dialog.
            if(pTableStateFromServer.getRstVisit_ID().equals(prstTableFromLocal.getRstVisit_ID()))
            {
                openVisitFragment(pTableStateFromServer.getRstVisit_ID(),pTableStateFromServer,Reserve,false);
            }
            else
            {
                ShowDiliogForOtherPeopleChangeTableState(pTableStateFromServer,prstTableFromLocal,Reserve);
            }

        }
    }
    /**
     * setCancelable(false) forces a button choice. Continue opens the server's visit with the
     * timestamp check, and Cancel only dismisses.
     */
    public void ShowDiliogForOtherPeopleChangeTableState(final TableState pTableState,final rstTable prsTable,final boolean Reserve ){
        String message = activity.getResources().getString(R.string.thisTableChanged);
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.Continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        openVisitFragment(pTableState.getRstVisit_ID(),pTableState,Reserve,false);
                    }
                })
                .setNegativeButton(R.string.Cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
    /**
     * Continue asks the owner to reload all table statuses. Showing this dialog does not stop
     * openVisitFragment from going on to open the visit.
     */
    public void ShowDiliogForOtherPeopleCloseVisit(){
        String message = activity.getResources().getString(R.string.thisTableClosed);
        new AlertDialog.Builder(activity).setMessage(message).setCancelable(false)
                .setPositiveButton(R.string.Continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        changeParent.getTablesStatusAndRefresh();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();
    }
    /**
     * Implemented by the owner of the adapter so it can refetch and rebind table statuses.
     */
    public interface ChangeParent{
        void getTablesStatusAndRefresh();
    }
    /**
     * Loads the visit from local storage. If it is absent, a placeholder with only that ID is
     * made, flagged NoVisit and LastUpdate false. With pISCheckClosEVisit true, only the closed
     * check runs. Otherwise setLastUpdate(false) marks the visit stale.
     */
    public void openVisitFragment(String rstVisit_ID,TableState pTableState,boolean Reserve,boolean pISCheckClosEVisit){
        rstVisit vrstVisit =  rstVisitController.find(activity,rstVisit_ID);
        if (vrstVisit == null)
        {
            vrstVisit = new rstVisit();
            vrstVisit.setID(rstVisit_ID);
            vrstVisit.setLastUpdate(false);
            vrstVisit.setNoVisit(true);
        }
        else
        {
            if (pISCheckClosEVisit)
            {
                // A non-null code other than zero is what triggers the closed-visit warning; a
                // null or zero code opens silently.
                if (vrstVisit.getCode() != null && !vrstVisit.getCode().equals(0))
                {
                    ShowDiliogForOtherPeopleCloseVisit();
                }
            }
            else
            {
                // A server timestamp that differs from the local one marks the visit stale. A null
                // or equal timestamp falls through to the PosHead comparison.
                if (pTableState.getRstVisit_TimeStamp() == null || pTableState.getRstVisit_TimeStamp().equals(vrstVisit.getTimeStamp())) {
                    PosHead vPosHead = PosHeadController.findByrstVisit_ID(activity,pTableState.getRstVisit_ID());
                    // When both the server and local storage have a PosHead, a different ID or
                    // timestamp marks the visit stale. For example, server P1 against local P2
                    // gives LastUpdate false. If either side has none, the flag stays as loaded.
                    if (vPosHead != null && pTableState.getPosHead_ID() != null) {
                        if (!pTableState.getPosHead_ID().equals(vPosHead.getID())
                                || !pTableState.getPosHead_TimeStamp().equals(vPosHead.getTimeStamp())) {
                            vrstVisit.setLastUpdate(false);
                        }
                    }
                }
                else
                {
                    vrstVisit.setLastUpdate(false);
                }
            }

        }
        // Reserve chooses "ReserveVisit" over "Visit"; both open into "content" with the same
        // visit object.
        if (Reserve) {
            replaceFragment.openFragment("ReserveVisit", "content", null,vrstVisit);
        } else {
            replaceFragment.openFragment("Visit", "content", null,vrstVisit);
        }
    }
    /**
     * Copies into a fresh list so later changes to the caller's list do not reach the adapter,
     * then rebinds every row.
     */
    public void updateList(List<rstTable> prstTable) {
        listTable = new ArrayList<>();
        listTable.addAll(prstTable);
        notifyDataSetChanged();
    }
}
