/*
 * Shows the buttons of one POS button group read from ObjectBox and picks one of two screens from
 * them. Buttons are loaded in RowOrder; item buttons are turned into PosItemHelper entries holding
 * their Mat, and sub-group buttons take their labels and image from the group they open. If there
 * is any item button, a list of items with accept and cancel buttons is shown, and accept merges
 * the items into the visit's first PosHead before going back to the visit screen. Otherwise a grid
 * of group buttons is shown, sized to the screen width and rebuilt when the configuration changes.
 * The search box filters whichever list is on screen by its Arabic or English name.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.Adapter.PosButtonAdapter;
import com.elrorix.Mizan_Android_Rest.Adapter.PosItemHelperAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosButton;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup;
import com.elrorix.Mizan_Android_Rest.Model.PosButtonGroup_;
import com.elrorix.Mizan_Android_Rest.Model.PosButton_;
import com.elrorix.Mizan_Android_Rest.Model.PosHead;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.PosItemHelper;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class PosButtonFragment extends Fragment implements PosItemHelperAdapter.ChangeParent, SearchView.OnQueryTextListener {
    /**
     * Root view from onCreateView; loadRecycle finds the RecyclerView inside it, so it must be set
     * before loadRecycle runs.
     */
    View v;
    private List<PosButton> listPosButtons;
    /**
     * Id of the group whose buttons are listed; stays null when the fragment has no arguments.
     */
    public String IdSelect;
    /**
     * Set to 1 when the item screen is shown and left at 0 for the grid; onConfigurationChanged
     * reads it.
     */
    int Kind = 0;
    rstVisit vrstVisit;
    PosButtonAdapter posButtonAdapter;
    /**
     * Full list of helpers for item buttons; search hands filtered copies to the adapter and never
     * shrinks this list.
     */
    private List<PosItemHelper> listPosItemHelpe = new ArrayList<>();
    PosItemHelperAdapter posItemHelperAdapter;
    Button aceept, cancel;
    Box<Mat> MatBox;



    public PosButtonFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        setHasOptionsMenu(true);


        Bundle bundle = getArguments();
        if (bundle != null) {
            // The GlobalVriable default is used only when arguments exist but lack "Select_Id".
            IdSelect = getArguments().getString("Select_Id", GlobalVriable.getPosButtonGroup_ID());
            vrstVisit = (rstVisit) bundle.getSerializable("rstVisit");
        }


        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<PosButton> PosButtonBox = boxStore.boxFor(PosButton.class);
        MatBox = boxStore.boxFor(Mat.class);

        Box<PosButtonGroup> PosButtonGroupBox = boxStore.boxFor(PosButtonGroup.class);


        // Buttons of the selected group sorted by RowOrder; the grid and the item list keep this
        // order.
        listPosButtons = PosButtonBox.query().equal(PosButton_.PosButtonGroup_ID, IdSelect).order(PosButton_.RowOrder).build().find();

        for (int i = 0; i < listPosButtons.size(); i++) {
            // Kind 1 is an item button; anything else points to a sub-group
            if (listPosButtons.get(i).getKind() == 1) {
                PosItemHelper posItemHelper = new PosItemHelper();
                posItemHelper.setMat_ID(listPosButtons.get(i).getMat_ID());

                // Each helper keeps its Mat so the list row and the name search can read it.
                Mat mat = MatBox.query().equal(Mat_.ID, posItemHelper.getMat_ID()).build().findUnique();
                posItemHelper.setMat(mat);
                listPosItemHelpe.add(posItemHelper);
            } else {
                // Sub-group buttons are shown and searched by their own NameA, NameE and image, so
                // these are copied from the target group.
                PosButtonGroup posButtonGroup = PosButtonGroupBox.query().equal(PosButtonGroup_.ID, listPosButtons.get(i).getSubPosButtonGroup_ID()).build().findUnique();
                listPosButtons.get(i).setNameA(posButtonGroup.getNameA());
                listPosButtons.get(i).setNameE(posButtonGroup.getNameE());
                listPosButtons.get(i).setImage(posButtonGroup.getImage());
            }

        }

        // Even one item button turns the whole group into the item screen; sub-group buttons in it
        // are then not shown.
        if (listPosItemHelpe.size() > 0) {
            Kind = 1;
            ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.Items));
            v = inflater.inflate(R.layout.fragment_items, container, false);

            aceept = v.findViewById(R.id.Aceept);
            cancel = v.findViewById(R.id.Cancel);
            RecyclerView rv = v.findViewById(R.id.rv);
            // This fragment is the ChangeParent callback; its changeForDialog does nothing.
            posItemHelperAdapter = new PosItemHelperAdapter(listPosItemHelpe, getActivity(), this);
            rv.setAdapter(posItemHelperAdapter);

            LinearLayoutManager lm = new LinearLayoutManager(getActivity());
            rv.setLayoutManager(lm);


            aceept.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {


                    // The merge uses the whole list built above, so items hidden by a search are
                    // added too.
                    // Items always go on the first PosHead of the visit. One is created and tied
                    // to the visit when there is none.
                    if (vrstVisit.getPosHeads().size() <= 0) {
                        vrstVisit.getPosHeads().add(new PosHead());
                        vrstVisit.getPosHeads().get(0).setRstVisit_ID(vrstVisit.getID());
                    }

                    // Passes the head's current items and every helper to
                    // PosHead.add_PosItem_List_With_Compare.
                    PosHead.add_PosItem_List_With_Compare(getContext(), vrstVisit.getPosHeads().get(0).getPosItems(), listPosItemHelpe);
                    // Every item on the head, old or new, gets the head's ID as its PosHead_ID.
                    for (PosItem item : vrstVisit.getPosHeads().get(0).getPosItems()
                    ) {
                        item.setPosHead_ID(vrstVisit.getPosHeads().get(0).getID());
                    }
                    // The visit is flagged as edited before it is handed back to the visit screen.
                    vrstVisit.setEdit(true);
                    ((MainActivity) getActivity()).openFragment("VisitFromPosButton",
                            "content1", null, vrstVisit);
                }
            });


            // Cancel goes back to the same visit without merging, so the choices made here are
            // dropped.
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ((MainActivity) getActivity()).openFragment("VisitFromPosButton",
                            "content1", null, vrstVisit);
                }
            });
        } else {
            ((MainActivity) getActivity()).setActionBarTitle(
                    getResources().getString(R.string.Categories));
            v = inflater.inflate(R.layout.fragment_categories, container, false);
            loadRecycle();
        }

        return v;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Cleared first so menu items already added by the activity or an earlier fragment are not
        // shown twice.
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_mat, menu);
        MenuItem menuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) menuItem.getActionView();

        searchView.setOnQueryTextListener(this);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed with no action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void changeForDialog(boolean b) {

    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only the grid depends on the screen width; the item list keeps its linear layout.
        if (Kind != 1) {
            loadRecycle();
        }
    }


    public void loadRecycle() {
        // Button width in dp, used both for the adapter and for the column count.
        Float sizePosButton = localization.getSize_PosButton();
        RecyclerView rv = v.findViewById(R.id.rv);
        posButtonAdapter = new PosButtonAdapter(listPosButtons, getActivity(), vrstVisit, sizePosButton);
        rv.setAdapter(posButtonAdapter);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = rv.getResources().getDisplayMetrics().density;
        float dpWidth = outMetrics.widthPixels / density;

        // Fit as many buttons per row as the screen width allows
        int newSpanCount = (int) Math.floor(dpWidth / sizePosButton);
        // With a width of 1080 px at density 2.625, dpWidth is about 411.4; with a button size of
        // 120 that gives floor(3.43) = 3 columns.
        GridLayoutManager lm = new GridLayoutManager(getActivity(), newSpanCount);
        rv.setLayoutManager(lm);
    }

    @Override
    public boolean onQueryTextSubmit(String query) {


        // Returning false leaves submit to the SearchView; filtering already happens on every text
        // change.
        return false;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // Same test that chose the screen in onCreateView, so the filter works on the list that is
        // shown.
        if (listPosItemHelpe.size() > 0) {
            List<PosItemHelper> TempListPosItemHelpers = new ArrayList<>();
            for (PosItemHelper item : listPosItemHelpe
            ) {
                // contains is case-sensitive; empty text matches every name, so clearing the
                // search brings back the whole list.
                if (item.getMat().getNameA().contains(newText) || item.getMat().getNameE().contains(newText)) {
                    TempListPosItemHelpers.add(item);
                }
            }
            if (posItemHelperAdapter != null) {
                // The adapter gets only the filtered copy, and the null check skips filtering when
                // no adapter is set.
                posItemHelperAdapter.updateList(TempListPosItemHelpers);
            }
        } else {
            List<PosButton> TempListPosButton = new ArrayList<>();
            for (PosButton item : listPosButtons
            ) {
                if (item.getNameA().contains(newText) || item.getNameE().contains(newText)) {
                    TempListPosButton.add(item);
                }
            }
            if (posButtonAdapter != null) {
                posButtonAdapter.updateList(TempListPosButton);
            }
        }



        // True tells the SearchView the change was handled here.
        return true;
    }
}
