/*
 * Shows the tables of one restaurant section as a grid, read from the local ObjectBox store after
 * table statuses from the server are merged in. Each resume, and the refresh menu action when
 * online, calls getTablesStatusAndRefresh, which requests the statuses for the section.
 * UpdateTableStatus writes them into the stored rstTable rows, and refresh rebuilds the adapter
 * and grid from the store. A failed request still rebuilds the grid from what is stored. A search
 * view filters the shown tables by code, and TableAdapter receives this fragment as its
 * ChangeParent callback.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.ProgressDialog;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Adapter.TableAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.TableStateController;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.TableState;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class TableFragment extends Fragment implements SearchView.OnQueryTextListener,TableAdapter.ChangeParent{





    /**
     * Section key read from the "rstSection_id" argument; every store query and server request is
     * limited to it.
     */
    String rstSection_id;

    RecyclerView rv;
    View v;
    /**
     * The full stored list for the section in Code order; search filtering builds sublists from it
     * and leaves it whole.
     */
    List<rstTable> tableList;
    TableAdapter tableAdapter;
    boolean state = true;
    /**
     * Cell width in dp used to work out the column count; 0 means it has not yet been read from
     * localization.
     */
    float size_table = 0;

    static Calendar lastUpdate = null;

    long rangeUpdate = 10*1000;
    private int mPtrCount = 0;
     @Override
     public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
         setHasOptionsMenu(true);

        Log.e("er","one create");
         Log.e("er", Calendar.getInstance().getTime().toString());
         super.onCreate(savedInstanceState);
         // The fragment must be created with arguments that hold "rstSection_id".
         rstSection_id=this.getArguments().getString("rstSection_id");

         v=inflater.inflate(R.layout.fragment_table, container, false);

         return v;
     }

     @Override
     public void onResume() {
         super.onResume();

             // Statuses are fetched on every resume, so each return to this screen asks the server
             // again.
             getTablesStatusAndRefresh();
     }

    @Override
    public void onStart() {
        super.onStart();

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_section_tables, menu);

        MenuItem item = menu.findItem(R.id.action_search);

        // The action view is the SearchView that sends each typed change to onQueryTextChange.
        SearchView searchView = (SearchView) item.getActionView();
        searchView.setOnQueryTextListener(this);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        if (item.getItemId() == R.id.action_refreshStatusTables) {

            if (!localization.getWork_Mode().equals("offline"))
                getTablesStatusAndRefresh();
            else
                Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();

        }

        return true;
    }

    /**
     * Declared by TableAdapter.ChangeParent, so the adapter can also start a reload through the
     * this passed to it in refresh. Nothing is sent while the fragment has no activity.
     */
    @Override
    public void getTablesStatusAndRefresh(){

        if(getActivity()!=null){

            progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.RefreshStatusTables),
                    getResources().getString(R.string.RefreshStatusTables), true);

            TableStateController.GetFromServerAndResponse(getActivity(), rstSection_id,
                    new Response.Listener<JSONArray>() {
                        @Override
                        public void onResponse(JSONArray response) {

                            MyResponse.onSuccessResponse(getActivity(),response);

                            if (progress != null && progress.isShowing())
                                progress.dismiss();

                            Type listType = new TypeToken<List<TableState>>() {}.getType();

                            List<TableState> listTablesStatus = MyGson.Get().fromJson(response.toString(), listType);

                            // The parsed statuses are merged into the store, which then redraws
                            // the grid.
                            UpdateTableStatus(listTablesStatus);
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            MyResponse.onErrorResponse(getActivity(),error);

                            if (progress != null && progress.isShowing())
                                progress.dismiss();

                            ExceptionHandler.HandlerGeneral(getActivity(), error);

                            // Without new statuses, the grid is still rebuilt from the tables
                            // already stored.
                            refresh();
                        }
                    }
            );
        }
    }


    private void UpdateTableStatus(List<TableState> listTablesStatus) {

        // A reply that comes after the fragment left its activity is dropped; the next resume
        // asks again.
        if (getActivity() == null) return;
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

        // Loads the section's stored tables; these objects are changed in place and then written
        // back together.
        tableList = rstTableBox.query().equal(rstTable_.rstSection_ID, rstSection_id ).order(rstTable_.Code).build().find();

        //Apply the server statuses to the local tables
        for (TableState tableState : listTablesStatus) {

            // Each server status is matched to a table by ID, and the break stops at the first
            // match. Tables with no status in the reply keep their stored values, and statuses
            // that name no stored table are ignored.
            for (rstTable rstTable : tableList) {

                //If Tables have table status
                if (tableState.getRstTable_ID().equals(rstTable.getID())) {

                    // Only a server move from occupied back to available is checked. For example,
                    // if the server says Avaliable while the table is stored as Opened with a
                    // visit whose Code is null, the break leaves the table Opened with its visit.
                    // If the visit is not found, or it has a Code, the server values are taken.
                    if(tableState.getStatus().equals(TableStatus.Avaliable) && (rstTable.getStatus().equals(TableStatus.Reserved) || rstTable.getStatus().equals(TableStatus.Opened)) ) {

                        //A visit created locally has no Code yet, so the local status is kept.
                        rstVisit vrstVisit = rstVisitController.find(getActivity(), rstTable.getRstVisit_ID());

                        if (vrstVisit != null && vrstVisit.getCode() == null)
                            break;

                        rstTable.setRstVisit_ID(tableState.getRstVisit_ID());
                        rstTable.setStatus(tableState.getStatus());
                    }
                    else
                        {
                        // Every other case takes the server's visit ID and status as they are.
                        rstTable.setRstVisit_ID(tableState.getRstVisit_ID());
                            rstTable.setStatus(tableState.getStatus());
                        }
                    break;
                }
            }
        }

        // Every section table is written back, changed or not, before refresh reads them again.
        rstTableBox.put(tableList);
        refresh();

    }

    public void refresh() {

        if (getActivity() != null) {

            BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            tableList = rstTableBox.query().equal(rstTable_.rstSection_ID, rstSection_id).order(rstTable_.Code).build().find();

            // The size is read from localization only once for each fragment instance.
            if (size_table==0) {
                size_table = localization.getSize_Table();
            }

            tableAdapter = new TableAdapter(tableList, getActivity(),size_table,this);
            rv=v.findViewById(R.id.rvTable);
            rv.setAdapter(tableAdapter);

            Display display = getActivity().getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics ();
            display.getMetrics(outMetrics);

            float density  = rv.getResources().getDisplayMetrics().density;
            float dpWidth  = outMetrics.widthPixels / density;

            // Columns are the screen width in dp divided by the cell size, rounded down. For
            // example, 1080 px at density 2.625 gives about 411 dp, and with size_table 100 that
            // is floor(4.11) = 4 columns.
            int newSpanCount = (int) Math.floor(dpWidth / size_table);

            GridLayoutManager lm = new GridLayoutManager(getActivity(),newSpanCount);
            rv.setLayoutManager(lm);

        }

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebuilds the grid so the column count follows the new screen width.
        refresh();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView; filtering already happens on
        // each change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Ignored until refresh has built an adapter and filled tableList.
        if (tableAdapter!=null){

            List<rstTable> TempListrstTable = new ArrayList<>();

            for (rstTable item : tableList)
            {
                // Matches on a substring of the code's text, so "1" keeps codes 1, 10 and 21, and
                // an empty query keeps every table.
                if (item.getCode().toString().contains(newText))
                    TempListrstTable.add(item);
            }

            tableAdapter.updateList(TempListrstTable);

        }
        return true;
    }

    /**
     * Progress dialog for the current status request, closed by either listener.
     */
    private ProgressDialog progress;
}
