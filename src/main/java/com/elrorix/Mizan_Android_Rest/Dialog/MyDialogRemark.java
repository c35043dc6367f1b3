/*
 * Edits the note of one item, identified by Mat_ID: the item's predefined remarks from ObjectBox
 * appear as checkable entries and the rest of the note as free text in an EditText. The caller
 * sets Mat_ID, AllNote and the OK listener before the dialog is shown. OK rebuilds AllNote from
 * the ticked remarks and the free text, then calls the listener, which can read getAllNote().
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.elrorix.Mizan_Android_Rest.Model.MatRemark;
import com.elrorix.Mizan_Android_Rest.Model.MatRemark_;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class MyDialogRemark extends DialogFragment
{

    private String Mat_ID;
    private String AllNote;
    private View.OnClickListener _OkListener;
    private String PrivateNote="";
    private Box<MatRemark> MatRemarkBox;
    private List<MatRemark> listMatRemark;


    public String getMat_ID() {
        return Mat_ID;
    }

    public void setMat_ID(String mat_ID) {
        Mat_ID = mat_ID;
    }

    public String getAllNote() {
        return AllNote;
    }

    public void setAllNote(String allNote) {
        AllNote = allNote;
    }

    public View.OnClickListener get_OkListener() {
        return _OkListener;
    }

    public void set_OkListener(View.OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BoxStore boxStore=((MyApplication) getActivity().getApplication()).getBoxStore();
        MatRemarkBox = boxStore.boxFor(MatRemark.class);
        // Remarks whose Mat_id equals Mat_ID; their count decides whether checkboxes appear and
        // whether the keyboard is offered.
        listMatRemark =MatRemarkBox.query().equal(MatRemark_.Mat_id,Mat_ID).build().find();

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        final EditText editTextnote = new EditText(getActivity());
        editTextnote.setSelectAllOnFocus(true);
        editTextnote.setHint(getString(R.string.edit_private_Note));
        editTextnote.setHintTextColor(getResources().getColor(R.color.GREY100));
        alert.setTitle(getString(R.string.EditRemark));

        // One entry per remark, declared final so the click listeners can read and write them.
        final boolean[] selected = new boolean[listMatRemark.size()];
        final String[] remarkTexts = new String[listMatRemark.size()];

        if (listMatRemark.size()>0)
        {
            for (int i = 0; i < listMatRemark.size(); i++) {
                remarkTexts[i]=listMatRemark.get(i).getRemark();
                selected[i]=false;
            }


            // Each note line that equals a remark ticks that remark; the other lines are joined
            // with newlines into the free text. With remarks "No salt" and "Spicy", a note made of
            // the lines Spicy and extra bread ticks Spicy and leaves "extra bread" as free text.
            String[]notes=AllNote.split("\n");
            PrivateNote="";
            for (int i = 0; i < notes.length; i++) {

                boolean found=false;
                int j;
                for (j = 0; j < remarkTexts.length; j++) {
                    if (remarkTexts[j].equals(notes[i]))
                    {
                        found=true;
                        break;
                    }
                }

                if(found)
                {
                    // j still holds the index where the inner loop stopped on the first equal
                    // remark.
                    selected[j]=true;
                }else
                {
                    PrivateNote=PrivateNote.equals("")?notes[i]:PrivateNote+"\n"+notes[i];
                }

            }

            alert.setMultiChoiceItems(remarkTexts, selected
                    , new DialogInterface.OnMultiChoiceClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which,
                                            boolean isChecked) {
                            // Keeps the array in step with the checkboxes, since the OK handler
                            // reads it.
                            selected[which] = isChecked;
                        }
                    });


        }else
        {
            // Without remarks the whole note is free text.
            PrivateNote=AllNote;
        }




        editTextnote.setText(PrivateNote);
        alert.setView(editTextnote);
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                AllNote="";
                // Each ticked remark is followed by a newline and the free text comes last, so the
                // earlier example gives back the same two lines, while ticking Spicy with empty
                // free text gives Spicy plus a trailing newline. A remark repeated in the old note
                // comes back only once.
                for (int i = 0; i < remarkTexts.length; i++) {
                    if(selected[i])
                        AllNote=AllNote+remarkTexts[i]+"\n";
                }

                AllNote=AllNote+editTextnote.getText().toString();

              _OkListener.onClick(editTextnote);
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                // Canceled.
            }
        });


        AlertDialog dialog = alert.create();

        // The keyboard is offered on show only when there are no remarks, since the EditText is
        // then the only input.
        if (listMatRemark.size()==0)
        {
            dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                @Override
                public void onShow(DialogInterface dialogInterface) {

                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(editTextnote, InputMethodManager.SHOW_IMPLICIT);

                }
            });
        }




        return dialog;

    }


}
