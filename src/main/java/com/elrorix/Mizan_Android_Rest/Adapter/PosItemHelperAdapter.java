/*
 * Shows PosItemHelper rows, each with a name, a picture and a quantity counter, and edits the
 * quantity in place on the item objects. Each tap on plus or minus updates the item, redraws only
 * that row's counter text and calls ChangeParent.changeForDialog(true), so the host can react to
 * the change. The host reads the edited quantities back through getListitem. updateList replaces
 * the shown items with a copy of a new list.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.PosItemHelper;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.util.ArrayList;
import java.util.List;

/**
 * The items of a button group, each with a quantity that plus and minus change. The quantities
 * stay on the PosItemHelper objects, which the fragment merges into the visit on accept.
 */
public class PosItemHelperAdapter extends RecyclerView.Adapter<PosItemHelperAdapter.ItemHelperViewHolder> {

    List<PosItemHelper> listitem;
    ChangeParent changeParent;

    public PosItemHelperAdapter(List<PosItemHelper> listitem, Activity activity, ChangeParent pChangeParent) {
        super();
        this.listitem = listitem;
        this.changeParent = pChangeParent;
    }

    @Override
    public ItemHelperViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_pos_item_helper, viewGroup, false);
        return new ItemHelperViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ItemHelperViewHolder holder, final int position) {
        final PosItemHelper item = listitem.get(position);
        // The name and picture come from the linked Mat and are set only when it exists.
        if (item.getMat() != null) {
            holder.itemName.setText(localization.SwitchStrings(item.getMat().getNameA(), item.getMat().getNameE()));
            if (item.getMat().getImage() != null) {
                byte[] image = item.getMat().getImage();
                holder.photo.setImageBitmap(BitmapFactory.decodeByteArray(image, 0, image.length));
            }
        }
        // The quantity is redrawn on every bind because the holder may last have shown another
        // item.
        holder.quntity.setText(NumberString.ToString(item.getQty()));
        holder.plus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the item object rather than the position, so a tap always
                // edits the item that was bound to this row.
                item.setQty(item.getQty() + 1);
                holder.quntity.setText(NumberString.ToString(item.getQty()));
                changeParent.changeForDialog(true);
            }
        });
        holder.minus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The quantity never goes below 0 here.
                if (item.getQty() >= 1) {
                    // For example, at 1 a tap gives 0. At 0 the tap is ignored and the parent is
                    // not told.
                    item.setQty(item.getQty() - 1);
                    holder.quntity.setText(NumberString.ToString(item.getQty()));
                    changeParent.changeForDialog(true);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listitem == null)
            return 0;
        return listitem.size();
    }

    public List<PosItemHelper> getListitem() {
        // Returns the live list whose items carry the edited quantities.
        return listitem;
    }

    public void updateList(List<PosItemHelper> pListitem) {
        // Only the list is copied. The PosItemHelper objects are shared, so quantity edits still
        // reach the objects the caller passed in.
        listitem = new ArrayList<>();
        listitem.addAll(pListitem);
        notifyDataSetChanged();
    }

    public interface ChangeParent {
        void changeForDialog(boolean b);
    }

    public static class ItemHelperViewHolder extends RecyclerView.ViewHolder {
        TextView itemName;
        ImageView photo;
        ImageView plus;
        ImageView minus;
        TextView quntity;

        ItemHelperViewHolder(View itemView) {
            super(itemView);
            itemName = itemView.findViewById(R.id.itemnameHelper);
            photo = itemView.findViewById(R.id.photoHelper);
            plus = itemView.findViewById(R.id.plusHelper);
            minus = itemView.findViewById(R.id.minusHelper);
            quntity = itemView.findViewById(R.id.quntityHelper);
        }
    }
}
