/*
 * A picker that leaves the search to its owner: the owner sets the names, title, search text and
 * both listeners before showing it, reads getChecked or getNameToSearch inside those listeners,
 * and answers a search with refresh. The adapter exists only once onCreateDialog has run, so a
 * list given earlier is only stored and shown at creation, while refresh afterwards redraws the
 * rows in place.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The pick list of a LookUp: a search field with a search button over the list of names. A tap on
 * a name sets getChecked and calls _ChoiceItem; the search button keeps the typed text in
 * getNameToSearch and calls _ChangeNameToSearch, after which the owner calls refresh. Cancel
 * calls _ChoiceItem with getChecked at -1.
 */
public class AlertDialogLookUp extends DialogFragment {
    private View.OnClickListener _ChoiceItem;
    private View.OnClickListener _ChangeNameToSearch;
    /**
     * Starts empty, so a dialog shown without a list set opens with no rows.
     */
    private List<NameToShow> DisblayWithObjectList = new ArrayList<>();
    private String Message = "";
    private String NameToSearch = "";
    /**
     * -1 means nothing chosen; otherwise it is an index into DisblayWithObjectList, because
     * fillList adds the names in list order.
     */
    private int Checked = -1;
    EditText editSearch;
    ArrayAdapter<String> adapter;

    public int getChecked() {
        return Checked;
    }

    public String getNameToSearch() {
        return NameToSearch;
    }

    public void setNameToSearch(String nameToSearch) {
        NameToSearch = nameToSearch;
    }

    public void set_ChoiceItem(View.OnClickListener _ChoiceItem) {
        this._ChoiceItem = _ChoiceItem;
    }

    public void set_ChangeNameToSearch(View.OnClickListener _ChangeNameToSearch) {
        this._ChangeNameToSearch = _ChangeNameToSearch;
    }

    public void setDisblayWithObjectList(List<NameToShow> disblayWithObjectList) {
        DisblayWithObjectList = disblayWithObjectList;
    }

    public void setMessage(String message) {
        Message = message;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_look_up, null);
        editSearch = v.findViewById(R.id.lookup_search);
        ImageButton searchButton = v.findViewById(R.id.lookup_search_button);
        ListView listView = v.findViewById(R.id.lookup_list);
        editSearch.setText(NameToSearch);
        // The adapter gets a fresh list of its own, so the clear and add calls in fillList never
        // touch the caller's NameToShow list.
        adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        listView.setAdapter(adapter);
        fillList();

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Checked = position;
                // The dialog stays open after a tap; closing it is left to the listener.
                _ChoiceItem.onClick(view);
            }
        });
        searchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed text is stored before the listener runs, so the owner reads the new
                // value through getNameToSearch.
                NameToSearch = editSearch.getText().toString();
                _ChangeNameToSearch.onClick(view);
            }
        });

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(Message);
        alert.setView(v);
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Cancel();
            }
        });
        return alert.create();
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        Cancel();
    }

    /**
     * Reached from the cancel button and, through onCancel, from back or outside taps; either way
     * the owner gets a choice of -1 and a null view.
     */
    private void Cancel() {
        Checked = -1;
        if (_ChoiceItem != null)
            _ChoiceItem.onClick(null);
    }

    /**
     * Shows a new list, whose positions are then the ones getChecked refers to.
     */
    public void refresh(List<NameToShow> plist, String pNameToSearch) {
        DisblayWithObjectList = plist;
        NameToSearch = pNameToSearch;
        // The selection is cleared because its old position would point into the previous list.
        Checked = -1;
        // editSearch is null until the dialog view is created; before that the text is only stored
        // and set at creation.
        if (editSearch != null)
            editSearch.setText(NameToSearch);
        fillList();
    }

    private void fillList() {
        if (adapter == null) return;
        adapter.clear();
        for (NameToShow item : DisblayWithObjectList) {
            adapter.add(item.getMyNameToShow());
        }
        adapter.notifyDataSetChanged();
    }
}
