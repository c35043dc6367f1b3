/*
 * A search-and-pick input widget built from the look_up layout: a text field plus a search button
 * that is shown only while the field has focus. Tapping the button or pressing the keyboard search
 * action calls the subclass's getListDate, which gathers matches for the typed text and hands them
 * to CreateAlertDialog on a first search or to RefreshAlertDialog when searching again from inside
 * the open dialog. The picked item is stored as the text field's tag, getValue reads it back from
 * there, and after a pick OkChangeItem is notified and focus moves to NextFocus. IsOpenDialog
 * keeps a second dialog from opening while one is shown.
 */
package com.elrorix.Mizan_Android_Rest.ControllerHelper;

import android.app.Activity;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogLookUp;
import com.elrorix.Mizan_Android_Rest.Interface.NameToShow;
import com.elrorix.Mizan_Android_Rest.R;

import java.util.List;

public abstract class LookUp extends LinearLayout {
    /**
     * circleImageView is the search button whose clicks start a lookup.
     */
    ImageButton circleImageView, circleImageViewBarcode;
    EditText editText;
    NameToShow Value;
    /**
     * Kept after CreateAlertDialog shows it, so the selection handler and RefreshAlertDialog can
     * reach the same dialog instance.
     */
    AlertDialogLookUp alertDialogLookUp;
    /**
     * The matches currently shown; the selection handler indexes it by the dialog's checked
     * position, so it must always hold the list the dialog displays.
     */
    private List<NameToShow> list;
    private View.OnClickListener OkChangeItem;
    private boolean WithBarCode = false;
    View NextFocus;
    /**
     * Text captured when the field gains focus; CreateAlertDialog compares a single match against
     * it.
     */
    String oldValue;
    ProgressDialog progress;
    /**
     * True from showing the dialog until an item is confirmed in it; while true, CreateAlertDialog
     * returns without doing anything.
     */
    Boolean IsOpenDialog = false;

    public LookUp(Context context) {
        super(context);
        initViews(context);
    }

    public LookUp(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LookUp(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.look_up, this);
        editText = findViewById(R.id.lookup_edit);
        circleImageView = findViewById(R.id.lookup_image);
        setWithBarCode(WithBarCode);
        editText.setOnFocusChangeListener(new OnFocusChangeListener() {

            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The search button is visible only while the field is focused, so clearing focus
                // after a pick also hides it.
                if (!hasFocus)
                    circleImageView.setVisibility(GONE);
                else {
                    circleImageView.setVisibility(VISIBLE);
                    oldValue = editText.getText().toString();
                }
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // The keyboard search key runs the same path as tapping the button and returns
                // true to consume the action; other actions fall through to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    circleImageView.callOnClick();
                    return true;
                }
                return false;
            }
        });

        circleImageView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // false marks a first search, so implementations answer through CreateAlertDialog.
                getListDate(false);
            }
        });

    }


    /**
     * Implementations must look up matches for the current text and call RefreshAlertDialog when
     * prefresh is true, or CreateAlertDialog when it is false.
     */
    protected abstract void getListDate(final boolean prefresh);


    public boolean isWithBarCode() {
        return WithBarCode;
    }

    public void setWithBarCode(boolean withBarCode) {
        WithBarCode = withBarCode;
    }

    public void CallDialogForWaitToGetDate()
    {

    }

    public NameToShow getValue() {

        // Empty text yields null even if a tag remains; otherwise the last tag set is returned,
        // which editing the text by hand does not clear.
        if (editText.getText() != null && !editText.getText().toString().equals("")) {

            Value = (NameToShow) editText.getTag();
            return Value;
        } else
            return null;

    }

    /**
     * value must be non-null, since its display name is read; the cursor is moved to the end of
     * the new text.
     */
    public void setValue(NameToShow value) {
        this.Value = value;
        editText.setText(value.getMyNameToShow());
        editText.setSelection(editText.getText().length());
        editText.setTag(Value);
    }

    public View getNextFocus() {
        return NextFocus;
    }

    public void setNextFocus(View NextFocus) {
        this.NextFocus = NextFocus;

    }


    /**
     * Example: focus is gained with "Ab", and the result is one item "Abc", so it is taken
     * directly. If the one item is "Ab" itself, or the field never gained focus so oldValue is
     * null, or there are zero or several items, the dialog is shown.
     */
    public void CreateAlertDialog(List<NameToShow> plist, String message) {
        if (IsOpenDialog)
            return;

        list = plist;
        // A single new match is taken directly without showing the dialog
        if (list.size() == 1 &&   !list.get(0).getMyNameToShow().equals(oldValue) && oldValue!=null) {
            editText.setText(list.get(0).getMyNameToShow());
            editText.setTag(list.get(0));
            // On this path the listener receives the text field; on the dialog path it receives
            // the clicked view instead.
            if (OkChangeItem != null)
                OkChangeItem.onClick(editText);

            editText.clearFocus();
            if (getNextFocus() != null)
                getNextFocus().requestFocus();
        } else {
            alertDialogLookUp = new AlertDialogLookUp();
            View.OnClickListener _ChoiceItem = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // A negative position means nothing was checked; the dialog is still dismissed
                    // and the flag cleared.
                    int pos = alertDialogLookUp.getChecked();
                    if (pos >= 0) {
                        editText.setText(list.get(pos).getMyNameToShow());
                        editText.setTag(list.get(pos));
                        if (OkChangeItem != null)
                            OkChangeItem.onClick(v);

                        editText.clearFocus();
                        if (getNextFocus() != null)
                            getNextFocus().requestFocus();
                    }
                    alertDialogLookUp.dismiss();
                    IsOpenDialog = false;
                }
            };
            View.OnClickListener _ChaneNameToSearch = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Copies the dialog's search text into the field, then searches again with
                    // prefresh true so the open dialog is refreshed instead of a new one being
                    // created.
                    editText.setText(alertDialogLookUp.getNameToSearch());
                    getListDate(true);

                }
            };

            alertDialogLookUp.set_ChoiceItem(_ChoiceItem);
            alertDialogLookUp.set_ChangeNameToSearch(_ChaneNameToSearch);
            alertDialogLookUp.setDisblayWithObjectList(list);
            alertDialogLookUp.setMessage(message);
            alertDialogLookUp.setNameToSearch(editText.getText().toString());
            // The widget's context must be an Activity for this cast to succeed.
            FragmentManager manger = ((Activity) getContext()).getFragmentManager();
            alertDialogLookUp.show(manger, "Mydialog");
            IsOpenDialog = true;
        }
    }

    /**
     * Only valid after CreateAlertDialog has created a dialog; the list is replaced as well so
     * positions picked in the refreshed dialog index the right items.
     */
    public void RefreshAlertDialog(List<NameToShow> plist) {
        list = plist;
        alertDialogLookUp.refresh(plist, editText.getText().toString());
    }


    public View.OnClickListener getOkChangeItem() {
        return OkChangeItem;
    }

    public void setOkChangeItem(View.OnClickListener okChangeItem) {
        OkChangeItem = okChangeItem;
    }




}
