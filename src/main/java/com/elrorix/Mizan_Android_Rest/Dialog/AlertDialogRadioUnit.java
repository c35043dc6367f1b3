/*
 * Arguments are read each time the dialog is built, so the preselection restarts from "position"
 * after every recreation. Radio taps only change Unitselected; the owner hears of the choice only
 * on OK, with a null view, and cancel does nothing.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.elrorix.Mizan_Android_Rest.R;

/**
 * One radio per unit name from "NAMEUNIT", preselected from "position" (0-based). OK keeps the
 * choice in getUnitselected and calls OkListnerUnit.
 */
public class AlertDialogRadioUnit extends DialogFragment {
    public View.OnClickListener OkListnerUnit;
    private int Unitselected;

    public int getUnitselected() {
        return Unitselected;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Needs arguments to be set. With position 2 and three names the third radio starts
        // checked; tapping the first then sets Unitselected to 0.
        Unitselected = getArguments().getInt("position");
        String[] NAMEUNIT = getArguments().getStringArray("NAMEUNIT");

        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle(R.string.ChooseUnit);
        alert.setSingleChoiceItems(NAMEUNIT, Unitselected, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Unitselected = which;
            }
        });
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Without a listener, OK simply closes the dialog.
                if (OkListnerUnit != null)
                    OkListnerUnit.onClick(null);
            }
        });
        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        return alert.create();
    }
}
