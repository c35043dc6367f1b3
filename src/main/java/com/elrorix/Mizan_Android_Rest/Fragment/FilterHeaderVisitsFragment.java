/*
 * Lets the user pick one of three ways to filter visit headers (the current POS session, a number
 * of recent days, or a start/end date-time range) and stores the choice as a JSON
 * HeaderVisitFilter in the "Main" shared preferences. onCreateView loads the saved filter, or a
 * new one, and preselects the radio from the static FilterOptionChoice. It also fills the date,
 * time and day pickers from that filter. Each date and time field opens a picker dialog that
 * writes formatted text back into the field. The OK listener, handed out through get_OkListener,
 * reads the checked option into the same filter object and saves it.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import androidx.fragment.app.Fragment;

import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.tokopedia.expandable.ExpandableOptionRadio;
import com.tokopedia.expandable.RadioGroupExpandable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class FilterHeaderVisitsFragment extends Fragment {
    /**
     * Static, so the last chosen option (0 session, 1 days, 2 date range) is shared by every
     * instance for the life of the process; it is not part of the saved JSON, so a new process
     * starts at 0.
     */
    static int FilterOptionChoice = 0;
    ExpandableOptionRadio expandableOptionRadioSession;
    ExpandableOptionRadio expandableOptionRadioDay;
    ExpandableOptionRadio expandableOptionRadioDate;

    EditText editStartTime;
    EditText editEndTime;
    EditText editStartDate;
    EditText editEndDate;
    /**
     * Set when the date-range text cannot be parsed on OK; nothing in this class sets it back to
     * false.
     */
    boolean error = false;

    RadioGroupExpandable radioGroupExpandable;
    NumberPicker numberPicker;

    /**
     * Loaded in onCreateView and changed in place by the OK listener, so fields written for one
     * option stay in the saved JSON when another option is saved later.
     */
    private HeaderVisitFilter headerVisitFilter;

    public static int getFilterOptionChoice() {
        return FilterOptionChoice;
    }

    public static void setFilterOptionChoice(int filterOptionChoice) {
        FilterOptionChoice = filterOptionChoice;
    }

    public HeaderVisitFilter getHeaderVisitFilter() {
        return headerVisitFilter;
    }

    public void setHeaderVisitFilter(HeaderVisitFilter headerVisitFilter) {
        this.headerVisitFilter = headerVisitFilter;
    }

    //on click Ok
    View.OnClickListener _OkListener = new View.OnClickListener() {
        @Override
        public  void onClick(View view) {
            // Not attached to any view in this class; the host gets it through get_OkListener and
            // must trigger it only after onCreateView, because it reads the views and the filter
            // set up there.
            try {
                // Only the checked option's field is written; an ID matching none of the three
                // cases still saves the filter unchanged.
                switch (radioGroupExpandable.getCheckedRadioButtonId()) {
                    case R.id.radio_session:
                        // Takes the session ID from GlobalVriable at the moment OK is pressed, not
                        // when the screen opened.
                        headerVisitFilter.setPosSession_ID(GlobalVriable.getPosSession_ID());
                        FilterOptionChoice = 0;
                        break;
                    case R.id.radio_day:
                        headerVisitFilter.setMaxDay(numberPicker.getValue());
                        FilterOptionChoice = 1;
                        break;
                    case R.id.radio_date:
                        // Times are entered with a 24 hour picker
                        DateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");

                        // Joins date and time text with a space, so a time field holding "9:5" is
                        // read by the HH:mm pattern as 09:05.
                        String StringDateTimeStart = editStartDate.getText().toString() + " " + editStartTime.getText().toString();
                        String StringDateTimeEnd = editEndDate.getText().toString() + " " + editEndTime.getText().toString();

                        // A ParseException from either parse jumps to the catch before any setter
                        // runs, so the filter keeps its previous range and FilterOptionChoice
                        // keeps its old value.
                        Date dateObjectStart = formatter.parse(StringDateTimeStart);
                        Date dateObjectEnd = formatter.parse(StringDateTimeEnd);

                        headerVisitFilter.setStartDateTime(dateObjectStart);
                        headerVisitFilter.setEndDateTime(dateObjectEnd);

                        FilterOptionChoice = 2;
                        break;
                }


                // Reached for all three options; commit writes synchronously, so the JSON is
                // stored before onClick returns.
                SharedPreferences mPrefs = getActivity().getSharedPreferences("Main", Context.MODE_PRIVATE);
                SharedPreferences.Editor prefsEditor = mPrefs.edit();


                String json = MyGson.Get().toJson(headerVisitFilter);
                prefsEditor.putString("HeaderVisitFilter", json);
                prefsEditor.commit();

            } catch (ParseException e) {
                // The save above is skipped as well, so nothing is written for a bad date range.
                error = true;

            }
        }
    };

    public View.OnClickListener get_OkListener() {
        return _OkListener;
    }

    /**
     * Replacing the listener only changes what get_OkListener returns afterwards.
     */
    public void set_OkListener(View.OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View v = inflater.inflate(R.layout.filter_header_visits, container, false);


        // Read headerVisitFilter
        SharedPreferences mPrefs = getActivity().getSharedPreferences("Main", Context.MODE_PRIVATE);
        String json = mPrefs.getString("HeaderVisitFilter", "");

        headerVisitFilter = MyGson.Get().fromJson(json, HeaderVisitFilter.class);


        // A missing key gives the empty default string; when deserializing yields no object, a new
        // empty filter is used so the code below can read it.
        if(headerVisitFilter==null)
            headerVisitFilter = new HeaderVisitFilter();

        radioGroupExpandable = v.findViewById(R.id.radio_group);
        expandableOptionRadioSession = v.findViewById(R.id.radio_session);
        expandableOptionRadioDay = v.findViewById(R.id.radio_day);
        expandableOptionRadioDate = v.findViewById(R.id.radio_date);


        // A value other than 0, 1 or 2 leaves every radio as the layout defines it.
        switch(FilterOptionChoice)
        {
            case 0:
                expandableOptionRadioSession.setChecked(true);
                expandableOptionRadioDay.setChecked(false);
                expandableOptionRadioDate.setChecked(false);
                break;
            case 1:
                expandableOptionRadioSession.setChecked(false);
                expandableOptionRadioDay.setChecked(true);
                expandableOptionRadioDate.setChecked(false);
                break;

            case 2:
                expandableOptionRadioSession.setChecked(false);
                expandableOptionRadioDay.setChecked(false);
                expandableOptionRadioDate.setChecked(true);
                break;
        }

        editStartDate = v.findViewById(R.id.start_date);
        editStartTime = v.findViewById(R.id.start_time) ;
        editEndDate = v.findViewById(R.id.end_date);
        editEndTime = v.findViewById(R.id.end_time) ;

        // Both calendars start at the current time, so a filter without a start or end date shows
        // the present moment.
        Calendar StartCalendar = Calendar.getInstance();
        Calendar EndCalendar = Calendar.getInstance();

        if(headerVisitFilter.getStartDateTime() !=null)
            StartCalendar.setTime(headerVisitFilter.getStartDateTime());

        if(headerVisitFilter.getEndDateTime() !=null)
            EndCalendar.setTime(headerVisitFilter.getEndDateTime());



        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        editStartDate.setText(sdf.format(StartCalendar.getTime()));
        // Hour and minute are not zero-padded: 9:05 shows as "9:5", which the OK listener's HH:mm
        // parse reads back as 09:05.
        editStartTime.setText(String.valueOf(StartCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.valueOf(StartCalendar.get(Calendar.MINUTE)));
        editEndDate.setText(sdf.format(EndCalendar.getTime()));
        editEndTime.setText(String.valueOf(EndCalendar.get(Calendar.HOUR_OF_DAY)) + ":" + String.valueOf(EndCalendar.get(Calendar.MINUTE)));


        numberPicker = v.findViewById(R.id.numberpicker);
        // The day count is limited to 1 to 100 and wraps from 100 back to 1 when scrolled.
        numberPicker.setMaxValue(100);
        numberPicker.setMinValue(1);

        numberPicker.setWrapSelectorWheel(true);

        // A stored MaxDay restores the earlier day count; otherwise the picker stays at its
        // minimum of 1.
        if(headerVisitFilter.getMaxDay() !=null)
            numberPicker.setValue(headerVisitFilter.getMaxDay());

        editStartDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Final so the date callback below can update this same calendar.
                final Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("dd/MM/yyyy");

                try {
                    // An empty or unparsable field lands in the empty catch and leaves the
                    // calendar at today, so the dialog opens on today's date.
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }
                catch(Exception e)
                {

                }

                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // monthOfYear is zero-based, as Calendar.MONTH is, so it is stored without
                        // adjustment; only the date part of the calendar changes.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        // Written back in the same dd/MM/yyyy form that the OK listener parses.
                        editStartDate.setText(sdf.format(myCalendar.getTime()));
                    }

                };

                DatePickerDialog dp = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                dp.show();
            }
        });

        editStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();

                Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("hh:mm");

                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }
                catch(Exception e)
                {

                }
                // The dialog opens at the current clock time, not at the time already in the
                // field.
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog tp;
                tp = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // The chosen time is written unpadded as hour:minute, e.g. 14 and 5 give
                        // "14:5", which the OK listener still parses as 14:05.
                        editStartTime.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                tp.show();
            }
        });

        //eventListener for editEndDate
        editEndDate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same flow as the start date picker, but it reads from and writes to editEndDate.
                final Calendar myCalendar = Calendar.getInstance();

                DateFormat DateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    myCalendar.setTime(DateFormatter.parse(editEndDate.getText().toString()));
                }
                catch(Exception e)
                {

                }
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);

                        String myFormat = "dd/MM/yyyy";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

                        editEndDate.setText(sdf.format(myCalendar.getTime()));
                    }

                };

                DatePickerDialog dp = new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH));

                dp.show();
            }
        });

        //eventlisener for editEndTime
        editEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar mcurrentTime = Calendar.getInstance();

                Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("hh:mm");

                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }
                catch(Exception e)
                {

                }
                // As with the start time, the dialog opens at the current clock time and only
                // editEndTime is written.
                int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog tp;
                tp = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        editEndTime.setText( selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                tp.show();
            }
        });
        return v;
    }
}
