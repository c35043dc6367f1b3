/*
 * Lets the user choose additional tables from a restaurant section, both as numbers typed into a
 * text box and as a list of checkable rows. refrech loads the section's tables with Available
 * status from ObjectBox and builds the rows, putting the tables passed in through
 * setListAdditionalTables first. Typing re-marks the rows through the text watcher. Ticking a row
 * makes the adapter call changeForDialog, which rewrites the text, so the text box remains what
 * the OK handler parses. OK replaces the contents of listAdditionalTables and then calls
 * _OkListener.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.Adapter.AdditionalTablesAdapter;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class MyDialogAdditionalTablesSection extends DialogFragment implements AdditionalTablesAdapter.ChangeDialogTables {

    /**
     * Tables chosen before the dialog opens; on OK its contents are replaced with the parsed
     * selection, so anyone holding this list sees the result.
     */
    private List<AdditionalTables> listAdditionalTables = new ArrayList<AdditionalTables>();
    /**
     * Latest text of the tables box, updated by the text watcher and parsed by the OK handler.
     */
    private String newTables;
    /**
     * Called after OK with the tables EditText as the view; it is called without a null check, so
     * it must be set before OK is pressed.
     */
    public View.OnClickListener _OkListener;

    EditText editTextTables;
    RecyclerView recyclerViewChangeTables;
    /**
     * Cache of the section's Available tables ordered by Code; setting it to null makes refrech
     * query again.
     */
    private List<rstTable> alltables;
    /**
     * Rows shown in the RecyclerView: the earlier selection (when the section is unchanged)
     * followed by each available table not already among them.
     */
    private List<AdditionalTables> listTablesForSelected;
    List<String> listForSection = new ArrayList<String>();
    private String rstSection_ID;
    /**
     * Section given through the setter; refrech restores the earlier selection only while
     * rstSection_ID still equals it.
     */
    private String rstSection_IDOrginal;
    Spinner spinnerSection;
    List<rstSection> listSection;

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
        this.rstSection_IDOrginal=rstSection_ID;
    }

    public List<AdditionalTables> getListAdditionalTables() {
        // Sorts the field in place on each call, using the ordering AdditionalTables defines.
        Collections.sort(listAdditionalTables );


        return listAdditionalTables;
    }

    public void setListAdditionalTables(List<AdditionalTables> listAdditionalTables) {
        // The caller's list is sorted in place and then kept as the field itself, not copied, so
        // the OK handler later rewrites that same list.
        Collections.sort(listAdditionalTables);

        this.listAdditionalTables = listAdditionalTables;
    }

    public String getNewnote() {
        return newTables;
    }

    public void setNewnote(String newnote) {
        this.newTables = newnote;
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_chang_tables_section, null);
        editTextTables = v.findViewById(R.id.EditTables);
        recyclerViewChangeTables=v.findViewById(R.id.rvForChangeTables);
        spinnerSection= v.findViewById(R.id.spinnersection);
        alert.setTitle(R.string.Additional_Tables_Section);
        alert.setView(v);
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                List<AdditionalTables> templistAdditionalTables=new ArrayList<AdditionalTables>();
                // With no text the loop is skipped and the selection ends up empty.
                if(!(newTables==null||newTables.equals("")))
                {
                    String[] splits = processEdit(newTables);

                    for (int i = 0; i < splits.length; i++)
                    {
                        int find=-1;

                        for (int j = 0; j < alltables.size(); j++)
                        {
                            // Compares the table Code with the token converted by
                            // NumberString.ToInt, so the match is by number, not by text.
                            if( alltables.get(j).getCode().equals(NumberString.ToInt(splits[i])))
                            {
                                find=j;
                                break;
                            }
                        }

                        // Tokens not among the available tables are taken from the earlier
                        // selection, keeping its stored id, such as earlier-chosen tables that the
                        // Available query does not return.
                        if(find<0)
                        {
                            AdditionalTables additionalTables=new AdditionalTables();
                            int index = listAdditionalTables.indexOf(new AdditionalTables(splits[i],true));
                            additionalTables.setName(splits[i]);
                            additionalTables.setId(listAdditionalTables.get(index).getId());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);
                        }else
                        {
                            AdditionalTables additionalTables=new AdditionalTables();

                            additionalTables.setName(splits[i]);
                            additionalTables.setId(alltables.get(find).getID());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);
                        }
                    }
                }

                // The HashSet drops tables repeated in the text, as judged by AdditionalTables
                // equality, but keeps no defined order, so getListAdditionalTables sorts again
                // before returning.
                HashSet<AdditionalTables> hashSet = new HashSet<AdditionalTables>();
                hashSet.addAll(templistAdditionalTables);
                listAdditionalTables.clear();
                listAdditionalTables.addAll(hashSet);
                // The caller is notified only after listAdditionalTables holds the new selection.
                _OkListener.onClick(editTextTables);
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Canceled.
            }
        });

        final AlertDialog dialog = alert.create();

       // Loads every section to fill the spinner with names picked by localization.SwitchStrings,
       // and remembers the index of the current section; if none matches, the first entry is
       // selected.
       BoxStore boxStore=((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);
        listSection =rstSectionBox.getAll();
        int Selected=0;
        for (int i = 0; i < listSection.size(); i++) {
            listForSection.add(localization.SwitchStrings(listSection.get(i).getNameA(),listSection.get(i).getNameE()));
            if (listSection.get(i).getID().equals(rstSection_ID))
            {
                Selected=i;
            }
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, listForSection);

        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);


        spinnerSection.setAdapter(dataAdapter);

        spinnerSection.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                try{
                // Switching section drops the cached tables so refrech queries the new section;
                // since rstSection_ID now differs from rstSection_IDOrginal, the earlier selection
                // is not restored and the text is cleared.
                rstSection_ID=listSection.get(position).getID();
                alltables=null;
                refrech();
                }catch (Exception ex){}
            }


            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
        spinnerSection.setSelection(Selected);

        // Fills the list now for the current section; the text watcher is attached only
        // afterwards, so the setText inside refrech does not run it here.
        refrech();
        editTextTables.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Every row is unticked first so that only tables named in the current text end up
                // selected.
                for (int i = 0; i < listTablesForSelected.size(); i++)
                {
                    listTablesForSelected.get(i).setSelected(false);
                }

                newTables=editTextTables.getText().toString();
                // Empty text disables OK and turns the text red.
                if (newTables.equals("")) {
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

                    editTextTables.setTextColor(getResources().getColor(R.color.Red));
                    return;
                }
                else
                {
                    editTextTables.setTextColor(getResources().getColor(R.color.black));
                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                }
                         // Each token must convert with NumberString.ToInt and match a row whose
                         // name converts to the same number. The first token that fails disables
                         // OK, turns the text red and stops the loop, leaving later tokens
                         // unmarked. With rows 3, 5 and 8, "3,5" ticks rows 3 and 5 and leaves OK
                         // enabled, while "3,6" ticks row 3 and then disables OK.
                         String[] splits= processEdit(newTables);

                        for (int i = 0; i < splits.length; i++)
                        {
                            int numtable;
                            try {
                                numtable = NumberString.ToInt(splits[i]);
                            }catch (Exception ex)
                            {
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

                                editTextTables.setTextColor(getResources().getColor(R.color.Red));
                                recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
                                break;
                            }


                                int find=-1;
                                for (int j = 0; j < listTablesForSelected.size(); j++)
                                {
                                    if( NumberString.ToInt(listTablesForSelected.get(j).getName()).equals(numtable))
                                    {
                                        find=j;
                                        break;
                                    }
                                }

                                if(find<0)
                                {
                                    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

                                    editTextTables.setTextColor(getResources().getColor(R.color.Red));
                                    break;
                                }else
                                {

                                    listTablesForSelected.get(find).setSelected(true);
                                }


                        }

                // Redraws the rows so their ticks follow the text.
                recyclerViewChangeTables.getAdapter().notifyDataSetChanged();

            }
        });





        return dialog;

    }


    public void refrech() {

        // Queries only when the cache is empty: Available tables of the current section, or of
        // every section when rstSection_ID is null, ordered by Code.
        if (alltables == null)
        {
            BoxStore boxStore=((MyApplication) getActivity().getApplication()).getBoxStore();
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            if (rstSection_ID!=null)
            alltables =rstTableBox.query().equal(rstTable_.rstSection_ID, rstSection_ID).and().equal(rstTable_.Status, TableStatus.Avaliable.ordinal()).order(rstTable_.Code).build().find();
            else
                alltables =rstTableBox.query().equal(rstTable_.Status, TableStatus.Avaliable.ordinal()).order(rstTable_.Code).build().find();


        }

        // Rebuilt on each call, so ticks set on the old list are lost until the text watcher marks
        // rows again.
        listTablesForSelected = new ArrayList<AdditionalTables>();



        if (listAdditionalTables.size() > 0)
        {
            String Edittables = "";
            // Copies each earlier table with its selected flag and id, and joins the names into
            // the text box; names 4 and 9 give "4, 9, ", which becomes "4, 9" once the last two
            // characters are cut.
            if (rstSection_IDOrginal.equals(rstSection_ID))
            {
                for (int i = 0; i < listAdditionalTables.size(); i++)
                {

                    AdditionalTables additionalTables = new AdditionalTables(listAdditionalTables.get(i).getName(),listAdditionalTables.get(i).isSelected(),listAdditionalTables.get(i).getId());
                    listTablesForSelected.add(additionalTables);
                    Edittables = Edittables + listAdditionalTables.get(i).getName() + ", ";
                }

                // Flags the last earlier table with setForDiv(true) for the adapter.
                listTablesForSelected.get(listTablesForSelected.size() - 1).setForDiv(true);

                Edittables = Edittables.substring(0, Edittables.length() - 2);

                editTextTables.setText(Edittables);


            }
            else
            {
                editTextTables.setText( "");
            }
        }

            
            for (int i = 0; i < alltables.size(); i++)
            {

                 AdditionalTables item=new AdditionalTables(String.valueOf(alltables.get(i).getCode()),true,alltables.get(i).getID());
                 // Skips tables already present, relying on AdditionalTables equality in contains
                 // to find them.
                 if ( !listTablesForSelected.contains(item))
                 {
                     AdditionalTables additionalTables=new AdditionalTables(String.valueOf(alltables.get(i).getCode()),false,alltables.get(i).getID());
                     listTablesForSelected.add(additionalTables);
                 }

            }
            



        // A new adapter over the rebuilt list, with this dialog as its ChangeDialogTables
        // callback.
        AdditionalTablesAdapter adapter=new  AdditionalTablesAdapter(listTablesForSelected,getActivity(),this);
        recyclerViewChangeTables.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerViewChangeTables.setLayoutManager(lm);


    }


    @Override
    public void changeForDialog(boolean show) {
        // Rebuilds the text from the ticked rows in list order, so ticks made in the list show up
        // as text. setText then runs the text watcher, which derives the ticks and the OK state
        // again from that text. With nothing ticked the text becomes empty and OK is disabled.
        String Edittables = "";
        for (int i = 0; i < listTablesForSelected.size(); i++) {
            if (listTablesForSelected.get(i).isSelected()) {
                Edittables = Edittables + listTablesForSelected.get(i).getName() + ", ";

            }
        }
         if ( Edittables.length() >0)
             Edittables = Edittables.substring(0, Edittables.length() - 2);

        editTextTables.setText(Edittables);
        recyclerViewChangeTables.getAdapter().notifyDataSetChanged();



    }

    // Treats common separator characters as whitespace and splits on it
    private String[] processEdit(String Edit)  {


        // Each of these characters becomes a space, then runs of whitespace split the text, so
        // "12-13,14" becomes "12 13 14" and then 12, 13 and 14. Text that starts with a separator
        // gives an empty first token, since String.split keeps a leading empty string.
        char []determinate={'_','-','.',',','|','/','\\'};
        for (int i = 0; i < determinate.length; i++) {
            Edit=Edit.replace(determinate[i],' ');

        }

        return Edit.split("\\s+");
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart(), which shows the dialog, so the positive button that the text
        // watcher switches on or off exists; the resulting setText sets the first text and OK
        // state.
        changeForDialog(true);
    }


}
