/*
 * Lists the visit orders of one restaurant section in a RecyclerView, loaded from the server
 * through HeaderVisitOrderController. Each resume rebuilds a HeaderVisitFilter from the JSON saved
 * in the "Main" preferences and widens it according to the choice held by
 * FilterHeaderVisitsFragment. It then adds the section ID from the fragment arguments and sends
 * the filter. The reply replaces the shown list, and an error replaces it with an empty one. One
 * menu action asks for an order number and sends a filter for that code alone, and another opens
 * the filter screen, whose saved choice takes effect on the next resume.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.reflect.TypeToken;
import com.elrorix.Mizan_Android_Rest.Adapter.VisitOrderAdapter;
import com.elrorix.Mizan_Android_Rest.Controller.HeaderVisitOrderController;
import com.elrorix.Mizan_Android_Rest.Controller.MyResponse;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitFilter;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.ExceptionHandler;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.MyGson;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;

public class ShowOrders extends Fragment {

    /**
     * Holds the last list handed to refresh; each call replaces it rather than adding to it.
     */
    List<HeaderVisitOrder> itemVisitOrderList = new ArrayList<>();
    VisitOrderAdapter adapter;
    Activity activity;
    RecyclerView rv;
    static Calendar lastUpdate = null;
    /**
     * Section whose orders are requested; it stays empty when the arguments carry no
     * "rstSection_ID", and it is copied into every filter sent.
     */
    String rstSection_ID = "";
    /**
     * Last text confirmed in the order-number dialog, shown again as the starting text the next
     * time the dialog opens.
     */
    String OrderNumberText = "";
    long rangeUpdate = 5000;
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                             final Bundle savedInstanceState) {
        activity = getActivity();
        setHasOptionsMenu(true);

        final View v = inflater.inflate(R.layout.fragment_show_orders, container, false);

        // A missing bundle or a missing key keeps the empty default section.
        Bundle bundle = getArguments();
        if (bundle != null)
            if (bundle.getString("rstSection_ID") != null)
                rstSection_ID = bundle.getString("rstSection_ID");

        rv = v.findViewById(R.id.rvShowallOrder);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();

        lastUpdate = Calendar.getInstance();

            // Reading the filter back from the stored JSON keeps the filter screen's last settings
            // between visits.
            String json = getActivity().getSharedPreferences("Main", Context.MODE_PRIVATE).getString("HeaderVisitFilter", "");
            HeaderVisitFilter headerVisitFilter = MyGson.Get().fromJson(json,HeaderVisitFilter.class);

            // With no usable stored filter, the default asks only for the current POS session.
            if (headerVisitFilter == null)
            {
                headerVisitFilter = new HeaderVisitFilter();
                headerVisitFilter.setPosSession_ID(GlobalVriable.getPosSession_ID());
            }

            // Choice 1 drops the session limit, and choice 2 also drops the day limit, asking for
            // the widest set; any other choice keeps the stored values.
            if (FilterHeaderVisitsFragment.getFilterOptionChoice() == 1)
                headerVisitFilter.setPosSession_ID(null);

            if (FilterHeaderVisitsFragment.getFilterOptionChoice() == 2)
            {
                headerVisitFilter.setPosSession_ID(null);
                headerVisitFilter.setMaxDay(null);
            }

            // Set last, so the section from this fragment's arguments overrides any section the
            // stored filter held.
            headerVisitFilter.setRstSection_ID(rstSection_ID);
            RefreshFromServer(headerVisitFilter);
    }

    private void RefreshFromServer(final HeaderVisitFilter headerVisitFilter) {
        // Both the success and error listeners dismiss this dialog. A new request closes a dialog
        // still shown for an earlier one, then replaces the field.
        if (progress != null && progress.isShowing())
            progress.dismiss();
        progress = ProgressDialog.show(getContext(), getResources().getString(R.string.GetlistVisit),
                getResources().getString(R.string.GetlistVisit), true);

        // On success the JSON array is parsed with Gson into HeaderVisitOrder objects and shown.
        // On error an empty list is shown, and the error goes to both MyResponse and
        // ExceptionHandler.
        HeaderVisitOrderController.GetFromServerAndResponse(getActivity(), headerVisitFilter,
                new Response.Listener<JSONArray>() {
                    @Override
                    public void onResponse(JSONArray response) {

                        MyResponse.onSuccessResponse(getActivity(), response);

                        // The anonymous TypeToken subclass keeps the generic
                        // List<HeaderVisitOrder> type, which Gson needs to build elements of the
                        // right class.
                        Type listType = new TypeToken<List<HeaderVisitOrder>>() {
                        }.getType();

                        List<HeaderVisitOrder> listHeaderVisitOrder = MyGson.Get().fromJson(response.toString(), listType);


                        if (progress != null && progress.isShowing())
                            progress.dismiss();


                        refresh(listHeaderVisitOrder);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        MyResponse.onErrorResponse(getActivity(), error);

                        if (progress != null && progress.isShowing())
                            progress.dismiss();

                        refresh(new ArrayList<HeaderVisitOrder>());
                        ExceptionHandler.HandlerGeneral(getActivity(), error);
                    }
                }
        );
    }

    /**
     * Builds a new adapter and a new vertical LinearLayoutManager on each call, so the whole list
     * is redrawn from the given items; rv must already be set by onCreateView.
     */
    public void refresh(List<HeaderVisitOrder> pitemVisitOrderList) {

        itemVisitOrderList = pitemVisitOrderList;
        adapter = new VisitOrderAdapter(pitemVisitOrderList, getActivity());
        rv.setAdapter(adapter);
        LinearLayoutManager lm = new LinearLayoutManager(getActivity());
        rv.setLayoutManager(lm);

    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater inflater) {
        menu.clear();
        inflater.inflate(R.menu.menu_choice_for_show_all_order, menu);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Both actions need the server, so each is refused with a toast when the work mode is
        // "offline"; true is returned for every item, including ones not handled here.
        switch (item.getItemId()) {

            case R.id.action_GetOrderByNumber: {

                if (!localization.getWork_Mode().equals("offline"))
                    GetOrderByNumber();
                else
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();

            }
            break;

            // Opens the filter screen in the "content1" container; when the user comes back,
            // onResume reads the filter it saved and reloads.
            case R.id.action_Scopping: {

                if (!localization.getWork_Mode().equals("offline"))
                    ((MainActivity) getActivity()).openFragment("FilterHeaderVisits", "content1", null, null);
                else
                    Toast.makeText(getContext(), getString(R.string.ErrorNotOnline), Toast.LENGTH_LONG).show();


            }
            break;

        }

        return true;
    }

    public void GetOrderByNumber() {

        // A numeric-only field, prefilled with the last confirmed number and fully selected on
        // focus, so typing replaces it.
        final EditText textEdit = new EditText(getContext());
        textEdit.setSelectAllOnFocus(true);
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        textEdit.setText(OrderNumberText);

        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        alert.setTitle(R.string.Title_Enter_Order_Number);
        alert.setView(textEdit);
        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int id) {
                // The text is stored before the request is built, so it reappears in the dialog
                // even when no request is sent.
                OrderNumberText = textEdit.getText().toString();
                try {
                    // A fresh filter is used, so only the section and the order code limit the
                    // search, and stored session and day limits do not apply. If anything in the
                    // block throws, the catch drops it and no request goes out.
                    HeaderVisitFilter headerVisitFilter = new HeaderVisitFilter();
                    headerVisitFilter.setRstSection_ID(rstSection_ID);
                    headerVisitFilter.setOrderCode(NumberString.ToInt(OrderNumberText));
                    RefreshFromServer(headerVisitFilter);
                } catch (Exception ex) {
                }
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });

        final AlertDialog dialog = alert.create();
        // The keyboard is requested only once the dialog is shown, when the field can take input
        // focus.
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);
            }
        });
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A load still running when the screen goes leaves no dialog behind.
        if (progress != null && progress.isShowing())
            progress.dismiss();
    }

    /**
     * Shared by RefreshFromServer, its two listeners and onDestroy; only the most recently shown
     * dialog is tracked.
     */
    ProgressDialog progress;
}
