/*
 * Lets the user choose a set of tables by typing their numbers into a text box or by ticking rows
 * in a RecyclerView, and keeps the two in step. refrech loads the available tables from ObjectBox
 * and builds the row list: the currently attached tables first, then every available table not
 * already among them. Typing re-derives which rows are selected and disables OK on any unknown
 * number. Ticking a row calls changeForDialog, which rewrites the text from the selected rows. On
 * OK, the typed numbers become AdditionalTables carrying their IDs, duplicates are dropped,
 * listAdditionalTables is refilled in place, and _OkListener runs.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.Adapter.AdditionalTablesAdapter;
import com.elrorix.Mizan_Android_Rest.EnumForStatus.TableStatus;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class MyDialogAdditionalTables extends DialogFragment implements AdditionalTablesAdapter.ChangeDialogTables {
    public View.OnClickListener _OkListener;
    private String rstSection_ID;
    /**
     * Holds the tables attached when the dialog opens, as set by the caller. The setter keeps the
     * caller's list object, so both its sort and the clear and addAll on OK change that same list.
     */
    private List<AdditionalTables> listAdditionalTables = new ArrayList<>();
    /**
     * Latest text of the box. The text watcher writes it, and OK splits it into table numbers.
     */
    private String newTables;
    EditText editTextTables;
    RecyclerView recyclerViewChangeTables;
    /**
     * Available tables, loaded once by refrech and reused on later calls.
     */
    private List<rstTable> alltables;
    /**
     * Rows shown by the adapter. Each row's selected flag is the state that the text watcher and
     * changeForDialog both read and write.
     */
    private List<AdditionalTables> listTablesForSelected;

    public String getRstSection_ID() {
        return rstSection_ID;
    }

    public void setRstSection_ID(String rstSection_ID) {
        this.rstSection_ID = rstSection_ID;
    }

    public List<AdditionalTables> getListAdditionalTables() {
        Collections.sort(listAdditionalTables);
        return listAdditionalTables;
    }

    public void setListAdditionalTables(List<AdditionalTables> listAdditionalTables) {
        Collections.sort(listAdditionalTables);
        this.listAdditionalTables = listAdditionalTables;
    }

    public String getNewnote() {
        return newTables;
    }

    public void setNewnote(String newTables) {
        this.newTables = newTables;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alert=new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v =  inflater.inflate(R.layout. dialog_chang_tables, null);
        editTextTables=v.findViewById(R.id.EditTables);
        recyclerViewChangeTables=v.findViewById(R.id.rvForChangeTables);

        alert.setTitle(R.string.Additional_Tables);
        alert.setView(v);

        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                List<AdditionalTables> templistAdditionalTables=new ArrayList<>();

                // If the text was never set, nothing is built here and the attached list ends up
                // empty.
                if(newTables!=null && !newTables.equals("")){
                    String[] splits = processEdit(newTables);
                    for (int i = 0; i < splits.length; i++) {
                        int find=-1;
                        for (int j = 0; j<alltables.size(); j++) {
                            // Each piece is matched to an available table by comparing the table's
                            // code with NumberString.ToInt of the piece; the first match wins.
                            if(alltables.get(j).getCode().equals(NumberString.ToInt(splits[i]))){
                                find=j; break;
                            }
                        }
                        // A piece that is not an available table takes its ID from the attached
                        // entry equal to new AdditionalTables(piece, true). The watcher enables OK
                        // only when every piece matches a listed row, and every listed row is
                        // either attached or available.
                        if(find<0){
                            AdditionalTables additionalTables=new AdditionalTables();
                            int index=listAdditionalTables.indexOf(new AdditionalTables(splits[i] , true));
                            additionalTables.setName (splits[i]);
                            additionalTables.setId(listAdditionalTables.get(index).getId());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);
                        }
                        else {
                            AdditionalTables additionalTables=new AdditionalTables();
                            additionalTables.setName (splits[i]);
                            additionalTables.setId(alltables.get(find).getID());
                            additionalTables.setSelected(true);
                            templistAdditionalTables.add(additionalTables);
                        }
                    }
                }
                // The HashSet drops entries that are equal under AdditionalTables equals and
                // hashCode, but it loses their order; getListAdditionalTables sorts again on read.
                Set<AdditionalTables> hashSet = new HashSet<AdditionalTables>();
                hashSet.addAll( templistAdditionalTables ) ;
                listAdditionalTables.clear();
                listAdditionalTables.addAll(hashSet);
                _OkListener.onClick(editTextTables);
                    }
                });

                alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });

                AlertDialog dialog = alert.create();

                // refrech fills the text before the watcher is attached, so that first setText
                // runs no validation. onStart triggers validation once the dialog is shown.
                refrech();
                editTextTables.addTextChangedListener(new TextWatcher() {
                        @Override
                        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                        }
                        @Override
                        public void onTextChanged(CharSequence s, int start, int before, int count) {

                        }
                        @Override
                        public void afterTextChanged(Editable s) {
                            // All rows are cleared first, so the selection is rebuilt entirely
                            // from the current text.
                            for (int i=0; i< listTablesForSelected.size(); i++){
                                listTablesForSelected.get(i).setSelected(false);
                            }
                            newTables=editTextTables.getText().toString();
                            // Empty text disables OK, turns the text red, and returns before the
                            // adapter is notified.
                            if(newTables.equals("")){
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE) .setEnabled(false);
                                editTextTables.setTextColor(getResources().getColor(R.color.Red));
                                return;
                            }
                            else {
                                editTextTables.setTextColor(getResources().getColor(R.color.black));
                                dialog.getButton(AlertDialog.BUTTON_POSITIVE) .setEnabled(true);
                            }
                            String[] splits = processEdit(newTables);
                            for (int i = 0; i < splits.length; i++) {
                                int numtable;
                                int find;
                                // If NumberString.ToInt throws on a piece, OK is disabled, the
                                // text turns red, and the remaining pieces are not checked.
                                try{
                                    numtable= NumberString.ToInt(splits[i]);
                                    find=-1;
                                }
                                catch (Exception e){
                                        dialog.getButton(AlertDialog.BUTTON_POSITIVE) .setEnabled(false);
                                        editTextTables.setTextColor(getResources().getColor(R.color.Red));
                                        recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
                                         break;
                                }
                                for (int j = 0; j< listTablesForSelected.size(); j++){
                                    if( NumberString.ToInt(listTablesForSelected.get(j).getName()).equals(numtable))
                                    {find=j;
                                        break;
                                    }
                                }
                                // A number with no matching row disables OK and stops the scan.
                                // For example, with pieces a, b and c where only b has no row, a
                                // is selected, the scan stops at b, and c stays unselected.
                                if(find>=0){
                                    listTablesForSelected.get(find).setSelected(true);
                                }
                                else {
                                    dialog.getButton(AlertDialog.BUTTON_POSITIVE) .setEnabled(false);
                                    editTextTables.setTextColor(getResources().getColor(R.color.Red));
                                    break;
                                }
                            }

                            recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
                        }
                    });
                return dialog;
                }

    /**
     * Builds the row list. The ObjectBox query runs only while alltables is null: it keeps tables
     * whose Status equals TableStatus.Avaliable's ordinal, orders them by Code, and restricts them
     * to rstSection_ID when that is set.
     */
    public void refrech(){
        if (alltables==null){
            BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
            Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

            if (rstSection_ID != null)
                alltables = rstTableBox.query()
                        .equal(rstTable_.rstSection_ID,rstSection_ID)
                        .and()
                        .equal(rstTable_.Status, TableStatus.Avaliable.ordinal())
                        .order(rstTable_.Code)
                        .build()
                        .find();
            else
                alltables = rstTableBox.query()
                        .equal(rstTable_.Status, TableStatus.Avaliable.ordinal())
                        .order(rstTable_.Code)
                        .build()
                        .find();
        }
        listTablesForSelected= new ArrayList<>();
     // With no attached tables, the text is left untouched and only the available tables are
     // listed.
     if(listAdditionalTables.size()>0) {
         String Edittables = "";
        for(int i=0; i<listAdditionalTables.size();i++){
             // Each attached entry is copied with its name, selected flag and ID, so ticking rows
             // does not alter listAdditionalTables before OK.
             AdditionalTables   additionalTables=new AdditionalTables(listAdditionalTables.get(i).getName(),    listAdditionalTables.get(i).isSelected(),  listAdditionalTables.get(i).getId());
            listTablesForSelected.add(additionalTables);
                 Edittables = Edittables + listAdditionalTables.get(i).getName() + ", ";
             }
             // The last attached row gets setForDiv(true), which marks the end of the attached
             // block.
             listTablesForSelected.get(listTablesForSelected.size()-1).setForDiv(true);
             // Strips the trailing separator: names 4 and 9 give "4, 9, " and then "4, 9".
             Edittables = Edittables.substring(0, Edittables.length() - 2);
             editTextTables.setText(Edittables);
     }
      for (int i=0;i<alltables.size(); i++){
          AdditionalTables additionalTables =    new AdditionalTables(String.valueOf(alltables.get(i).getCode()),  true, alltables.get(i).getID());
          // An available table is added, unselected, only when no row equal to it under
          // AdditionalTables equals is already listed.
          if ( !listTablesForSelected.contains(additionalTables)){
              AdditionalTables additionalTablesforall=    new AdditionalTables(String.valueOf(alltables.get(i).getCode()),  false, alltables.get(i).getID());
              listTablesForSelected.add(additionalTablesforall);
          }
      }

        AdditionalTablesAdapter adapter = new AdditionalTablesAdapter(listTablesForSelected, getActivity(),this);
        recyclerViewChangeTables.setAdapter(adapter);

        final LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        recyclerViewChangeTables.setLayoutManager(lm);
    }

    @Override
    public void changeForDialog(boolean b) {
        String Edittables = "";
        for(int i=0; i<listTablesForSelected.size();i++){
                if(listTablesForSelected.get(i).isSelected())
                    Edittables = Edittables + listTablesForSelected.get(i).getName() + ", ";
            }
       if(Edittables.length()>0) {
           Edittables = Edittables.substring(0, Edittables.length() - 2);
       }

        editTextTables.setText(Edittables);
        recyclerViewChangeTables.getAdapter().notifyDataSetChanged();
    }
    // Treats each separator character as whitespace and splits the text into table numbers
    private String[] processEdit(String edit ){
        char[] Determinate={'_','-','.',',','|','/','\\'};
        for (int i = 0; i < Determinate.length; i++) {
            // For "3, 5-7" the separators become spaces, giving "3  5 7", which splits into 3, 5
            // and 7. A leading separator yields an empty first piece.
            edit = edit.replace(Determinate[i], ' ');
        }
        return edit.split("\\s+");
    }

    @Override
    public void onStart() {
        // super.onStart shows the dialog, so its buttons exist by the time changeForDialog fills
        // the text and the watcher enables or disables OK.
        super.onStart();
        changeForDialog(true);
    }
}
