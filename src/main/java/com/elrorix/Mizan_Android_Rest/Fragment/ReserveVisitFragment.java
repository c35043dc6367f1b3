/*
 * Lets the user view and edit a reservation visit: the guest name (Mr), party size, start and end
 * date and time, remarks, agent account and reserved tables. onCreateView takes the visit from the
 * "rstVisit" argument, fills the form and wires the pickers and buttons. Before sending,
 * refreshFObjectFromShow copies the form back into mrstVisit. Whenever mrstVisit is replaced,
 * refreshFragment redraws the action bar and the tables text. Calls to the server through
 * rstVisitController happen only when the work mode is not "offline", and each reply replaces
 * mrstVisit as a whole. When the fragment is destroyed, the visit is handed to
 * rstVisitController.save.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.DatePickerDialog;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.Controller.rstVisitController;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.LookUpAcc;
import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogAgentMr;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogAdditionalTables;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.Model.rstTable;
import com.elrorix.Mizan_Android_Rest.Model.rstTableAction;
import com.elrorix.Mizan_Android_Rest.Model.rstTable_;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.AdditionalTables;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.lang.reflect.Type;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReserveVisitFragment extends Fragment {
    private View v;
    /**
     * The visit being edited. Every handler reads and writes this one object, and server replies
     * swap in a new instance, so anything still holding the earlier instance no longer sees later
     * edits.
     */
    private rstVisit mrstVisit;
    EditText editMr;
    EditText editPersonNo;
    /**
     * Account picker. onCreateView limits it to agents, and its OK copies the chosen account into
     * the visit.
     */
    LookUpAcc lookUpAcc;
    /**
     * Shared by send and refresh. Each reply handler dismisses whichever dialog was shown last.
     */
    ProgressDialog progress;
    EditText editStartDate;
    EditText editStartTime;
    EditText editEndDate;
    EditText editEndTime;
    EditText editRemarks;
    EditText editTables;
    /**
     * Assigned each time the tables field is tapped and read back by OkAdditionalTables, so the OK
     * handler works on the dialog opened most recently.
     */
    MyDialogAdditionalTables myDialogAdditionalTables;
    public rstVisit getMrstVisit() {
        return mrstVisit;
    }

    public void setMrstVisit(rstVisit mrstVisit) {
        this.mrstVisit = mrstVisit;
    }

    public boolean isError() {
        return error;
    }

    public void setError(boolean error) {
        this.error = error;
    }

    /**
     * Set to true when refreshFObjectFromShow catches an exception, for example on a date or time
     * text that does not parse. setError can clear it.
     */
    boolean error = false;
    Button send;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Without arguments, mrstVisit keeps whatever setMrstVisit stored. The calls below
        // dereference it, so one of the two must supply a visit.
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.mrstVisit = (rstVisit) bundle.getSerializable("rstVisit");

        }
        v = inflater.inflate(R.layout.reserve_visit, container, false);
        lookUpAcc = v.findViewById(R.id.AgentValue);
        editMr = v.findViewById(R.id.MrValue);
        editPersonNo = v.findViewById(R.id.PersonNoValue);
        editStartDate = v.findViewById(R.id.StartDateReserveValue);
        editStartTime = v.findViewById(R.id.StartTimeReserveValue);
        editEndDate = v.findViewById(R.id.EndDateReserveValue);
        editEndTime = v.findViewById(R.id.EndTimeReserveValue);
        editRemarks = v.findViewById(R.id.RemarksReserveValue);
        editTables = v.findViewById(R.id.TablesValue);

        send = v.findViewById(R.id.btnSendServer);

        // Runs before the listeners are wired so the title, subtitle and tables text show at once.
        // It returns early when the fragment has no activity.
        refreshFragment(mrstVisit);


        // Picking an account copies its name, chosen between getNameA and getNameE by
        // localization, into the visit's Mr and the editMr text, and its ID into AgentAcc_ID.
        lookUpAcc.setOkChangeItem(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Acc acc =(Acc) lookUpAcc.getValue();
                mrstVisit.setMr(localization.SwitchStrings(acc.getNameA(),acc.getNameE()));
                editMr.setText(mrstVisit.getMr());
                mrstVisit.setAgentAcc_ID(acc.getID());
            }
        });
        // Restricts the picker to agent accounts.
        lookUpAcc.setJustAgent(true);
        send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Offline mode never sends; the else branch only shows a toast.
                if (!localization.getWork_Mode().equals("offline")){
                    // Copies the form into mrstVisit first, so both the agent check and the
                    // request body use what is on screen.
                    refreshFObjectFromShow();
                    // With no agent the visit is not sent. The dialog's OK only stores the agent
                    // and Mr it returns, so the user must press send again.
                    if (mrstVisit.getAgentAcc_ID() == null){
                        final AlertDialogAgentMr alertDialogAgentMr = new AlertDialogAgentMr();
                        alertDialogAgentMr.setAgent_ID(mrstVisit.getAgentAcc_ID());
                        alertDialogAgentMr.setMr(mrstVisit.getMr());
                        alertDialogAgentMr.setMessage(getActivity().getString(R.string.Dialog_Message_No_Agent));
                        alertDialogAgentMr.setOkListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mrstVisit.setAgentAcc_ID(alertDialogAgentMr.getAgent_ID());
                                mrstVisit.setMr(alertDialogAgentMr.getMr());
                            }
                        });
                        FragmentManager manger = getActivity().getFragmentManager();
                        alertDialogAgentMr.show(manger,"Mydialog");
                    } else {

                 progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.SendingOrder),
                         getResources().getString(R.string.SendingOrder), true);
                    rstVisitController.SendToServerAndResponse(getActivity(), mrstVisit, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse (JSONObject response){

                        MyResponse.onSuccessResponse(getActivity(), response);
                        Gson gson = MyGson.Get();
                        // The reply replaces mrstVisit, so the subtitle and tables text redrawn
                        // next reflect the server's copy, not the form.
                        mrstVisit = gson.fromJson(response.toString(), rstVisit.class);
                        refreshFragment(mrstVisit);

                        progress.dismiss();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse (VolleyError error){
                        MyResponse.onErrorResponse(getActivity(), error);
                        progress.dismiss();

                        // A failed request leaves mrstVisit as it was built from the form, so a
                        // later send or onDestroy uses it unchanged.
                        ExceptionHandler.HandlerGeneral(getActivity(), error);


                    }
                });}}
                else {
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
                }
            }
        });

        // Tapping the tables field opens the table picker built in AdditionalTables.
        editTables.setOnClickListener(AdditionalTables);

        // The form fields are filled from mrstVisit here, and again from the server's copy when
        // the visit handed in is not the latest. A later refreshFragment updates only the title,
        // the subtitle and the tables text.
        refreshShowFromObject();
        if (!mrstVisit.isLastUpdate()) {
            refreshVisit();
        }

        editStartDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar myCalendar = Calendar.getInstance();

                // Seeds the calendar from the shown start date. On a parse failure the exception
                // is ignored and the picker opens on today.
                DateFormat DateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }catch (Exception e){

                }
                DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "dd/MM/yyyy";
                        // Locale.US keeps ASCII digits whatever the device language, so the text
                        // can be parsed back into a Date later.
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        editStartDate.setText(sdf.format(myCalendar.getTime()));
                    }

                };

                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        editStartTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar mcurrentTime = Calendar.getInstance();
                final Calendar myCalendar = Calendar.getInstance();

                DateFormat DateFormatter = new SimpleDateFormat("hh:mm");
                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }catch (Exception e){

                }
                // The picker opens at the current time, not at the time already shown.
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Written without zero padding; for example, 8 and 7 give "8:7".
                        editStartTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.show();

            }

        });

        editEndDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("dd/MM/yyyy");
                try {
                    // Seeds this picker from the start-date field, so it opens on the start date
                    // when that text parses.
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }catch (Exception e){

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

                new DatePickerDialog(getActivity(), date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        editEndTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Calendar mcurrentTime = Calendar.getInstance();
                final  Calendar myCalendar = Calendar.getInstance();
                DateFormat DateFormatter = new SimpleDateFormat("hh:mm");
                try {
                    myCalendar.setTime(DateFormatter.parse(editStartDate.getText().toString()));
                }catch (Exception e){

                }
                // As with the start time, the picker opens at the current clock time.
                final int hour = mcurrentTime.get(Calendar.HOUR_OF_DAY);
                int minute = mcurrentTime.get(Calendar.MINUTE);
                TimePickerDialog mTimePicker = new TimePickerDialog(getActivity(), new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker timePicker, int selectedHour, int selectedMinute) {
                        // Same unpadded "H:M" form as the start time.
                        editEndTime.setText(selectedHour + ":" + selectedMinute);
                    }
                }, hour, minute, true);//Yes 24 hour time
                mTimePicker.show();
            }
        });
        return v;
    }
    /**
     * Fills the form from mrstVisit. A missing start or end time falls back to the current moment.
     */
    public void refreshShowFromObject(){
        editMr.setText(mrstVisit.getMr());
        editPersonNo.setText(String.valueOf(mrstVisit.getPersonNo()));
        editRemarks.setText(mrstVisit.getRemarks());
        // The account may appear later, once a server lookup in initilaizeAcc answers.
        initilaizeAcc(mrstVisit.getAgentAcc_ID());

        final Calendar StartCalendar = Calendar.getInstance();
        final Calendar EndCalendar = Calendar.getInstance();

        if (mrstVisit.getStartReserve() != null){
            StartCalendar.setTime(mrstVisit.getStartReserve());
        }
        if (mrstVisit.getEndReserve() != null){
            EndCalendar.setTime(mrstVisit.getEndReserve());
        }

        final String myFormat = "dd/MM/yyyy";
        final SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        editStartDate.setText(sdf.format(StartCalendar.getTime()));
        // Hours and minutes are not padded; for example, 14:05 shows as "14:5".
        editStartTime.setText(StartCalendar.get(Calendar.HOUR_OF_DAY) + ":" +
                StartCalendar.get(Calendar.MINUTE));
        editEndDate.setText(sdf.format(EndCalendar.getTime()));
        editEndTime.setText(EndCalendar.get(Calendar.HOUR_OF_DAY) + ":" +
                EndCalendar.get(Calendar.MINUTE));
    }
    /**
     * Replaces the visit with the server copy and shows it. Offline mode only shows a message.
     */
    public void refreshVisit(){
        if (!localization.getWork_Mode().equals("offline")){
            progress = ProgressDialog.show(getActivity(), getResources().getString(R.string.Refresh_Order),
                    getResources().getString(R.string.Refresh_Order), true);
            // The visit ID must be UUID text. UUID.fromString throws IllegalArgumentException
            // otherwise, before any request is made.
            rstVisitController.GetFromServerAndResponse(getActivity(), UUID.fromString(mrstVisit.getID()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MyResponse.onSuccessResponse(getActivity(), response);
                    mrstVisit = MyGson.Get().fromJson(response.toString(), rstVisit.class);
                    progress.dismiss();
                    // refreshFragment redraws the title and tables, and refreshShowFromObject then
                    // refills the form fields, which refreshFragment does not touch.
                    refreshFragment(mrstVisit);
                    refreshShowFromObject();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(getActivity(), error);
                    progress.dismiss();
                    ExceptionHandler.HandlerGeneral(getActivity(), error);
                }
            });
        } else {
            Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Default OK handler, which only copies the form into mrstVisit. set_OkListener can replace
     * it.
     */
    View.OnClickListener _OkListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            refreshFObjectFromShow();

        }
    };

    public View.OnClickListener get_OkListener() {
        return _OkListener;
    }

    public void set_OkListener(View.OnClickListener _OkListener) {
        this._OkListener = _OkListener;
    }

    /**
     * Rebinds the fragment to prstVisit and redraws the action bar and the tables text. The
     * subtitle is the visit's Code, or "0" when there is none. Nothing is redrawn once the
     * fragment is detached.
     */
    public void refreshFragment(rstVisit prstVisit) {
        // Assigned before the activity check, so the new visit is kept even when nothing can be
        // drawn.
        this.mrstVisit = prstVisit;
        if (getActivity() == null) return;
        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.ReservVisit));
        if ( mrstVisit.getCode() !=null)
        {
        ((MainActivity)getActivity()).getSupportActionBar().setSubtitle(String.valueOf(mrstVisit.getCode()));
        }else {
            ((MainActivity)getActivity()).getSupportActionBar().setSubtitle("0");
        }
        String s = "";
        BoxStore boxStore = ((MyApplication) getActivity().getApplication()).getBoxStore();
        Box<rstTable> rstTableBox = boxStore.boxFor(rstTable.class);

        // Fill in missing table codes from the local table store
        for (rstTableAction x:mrstVisit.getRstTableActions())
        {
            // An action with code 0 gets the Code of the local rstTable whose ID matches. The code
            // is written into the action itself, so it persists in mrstVisit.
            if (x.getCode().equals(0))
            {
                x.setCode(rstTableBox.query().equal(rstTable_.ID, x.getRstTable_ID()).build().property(rstTable_.Code).findInt());
            }


        }
        // Sorts in place by rstTableAction's own ordering, so the list inside mrstVisit stays
        // sorted.
        Collections.sort(mrstVisit.getRstTableActions());
        for (rstTableAction x:mrstVisit.getRstTableActions()){
            // Lists only actions whose type is the device profile's reserve type.
            if (x.getRstTableActionType_ID().equals(GlobalVriable.getRstDeviceProfile().getReserveTableActionType_ID()) )
            {
                s += "+" + x.getCode();
            }


        }
        // Drops the leading "+": codes 3 and 12 build "+3+12", which shows as "3+12". With no
        // reserve actions the field keeps its old text.
        if (s.length() > 0){editTables.setText(s.substring(1,s.length()));}


    }
    /**
     * Copies the form into mrstVisit. Steps run in order and stop at the first exception, so
     * fields set before the failing step are already written. Any exception sets error instead of
     * propagating to the caller.
     */
    public void refreshFObjectFromShow(){
        try{
            // The agent is taken only when the lookup holds an Acc; otherwise the visit keeps its
            // current AgentAcc_ID.
            if (lookUpAcc.getValue() instanceof Acc) {
                Acc acc =(Acc) lookUpAcc.getValue();
                mrstVisit.setAgentAcc_ID(acc.getID());
            }
            mrstVisit.setMr(editMr.getText().toString());
            mrstVisit.setPersonNo(NumberString.ToInt(editPersonNo.getText().toString()));
            mrstVisit.setRemarks(editRemarks.getText().toString());
            DateFormat formatter  = new SimpleDateFormat("dd/MM/yyyy HH:mm");
            // Date and time texts are joined with one space to match the "dd/MM/yyyy HH:mm"
            // pattern.
            String StringDateTimeStart = editStartDate.getText().toString() + " " + editStartTime.getText().toString();
            String StringDateTimeEnd = editEndDate.getText().toString() + " " + editEndTime.getText().toString();

            Date dateObjectStart = formatter.parse(StringDateTimeStart);
            Date dateObjectEnd = formatter.parse(StringDateTimeEnd);

            mrstVisit.setStartReserve(dateObjectStart);
            mrstVisit.setEndReserve(dateObjectEnd);
            // Each table action takes the visit's start and end, so all reserved tables share the
            // visit's time span.
            for (rstTableAction rstTableAction : mrstVisit.getRstTableActions()) {
                rstTableAction.setStartDateTime(mrstVisit.getStartReserve());
                rstTableAction.setEndDateTime(mrstVisit.getEndReserve());
            }

        }catch (Exception e){
            error =true;
        }
        lookUpAcc = v.findViewById(R.id.AgentValue);
    }
    @Override
    public void onDestroy(){
        super.onDestroy();
       // Hands the current visit to rstVisitController.save on every destroy, whether or not it
       // was sent.
       rstVisitController.save(getActivity(),mrstVisit);

    }

    /**
     * Shows the account with ID acc_id in the picker. A null ID does nothing. An ID matching the
     * global agent account uses that account directly. Otherwise, when online, the account is
     * fetched by ID and shown only if exactly one comes back. Exceptions are swallowed and leave
     * the picker as it was.
     */
    public void initilaizeAcc(String acc_id){
        if (acc_id != null){
            try{
                if (acc_id.equals(GlobalVriable.getAgentAcc().getID())){
                    lookUpAcc.setValue(GlobalVriable.getAgentAcc());
                } else {
                    if (!localization.getWork_Mode().equals("offline")) {
                        AccController.GetFromServerAndResponseByAcc_ID(getActivity(), acc_id, new Response.Listener<JSONArray>() {
                            @Override
                            public void onResponse(JSONArray response) {
                                MyResponse.onSuccessResponse(getActivity(), response);
                                Type listType = new TypeToken<List<Acc>>() {
                                }.getType();

                                List<Acc> AccList = MyGson.Get().fromJson(response.toString(), listType);
                                if (AccList.size() == 1) {
                                    lookUpAcc.setValue(AccList.get(0));
                                }
                            }
                        }, new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {
                                MyResponse.onErrorResponse(getActivity(), error);
                                ExceptionHandler.HandlerGeneral(getActivity(), error);

                            }
                        });
                    }
                }

            }catch (Exception ex){

            }
        }
    }
    /**
     * Rebuilds the visit's actions from the selected dialog entries. The old list is replaced, so
     * unselected tables and actions of other types drop out. Each new action gets the reserve
     * type, the visit ID and the code parsed from the entry name, and it reuses the ID of an old
     * action on the same table (the last match if there are several).
     */
    View.OnClickListener  OkAdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog can answer after the fragment is detached; in that case nothing is
            // changed.
            if (getActivity() == null) {
                return;
            }
            List<rstTableAction> oldrstTableAction = mrstVisit.getRstTableActions();
            mrstVisit.setRstTableActions(new ArrayList<rstTableAction>());
            for (AdditionalTables additionalTables: myDialogAdditionalTables.getListAdditionalTables() ) {
                if (additionalTables.isSelected()) {
                    rstTableAction vrstTableAction = new rstTableAction();

                    vrstTableAction.setCode(NumberString.ToInt(additionalTables.getName()));
                    vrstTableAction.setRstTable_ID(additionalTables.getId());
                    vrstTableAction.setRstVisit_ID(mrstVisit.getID());
                    vrstTableAction.setRstTableActionType_ID(GlobalVriable.getRstDeviceProfile().getReserveTableActionType_ID());
                    // Keep the ID of an existing action for the same table
                    for (rstTableAction item:oldrstTableAction){
                        if (item.getRstTable_ID().equals(vrstTableAction.getRstTable_ID())){
                            vrstTableAction.setID(item.getID());
                        }
                    }
                    mrstVisit.getRstTableActions().add(vrstTableAction);
                }
            }
          // Redraws the tables text from the new list.
          refreshFragment(mrstVisit);
        }
    };
    /**
     * Opens the table dialog for the visit's section with every current action preselected,
     * whatever its type, and sets OkAdditionalTables as its OK handler.
     */
    private View.OnClickListener AdditionalTables = new View.OnClickListener() {
        @Override
        public void onClick(View v){
            myDialogAdditionalTables = new MyDialogAdditionalTables();

            myDialogAdditionalTables.setRstSection_ID(mrstVisit.getRstSection_ID());
            myDialogAdditionalTables._OkListener = OkAdditionalTables;
            List<AdditionalTables> listadditionalTables = new ArrayList<AdditionalTables>();
            for (int i = 0; i< mrstVisit.getRstTableActions().size();i++ ) {
                AdditionalTables additionalTables = new AdditionalTables();
                additionalTables.setSelected(true);
                additionalTables.setId(mrstVisit.getRstTableActions().get(i).getRstTable_ID());
                // The action code is passed as the entry name, which OkAdditionalTables parses
                // back to an int.
                additionalTables.setName(String.valueOf(mrstVisit.getRstTableActions().get(i).getCode()));
                listadditionalTables.add(additionalTables);
            }
            myDialogAdditionalTables.setListAdditionalTables(listadditionalTables);
            FragmentManager manger = getActivity().getFragmentManager();
            myDialogAdditionalTables.show(manger,"Mydialog");



        }
    };
}
