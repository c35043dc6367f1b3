/*
 * Binds a list of AdditionalTables to checkbox rows in a RecyclerView. Each row's label, checked
 * state and divider visibility come from the item at its position. A click first writes the
 * checkbox state back into that same item and then calls the ChangeDialogTables callback. Because
 * of this, the list the caller passed in is the one that ends up holding the user's choices, and
 * the caller can read them from there.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.AdditionalTables;

import java.util.List;

/**
 * One checkable row per table. A tap changes the row's selected flag and tells the dialog through
 * changeForDialog. The row marked ForDiv shows a divider under it.
 */
public class AdditionalTablesAdapter extends RecyclerView.Adapter<AdditionalTablesAdapter.TablesViewHolder> {

    /**
     * Held by reference, not copied: selections are written into these same objects, so the caller
     * sees them in its own list.
     */
    List<AdditionalTables> listTables;
    ChangeDialogTables changeDialogTables;

    public AdditionalTablesAdapter(List<AdditionalTables> listTables, Activity activity, ChangeDialogTables pChangeDialogTables) {
        super();
        this.listTables = listTables;
        this.changeDialogTables = pChangeDialogTables;
    }

    @Override
    public TablesViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_additional_table, viewGroup, false);
        return new TablesViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final TablesViewHolder holder, final int position) {
        holder.checkTable.setText(listTables.get(position).getName());
        // The checked state is set on every bind because a recycled holder still shows the state
        // of the row it showed before.
        holder.checkTable.setChecked(listTables.get(position).isSelected());
        holder.divider.setVisibility(listTables.get(position).isForDiv() ? View.VISIBLE : View.GONE);
        holder.checkTable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checkbox has already toggled itself when onClick runs, so isChecked gives
                // the new state. That state is both stored and passed on.
                listTables.get(position).setSelected(holder.checkTable.isChecked());
                changeDialogTables.changeForDialog(holder.checkTable.isChecked());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows instead of throwing.
        if (listTables == null)
            return 0;
        return listTables.size();
    }

    public interface ChangeDialogTables {
        void changeForDialog(boolean b);
    }

    public static class TablesViewHolder extends RecyclerView.ViewHolder {
        CheckBox checkTable;
        View divider;

        TablesViewHolder(View itemView) {
            super(itemView);
            checkTable = itemView.findViewById(R.id.checkTable);
            divider = itemView.findViewById(R.id.dividerTable);
        }
    }
}
