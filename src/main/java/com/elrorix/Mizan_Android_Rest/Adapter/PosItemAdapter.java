/*
 * Shows the line items of a visit's first PosHead as cards and lets the user edit each one in
 * place: quantity through plus/minus buttons or a number dialog, remarks, unit, discount, unit
 * price, deletion and return rows with a negative quantity. Every edit writes straight into the
 * held list, refreshes the card and then reports to the host through ChangeParent. Actions opened
 * from a card first store that card's position in index, and the popup listener, dialogs and OK
 * callbacks read it later. onAttachedToRecyclerView must run before any dialog or menu callback,
 * since they refresh rows through the stored RecyclerView. context is filled by the first
 * onCreateViewHolder.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.PopupMenu;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.ControllerHelper.ViewRateValue;
import com.elrorix.Mizan_Android_Rest.Dialog.AlertDialogRadioUnit;
import com.elrorix.Mizan_Android_Rest.Dialog.MyDialogRemark;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.Mat;
import com.elrorix.Mizan_Android_Rest.Model.Mat_;
import com.elrorix.Mizan_Android_Rest.Model.PosItem;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.GlobalVriable;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.ReplaceFragment;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;
import java.util.UUID;

public class PosItemAdapter extends RecyclerView.Adapter<PosItemAdapter.itemViewHolder> {


    /**
     * ObjectBox box used to load a card's Mat by its ID when the item does not already hold one.
     */
    Box<Mat> MatBox;
    /**
     * The item list taken from the visit's first PosHead; deletions and return rows change this
     * list directly.
     */
    List<PosItem> listitem;
    /**
     * Remark dialog opened most recently; OkListnerNote reads the finished note from it.
     */
    MyDialogRemark myDialogRemark;
    /**
     * Row view inflated last; the dropdown touch handler takes its colour resources from it.
     */
    View view;
    /**
     * Context of the last inflated row, null until the first onCreateViewHolder; the note and unit
     * handlers cast it to MainActivity.
     */
    Context context;
    /**
     * Unit dialog opened most recently; OkListnerUnit reads the selected unit from it.
     */
    AlertDialogRadioUnit alertUnit;
    Activity activity;
    rstVisit vrstVisit;
    ChangeParent changeParent;
    /**
     * Position of the row whose note, dropdown or long press was used last; the menu, dialogs and
     * OK listeners all act on listitem.get(index).
     */
    int index;
    /**
     * Holder of that same row, set together with index.
     */
    itemViewHolder indexbig;
    /**
     * Filled by onAttachedToRecyclerView and null before it; the dialogs and menu use it to
     * refresh rows after an edit.
     */
    RecyclerView recyclerView;
    /**
     * The constructor's activity cast to MainActivity, so passing any other Activity throws
     * ClassCastException.
     */
    ReplaceFragment activityReplaceFragment;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Keeps the RecyclerView so callbacks that run later, outside a bind, can notify it of
        // changed rows.
        this.recyclerView = recyclerView;
    }

    /**
     * The visit must have at least one PosHead, and the activity's application must be a
     * MyApplication; otherwise the get(0) call or the casts throw.
     */
    public PosItemAdapter(Activity acti, rstVisit prstVisit, ChangeParent changeParent) {
        activityReplaceFragment = (MainActivity) acti;
        activity = acti;
        vrstVisit = prstVisit;
        // Only the first head's items are shown. Later edits change the list returned here.
        listitem = prstVisit.getPosHeads().get(0).getPosItems();
        this.changeParent = changeParent;
        BoxStore boxStore = ((MyApplication) acti.getApplication()).getBoxStore();
        MatBox = boxStore.boxFor(Mat.class);
    }

    @Override
    public itemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Each new row also replaces the shared view and context fields with the newest inflated
        // row.
        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.detailorder, viewGroup, false);
        context = view.getContext();
        return new itemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final itemViewHolder holder, final int position) {

        // Returned items get a grey card and all other items a yellow one. Both branches set a
        // colour, so a recycled card never keeps the colour of its earlier item.
        if (listitem.get(position).isItemReturned()) {
            holder.cv.setCardBackgroundColor(activity.getResources().getColor(R.color.LightGrey));
        } else {
            holder.cv
                    .setCardBackgroundColor(activity.getResources().getColor(R.color.LightYellow));
        }
        // Loads the Mat once by its Mat_ID with a unique query and stores it on the item, so later
        // binds of the same item skip the query.
        if (listitem.get(position).getMat() == null) {
            listitem.get(position).setMat(MatBox.query().equal(Mat_.ID, listitem.get(position).getMat_ID()).build().findUnique());
        }
        // A row is read-only when either the whole visit or this item is read-only. Then the
        // quantity, note and card are disabled and the plus/minus buttons are hidden; the else
        // branch undoes all of this for recycled holders.
        if (vrstVisit.IsrstVisitReadOnly() || listitem.get(position).IsPosItemReadOnly()) {
            holder.operateadd.setEnabled(false);
            holder.operateminus.setEnabled(false);
            holder.quntity.setEnabled(false);
            holder.note.setEnabled(false);
            holder.cv.setEnabled(false);
            holder.operateadd.setVisibility(View.INVISIBLE);
            holder.operateminus.setVisibility(View.INVISIBLE);
        } else {
            holder.operateadd.setEnabled(true);
            holder.operateminus.setEnabled(true);
            holder.quntity.setEnabled(true);
            holder.note.setEnabled(true);
            holder.cv.setEnabled(true);
            holder.operateadd.setVisibility(View.VISIBLE);
            holder.operateminus.setVisibility(View.VISIBLE);
        }
        // The dropdown stays usable on a read-only item unless that item also prevents returns, so
        // a read-only sold line can still open the menu and be returned. A read-only visit
        // disables the dropdown in every case.
        if (vrstVisit.IsrstVisitReadOnly() || (listitem.get(position).IsPosItemReadOnly() && listitem.get(position).IsPosItemPreventReturn()))
            holder.dropdown.setEnabled(false);
        else
            holder.dropdown.setEnabled(true);

        // localization.SwitchStrings chooses which of the Mat's two names is shown.
        holder.itemname.setText(localization.SwitchStrings(listitem.get(position).getMat().getNameA(), listitem.get(position).getMat().getNameE()));

        // When the bill type handles TTC, the card shows the unit price with tax; otherwise it
        // shows the plain unit price.
        if (!GlobalVriable.getBillType().isOptHandleTTC()) {
            holder.priceItem.setText(NumberString.ToString(listitem.get(position).getUnitPrice()));
        } else {
            holder.priceItem.setText(NumberString.ToString(listitem.get(position).getUnitPriceWithTax()));
        }

        // A non-zero rate is shown in parentheses as a negative percent, for example a rate of 10
        // as "(-10%)". A rate of 0 clears the label so a recycled card shows no stale discount.
        if (listitem.get(position).getDiscRate() != 0) {
            holder.RateValue.setText("(-" + NumberString.ToString(listitem.get(position).getDiscRate()) + "%)");
        } else {
            holder.RateValue.setText("");
        }
        // Decodes the stored image bytes into a bitmap for every bind. A missing image clears the
        // view so the photo of an earlier item does not remain.
        if (listitem.get(position).getMat().getImage() != null) {
            byte[] image = listitem.get(position).getMat().getImage();
            holder.flagphoto.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
        } else {
            holder.flagphoto.setImageDrawable(null);
        }

        // The watcher of the holder's previous bind is removed first, so the texts set below do
        // not fire it.
        holder.quntity.removeTextChangedListener(holder.quntityWatcher);
        // These texts are set while no watcher is attached, so binding a row neither marks the
        // order edited nor triggers a price update.
        holder.quntity.setText(NumberString.ToString(listitem.get(position).getQty()));
        holder.priceTotalItem.setText(NumberString.ToString(listitem.get(position).getTotalWithDiscountPosItemForShow()));
        holder.note.setText(listitem.get(position).getRemarks());
        // Each bind replaces the listeners, and the handlers capture this bind's position and
        // holder.
        holder.operateadd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A sold item can always be increased. A returned item can only be increased while
                // its quantity is below -1. For example, -3 becomes -2 and -2 becomes -1, but -1
                // is refused, so a return row never reaches zero. The new value is the number
                // shown in the field plus one.
                if ((!listitem.get(position).isItemReturned() || listitem.get(position).getQty() < -1) && v instanceof ImageView) {
                    // The model is updated before the field text, because the watcher fired by
                    // setText reads the quantity from the model and not from the text.
                    listitem.get(position).setQty(NumberString.ToDouble(holder.quntity.getText().toString()) + 1);
                    holder.quntity.setText(
                            NumberString.ToString(NumberString.ToDouble(holder.quntity.getText().toString()) + 1));
                }

            }

        });
        // A sold item only goes down while its quantity is at least 1, so it stops at 0. A
        // returned item goes through the balance check below.
        holder.operateminus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!listitem.get(position).isItemReturned()) {
                    if (v instanceof ImageView && listitem.get(position).getQty() >= 1) {
                        listitem.get(position).setQty(NumberString.ToDouble(holder.quntity.getText().toString()) - 1);
                        holder.quntity.setText(
                                NumberString.ToString(NumberString.ToDouble(holder.quntity.getText().toString()) - 1));
                    }
                } else {
                    // Sums the quantities of the other rows that share this Mat_ID. The += narrows
                    // each running sum to int.
                    int MaxQty = 0;
                    for (PosItem item : listitem) {
                        if (item.getMat_ID().equals(listitem.get(position).getMat_ID()) && !item.getID().equals(listitem.get(position).getID())) {
                            MaxQty += item.getQty();
                        }

                    }
                    // A return row may go one lower only while it and the other rows still add up
                    // to more than zero. For example, with 3 sold and a return of -2, -2 + 3 = 1
                    // allows -3; then -3 + 3 = 0 blocks any more, so the quantity returned never
                    // goes past the quantity sold.
                    if (v instanceof ImageView && listitem.get(position).getQty() + MaxQty > 0) {
                        listitem.get(position).setQty(NumberString.ToDouble(holder.quntity.getText().toString()) - 1);
                        holder.quntity.setText(
                                NumberString.ToString(NumberString.ToDouble(holder.quntity.getText().toString()) - 1));
                    }
                }

            }

        });
        // Stored on the holder so that the next bind of this holder can detach it before setting
        // new texts.
        holder.quntityWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Every text change marks the order edited and then asks the host to reprice. Any
                // exception inside is caught and ignored, which also skips the changePrice call.
                try {
                    changeParent.changedToEdit();


                    // A positive qty is highlighted and its total refreshed. Zero shows a 0 total
                    // in grey. A negative (return) qty keeps the current styling and has its total
                    // refreshed.
                    if (context != null && listitem.get(position).getQty() > 0) {
                        holder.priceTotalItem.setText(NumberString.ToString(listitem.get(position).getTotalWithDiscountPosItemForShow()));
                        holder.quntity.setTextColor(context.getResources().getColor(
                                R.color.white));
                        holder.quntity
                                .setBackgroundColor(context.getResources().getColor(
                                        R.color.colorPrimaryDark));
                    } else if (listitem.get(position).getQty() == 0) {
                        holder.priceTotalItem.setText(NumberString.ToString(0d));
                        holder.quntity.setTextColor(context.getResources().getColor(
                                R.color.GREY300));
                        holder.quntity
                                .setBackgroundColor(context.getResources().getColor(
                                        R.color.LightGrey));
                    } else {
                        holder.priceTotalItem.setText(NumberString.ToString(listitem.get(position).getTotalWithDiscountPosItemForShow()));
                    }
                    changeParent.changePrice();
                } catch (Exception e) {
                }
            }
        };
        // Attached only after the bind texts are set, so just user-driven changes reach it.
        holder.quntity.addTextChangedListener(holder.quntityWatcher);

        // Tapping the quantity opens a numeric dialog filled with the current value. The input
        // type allows decimals but not a minus sign.
        holder.quntity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final EditText textEdit = new EditText(context);

                textEdit.setSelectAllOnFocus(true);
                textEdit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                textEdit.setText(holder.quntity.getText());
                AlertDialog.Builder alert = new AlertDialog.Builder(context);

                alert.setTitle(context.getString(R.string.enter_the_quntity));

                alert.setView(textEdit);

                alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        String text = textEdit.getText().toString();
                        try {
                            // Entries are ignored for returned items. Text that Double.parseDouble
                            // cannot parse throws and is caught, which leaves the quantity
                            // unchanged.
                            if (!listitem.get(position).isItemReturned()) {
                                listitem.get(position).setQty(Double.parseDouble(text));
                                // Setting the text after the model fires the watcher, which
                                // restyles the field and reprices the order.
                                holder.quntity.setText(NumberString.ToString(NumberString.ToDouble(text)));
                            }
                        } catch (Exception ex) {

                        }
                    }
                });

                alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // Canceled.
                    }
                });

                AlertDialog dialog = alert.create();

                dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                    @Override
                    public void onShow(DialogInterface dialog) {
                        // The soft keyboard is requested once the dialog is shown, when its
                        // EditText can take input.
                        InputMethodManager imm =
                                (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);

                    }
                });

                dialog.show();
            }
        });

        holder.note.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Records the row so that changeNote and its OK listener edit this item.
                index = position;
                indexbig = holder;
                changeNote.onClick(v);
            }
        });

        // Tints the dropdown while it is pressed and clears the tint on release or cancel.
        holder.dropdown.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.setBackgroundColor(view.getResources().getColor(R.color.Suuround));
                }
                if (event.getAction() == MotionEvent.ACTION_UP
                        || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    v.setBackgroundColor(Color.TRANSPARENT);
                }

                // Returning false leaves the event unconsumed, so the click listener below still
                // runs.
                return false;
            }
        });

        holder.dropdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                index = position;
                indexbig = holder;
                // The menu is anchored to the dropdown button and bound to this holder.
                showPopupMenu(holder.dropdown, holder);
            }
        });

        holder.cv.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // A long press on the card opens the same menu as the dropdown, for the same row.
                index = position;
                indexbig = holder;
                showPopupMenu(holder.dropdown, holder);
                // Returns false, so the long press is reported as not consumed.
                return false;
            }
        });


    }

    /**
     * Opens a framework dialog for the unit price of the row at index. The number input type
     * offers whole numbers only. OK stores the parsed value, redraws that row, reprices and marks
     * the order edited; a parse failure is caught and changes nothing.
     */
    public void ChangeUnitPrice() {
        final EditText textEdit = new EditText(activity);

        textEdit.setSelectAllOnFocus(true);
        textEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        textEdit.setText(NumberString.ToString(listitem.get(index).getUnitPrice()));
        android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);

        alert.setTitle(activity.getString(R.string.Enter_Unit_Price));

        alert.setView(textEdit);

        alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                String text = textEdit.getText().toString();
                try {
                    listitem.get(index).setUnitPrice(NumberString.ToDouble(text));

                    recyclerView.getAdapter().notifyItemChanged(index);
                    changeParent.changePrice();
                    changeParent.changedToEdit();
                } catch (Exception ex) {

                }
            }
        });

        alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
                // Canceled.
            }
        });

        android.app.AlertDialog dialog = alert.create();

        dialog.setOnShowListener(new DialogInterface.OnShowListener() {

            @Override
            public void onShow(DialogInterface dialog) {
                InputMethodManager imm =
                        (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(textEdit, InputMethodManager.SHOW_IMPLICIT);

            }
        });

        dialog.show();
    }

    /**
     * Builds the order-details action menu for a card, with a listener bound to that card's
     * holder.
     */
    private void showPopupMenu(View view, itemViewHolder holder) {
        PopupMenu popup = new PopupMenu(context, view);

        MenuInflater inflater = popup.getMenuInflater();

        Menu men = popup.getMenu();


        inflater.inflate(R.menu.menu_choice_for_order_details, men);
        popup.setOnMenuItemClickListener(new MyMenuItemClickListener(holder));
        popup.show();
    }

    @Override
    public int getItemCount() {

        // One card per item in the list, including any appended return rows.
        return listitem.size();
    }


    /**
     * Handles the card menu. Every action except the unit price change and return requires the
     * item at index to be editable; otherwise a no-permission toast is shown. Returning true marks
     * the choice as handled, and unknown IDs return false.
     */
    class MyMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
        itemViewHolder ViewHolderSelect;

        public MyMenuItemClickListener(itemViewHolder holder) {

            ViewHolderSelect = holder;
        }

        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {

            switch (menuItem.getItemId()) {
                case R.id.action_delete_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        changeParent.changedToEdit();
                        Toast.makeText(context, "Delete" + ViewHolderSelect.itemname.getText(), Toast.LENGTH_SHORT).show();
                        // The item is removed at the holder's current adapter position. The whole
                        // list is then redrawn because every later row shifts up by one.
                        listitem.remove(ViewHolderSelect.getAdapterPosition());


                        recyclerView.getAdapter().notifyDataSetChanged();
                        changeParent.changePrice();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }

                    return true;
                case R.id.action_Add_note_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        changeNote.onClick(ViewHolderSelect.dropdown);
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;
                case R.id.action_changeUnit_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        CallDialogUnit.onClick(ViewHolderSelect.dropdown);
                    } else
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    return true;
                case R.id.action_Open_detail_OrderDetails:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        Toast.makeText(context, "open_Detail", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }
                    return true;
                case R.id.action_make_item_free:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        // A 100 percent discount rate makes the item free; the row is redrawn and
                        // repriced.
                        listitem.get(index).setDiscRate(100);
                        recyclerView.getAdapter().notifyItemChanged(index);
                        changeParent.changePrice();
                        changeParent.changedToEdit();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }

                    return true;
                case R.id.action_change_discrate:
                    if (!listitem.get(index).IsPosItemReadOnly()) {
                        changediscount();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }

                    return true;
                case R.id.action_change_unitprice:
                    // Unit price edits depend on the item's own prevent-change-price flag, not on
                    // whether it is read-only.
                    if (!listitem.get(index).IsPreventChangePrice()) {
                        ChangeUnitPrice();
                    } else {
                        Toast.makeText(activity, activity.getString(R.string.NoPermission), Toast.LENGTH_LONG).show();
                    }

                    return true;
                case R.id.action_return_mat:
                    // This uses the same balance as the minus button: the quantities of the other
                    // rows with this Mat_ID.
                    int MaxQty = 0;
                    for (PosItem item : listitem) {
                        if (item.getMat_ID().equals(listitem.get(index).getMat_ID()) && !item.getID().equals(listitem.get(index).getID())) {
                            MaxQty += item.getQty();
                        }

                    }
                    // Only a sold row with a positive balance can be returned. For example, a
                    // single row of 2 gives 2 + 0 > 0 and adds a -2 row. A second return of that
                    // row gives 2 + (-2) = 0 and is refused.
                    if (listitem.get(index).getQty() + MaxQty > 0 && listitem.get(index).getQty() > 0) {
                        // The return row is a copy with a new random ID, the negated quantity and
                        // an unprinted state. It is appended at the end, so the whole list is
                        // redrawn.
                        PosItem posItem = listitem.get(index).Copy();
                        posItem.setID(UUID.randomUUID().toString());
                        posItem.setQty(-listitem.get(index).getQty());
                        posItem.setPrinted(false);
                        listitem.add(posItem);
                        recyclerView.getAdapter().notifyDataSetChanged();
                        changeParent.changePrice();
                        changeParent.changedToEdit();
                    }

                    return true;
                default:
                    return false;

            }
        }

    }

    /**
     * Host callbacks. changedToEdit runs after every edit, and changePrice runs after every edit
     * that can change a total.
     */
    public interface ChangeParent {
        void changedToEdit();

        void changePrice();
    }

    /**
     * Finds a card's views once when the holder is created; binds then only fill them.
     */
    public static class itemViewHolder extends RecyclerView.ViewHolder {
        CardView cv;
        TextView itemname;
        ImageView flagphoto;
        ImageView operateadd;
        ImageView operateminus;
        EditText quntity;
        TextView note;
        ImageButton dropdown;
        TextView priceItem;
        TextView RateValue;
        TextView priceTotalItem;
        /**
         * The watcher attached by the last bind, removed at the start of the next one.
         */
        TextWatcher quntityWatcher;

        itemViewHolder(View itemView) {
            super(itemView);
            cv = itemView.findViewById(R.id.cardviewOrderDetail);
            itemname = itemView.findViewById(R.id.itemnameOrder);
            flagphoto = itemView.findViewById(R.id.flag_photoOrder);
            operateadd = itemView.findViewById(R.id.operateaddOrder);
            operateminus = itemView.findViewById(R.id.operateminusOrder);
            quntity = itemView.findViewById(R.id.quntityOrder);
            note = itemView.findViewById(R.id.noteOrder);
            dropdown = itemView.findViewById(R.id.dropdownabOrder);
            priceItem = itemView.findViewById(R.id.priceOrderDetail);
            RateValue = itemView.findViewById(R.id.RateValue);
            priceTotalItem = itemView.findViewById(R.id.priceTotalOrderDetail);
        }
    }

    /**
     * Opens the remark dialog for the row at index, seeded with its Mat_ID and current remarks. It
     * runs only once a row has been inflated, and that context must be a MainActivity.
     */
    private View.OnClickListener changeNote = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (context != null) {
                myDialogRemark = new MyDialogRemark();

                myDialogRemark.set_OkListener(OkListnerNote);
                myDialogRemark.setMat_ID(listitem.get(index).getMat_ID());
                myDialogRemark.setAllNote(listitem.get(index).getRemarks());
                FragmentManager manger = ((MainActivity) context).getFragmentManager();
                myDialogRemark.show(manger, "Mydialog");
            }
        }
    };

    View.OnClickListener OkListnerNote = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (context != null) {

                // Copies the dialog's full note text back into the item, then redraws the row. The
                // price is not recomputed, since remarks do not change it.
                listitem.get(index).setRemarks(myDialogRemark.getAllNote());
                recyclerView.getAdapter().notifyItemChanged(index);
                changeParent.changedToEdit();
            }
        }
    };

    /**
     * Offers a unit choice only when the Mat has a second unit name. The list holds two names, or
     * three when a third exists; otherwise a toast explains there are fewer than two units.
     */
    private View.OnClickListener CallDialogUnit = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            if (listitem.get(index).getMat().getU2NameA() != null) {
                String[] NAMEUNIT = {
                        listitem.get(index).getMat().getU1NameA(),
                        listitem.get(index).getMat().getU2NameA()};
                if (listitem.get(index).getMat().getU3NameA() != null) {
                    NAMEUNIT = new String[]{
                            listitem.get(index).getMat().getU1NameA(),
                            listitem.get(index).getMat().getU2NameA(),
                            listitem.get(index).getMat().getU3NameA()
                    };
                }
                FragmentManager manger = ((MainActivity) context).getFragmentManager();
                alertUnit = new AlertDialogRadioUnit();
                alertUnit.OkListnerUnit = OkListnerUnit;
                Bundle b = new Bundle();
                // Item units count from 1 while the dialog's radio positions count from 0, so unit
                // 2 preselects position 1.
                b.putInt("position", listitem.get(index).getUnit() - 1);
                b.putStringArray("NAMEUNIT", NAMEUNIT);
                alertUnit.setArguments(b);
                alertUnit.show(manger, "alert_dialog_radio");
            } else {
                Toast.makeText(context, context.getString(R.string.the_unit_num_less_2), Toast.LENGTH_LONG).show();
            }
        }
    };
    View.OnClickListener OkListnerUnit = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Converts the chosen radio position back to a unit number (position 1 gives unit 2).
            // ChangeUnit receives the context, then the row is redrawn and repriced.
            listitem.get(index).ChangeUnit(context, alertUnit.getUnitselected() + 1);

            recyclerView.getAdapter().notifyItemChanged(index);

            changeParent.changePrice();
            changeParent.changedToEdit();
        }
    };

    public void changediscount() {
        // The discount dialog opens only for rows with a positive total; for other rows nothing
        // happens.
        if (listitem.get(index).getTotal() > 0) {
            // The rate editor is seeded with the item's total, discount rate and discount value.
            // On OK, only the rate is written back, and the keyboard is raised on its rate field.
            final ViewRateValue viewRateValue = new ViewRateValue(activity);
            viewRateValue.setValueBeforeRate(listitem.get(index).getTotal());
            viewRateValue.setRate(listitem.get(index).getDiscRate());
            viewRateValue.setValueAfterRate(listitem.get(index).getDiscValue());
            android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(activity);

            alert.setTitle(activity.getString(R.string.Enter_disc_Rate));

            alert.setView(viewRateValue);

            alert.setPositiveButton(R.string.OK, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {

                    try {
                        listitem.get(index).setDiscRate(viewRateValue.getRate());


                        recyclerView.getAdapter().notifyItemChanged(index);
                        changeParent.changePrice();
                        changeParent.changedToEdit();
                    } catch (Exception ex) {

                    }
                }
            });

            alert.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    // Canceled.
                }
            });

            android.app.AlertDialog dialog = alert.create();

            dialog.setOnShowListener(new DialogInterface.OnShowListener() {

                @Override
                public void onShow(DialogInterface dialog) {
                    InputMethodManager imm =
                            (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.showSoftInput(viewRateValue.getEditTextRate(), InputMethodManager.SHOW_IMPLICIT);

                }
            });

            dialog.show();
        }
    }
}
