/*
 * Shows an alert dialog where the user picks an agent account through a LookUpAcc field and edits
 * a free-text Mr name beside it. The caller sets Agent_ID, Mr, Message and OkListener before the
 * dialog is built. onCreateDialog then preselects the account through initilaizeAcc and copies Mr
 * into the text box. Picking another account in the lookup overwrites the text with the account's
 * localized name and updates Agent_ID. On OK the chosen account's ID and the text are stored back
 * in the fields before OkListener runs, so the caller reads getAgent_ID and getMr from inside that
 * listener.
 */
package com.elrorix.Mizan_Android_Rest.Dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Controller.AccController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.ControllerHelper.LookUpAcc;
import com.elrorix.Mizan_Android_Rest.Model.Acc;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.lang.reflect.Type;
import java.util.List;

import org.json.JSONArray;

public class AlertDialogAgentMr extends DialogFragment {
    LookUpAcc lookUpAcc;
    EditText editTextMr;
    /**
     * Shown as the dialog body, but read only once in onCreateDialog, so calling setMessage after
     * the dialog is built does not change what is shown.
     */
    private String Message="";
    private String Agent_ID;
    private String Mr;
    View.OnClickListener OkListener;

    public String getAgent_ID() {
        return Agent_ID;
    }

    public void setAgent_ID(String agent_ID) {
        Agent_ID = agent_ID;
    }

    public String getMr() {
        return Mr;
    }

    /**
     * Before onCreateDialog the text box is null and only the field is stored; onCreateDialog
     * copies it in later. After that, the visible text is updated as well.
     */
    public void setMr(String mr) {
        Mr = mr;
        if (editTextMr!=null)
            editTextMr.setText(mr);
    }

    public View.OnClickListener getOkListener() {
        return OkListener;
    }

    public void setOkListener(View.OnClickListener okListener) {
        OkListener = okListener;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder alert=new AlertDialog.Builder(getActivity());
        View v = getActivity().getLayoutInflater().inflate(R.layout.dialog_acc_mr , null);
        lookUpAcc=v.findViewById(R.id.lookup_Acc);
        editTextMr=v.findViewById(R.id.editMr);
        lookUpAcc.setNextFocus(editTextMr);
        lookUpAcc.setJustAgent(true);

        // Each change in the lookup replaces both the typed name and Agent_ID, so a name typed
        // before picking another account is lost.
        lookUpAcc.setOkChangeItem(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Acc acc= (Acc) lookUpAcc.getValue();
               String name = localization.SwitchStrings(acc.getNameA(),acc.getNameE());
               setMr(name);
               Agent_ID=acc.getID();
            }
        });
        // If Agent_ID is null, the equals call inside initilaizeAcc throws within its try block,
        // and the lookup stays empty.
        initilaizeAcc(Agent_ID);
        editTextMr.setText(Mr);

        alert.setTitle("");
        alert.setMessage(Message );
        alert.setView(v);

        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                try {
                    // OK does nothing unless the lookup holds an Acc, yet the dialog still closes
                    // because this is the builder's own button. An exception in this block is
                    // caught, so OkListener is then not called.
                    if (lookUpAcc.getValue() instanceof Acc) {
                        Acc acc = (Acc) lookUpAcc.getValue();
                        Agent_ID=acc.getID();
                        Mr=editTextMr.getText().toString();
                        // Clearing the box makes OK fall back to the account's getMyNameToShow
                        // instead of storing an empty name.
                        if(Mr==null || Mr.equals("")){
                            Mr=acc.getMyNameToShow();
                        }
                        OkListener.onClick(getView());
                    }
                }
               catch (Exception e){

                }

            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        return alert.create();
    }
    /**
     * The current agent account is set directly from GlobalVriable. Any other ID is fetched from
     * the server, except in "offline" mode, where the lookup stays unset.
     */
    public void initilaizeAcc(String acc_id){
        try{
        if(acc_id.equals(GlobalVriable.getAgentAcc().getID()))
        {
            lookUpAcc.setValue(GlobalVriable.getAgentAcc());
        }
        else if(!localization.getWork_Mode().equals("offline")){
            // The request is asynchronous, so the value is set later. It is set only when the
            // response holds exactly one account; zero or several results leave the lookup
            // unchanged.
            AccController.GetFromServerAndResponseByAcc_ID(getActivity(),acc_id, new Response.Listener<JSONArray>() {
                @Override
                public void onResponse(JSONArray response) {
                    MyResponse.onSuccessResponse(getActivity(),response);

                    Type listType = new TypeToken<List<Acc>>(){}.getType();
                    List<Acc> AccList = MyGson.Get().fromJson(response.toString(), listType);
                    if(AccList.size()==1)
                    {
                        lookUpAcc.setValue(AccList.get(0));

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    MyResponse.onErrorResponse(getActivity(), error);
                    ExceptionHandler.HandlerGeneral(getActivity(),error);
                }
            });
        }
        }catch (Exception e){

            }
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }
}
