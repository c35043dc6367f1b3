/*
 * Lets the user filter visit headers in one of three ways, chosen from an expandable radio group,
 * and records the choice in a HeaderVisitFilter. The options are the current POS session, the last
 * N days, or a start and end date-time range. The caller supplies the filter object and
 * _OkListener, shows the dialog, and reads getHeaderVisitFilter from inside the listener. The OK
 * button's handler is swapped once the dialog is shown, so it can keep the dialog open when a date
 * fails to parse. Only a successful OK calls the listener and dismisses the dialog.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;

import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.tokopedia.expandable.ExpandableOptionRadio;
import com.tokopedia.expandable.RadioGroupExpandable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DialogFilterHeaderVisits extends DialogFragment {
    RadioGroupExpandable radioGroupExpandable;
    ExpandableOptionRadio expandableOptionRadioSession, expandableOptionRadioDay, expandableOptionRadioDate;

    /**
     * This same object is handed back to the caller and changed in place on OK. It is never reset,
     * so a field set by an earlier choice stays set alongside the new one.
     */
    private HeaderVisitFilter headerVisitFilter = new HeaderVisitFilter();
    EditText editStartDate, editStartTime,editEndDate,editEndTime;
    NumberPicker numberPicker;
    private View.OnClickListener _OkListener;

    public HeaderVisitFilter getHeaderVisitFilter() {
        return headerVisitFilter;
    }

    public void setHeaderVisitFilter(HeaderVisitFilter headerVisitFilter) {
        this.headerVisitFilter = headerVisitFilter;
    }

    public View.OnClickListener get_OkListener() {
        return _OkListener;
    }

    public void set_OkListener(View.OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alert=new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = getActivity().getLayoutInflater();
        View v =  inflater.inflate(R.layout. filter_header_visits, null);

        radioGroupExpandable = v.findViewById(R.id.radio_group);
        expandableOptionRadioSession = v.findViewById(R.id.radio_session);
        expandableOptionRadioDay = v.findViewById(R.id.radio_day);
        expandableOptionRadioDate = v.findViewById(R.id.radio_date);
        editStartDate=v.findViewById(R.id.start_date);
        editStartTime=v.findViewById(R.id.start_time);
        editEndDate=v.findViewById(R.id.end_date);
        editEndTime=v.findViewById(R.id.end_time);
        numberPicker =  v.findViewById(R.id.numberpicker);
        // The day count runs from 1 to 100 and wraps from one end to the other when scrolled.
        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(1);
        numberPicker.setWrapSelectorWheel(true);
        alert.setTitle(R.string.filter_visit);
        alert.setView(v);

        // This dismiss-only handler is replaced in onShow. Left in place, the builder's button
        // would close the dialog automatically even after a parse error.
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
            }
        });

        AlertDialog alertDialog = alert.create();
        // Replace the positive button handler so the dialog stays open when the dates can't be parsed
        alertDialog.setOnShowListener( new DialogInterface.OnShowListener() {
            @Override
            public void onShow(final DialogInterface dialog) {
                Button b = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                b.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        try {
                            // If no option is checked, the id matches no case, but the listener is
                            // still called and the dialog closes.
                            int checked = radioGroupExpandable.getCheckedRadioButtonId();
                            switch (checked) {
                                case R.id.radio_session:
                                    headerVisitFilter.setPosSession_ID(GlobalVriable.getPosSession_ID());
                                    break;
                                case R.id.radio_day:
                                    headerVisitFilter.setMaxDay(numberPicker.getValue());
                                    break;
                                case R.id.radio_date:
                                    // The date field and time field are joined with a space and
                                    // must match dd/MM/yyyy HH:mm (24-hour time).
                                    DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");
                                   String StringDateTimeStart= editStartDate.getText().toString()+" "+editStartTime.getText().toString();
                                    String StringDateTimeEnd= editEndDate.getText().toString()+" "+editEndTime.getText().toString();
                                     // Both strings are parsed before either is stored, so a bad
                                     // end value leaves the filter's dates unchanged.
                                     // SimpleDateFormat is lenient by default, so an out-of-range
                                     // field such as minute 75 rolls over instead of failing.
                                     Date dateObjectStart = formatter.parse(StringDateTimeStart);
                                    Date dateObjectEnd = formatter.parse(StringDateTimeEnd);
                                    headerVisitFilter.setStartDateTime(dateObjectStart);
                                    headerVisitFilter.setEndDateTime(dateObjectEnd);
                                    break;
                            }
                            // The inflated dialog view is passed to the listener as the click
                            // source.
                            _OkListener.onClick(v);
                            dialog.dismiss();

                        }
                  catch (ParseException e){

                  }
                    }
                });
            }
        });
        return alertDialog;
    }

}
