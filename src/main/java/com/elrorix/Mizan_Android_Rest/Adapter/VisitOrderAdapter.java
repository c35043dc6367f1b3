/*
 * Lists order headers and opens the chosen visit in the visit screen. Each bind writes the
 * header's code, tables, person count and price into the row. The row's click listener builds a
 * new rstVisit that carries only the header's rstVisit_ID and two flags, then hands it to the
 * activity through ReplaceFragment.openFragment. The adapter never changes its list.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.HeaderVisitOrder;
import com.elrorix.Mizan_Android_Rest.Model.rstVisit;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.NumberString;
import com.elrorix.Mizan_Android_Rest.helper.ReplaceFragment;

import java.util.List;

/**
 * One row per order header from the server. A tap opens the visit as a placeholder holding only
 * its ID, marked NoVisit with LastUpdate false, so the visit screen loads it from the server.
 */
public class VisitOrderAdapter extends RecyclerView.Adapter<VisitOrderAdapter.VisitOrderViewHolder> {

    List<HeaderVisitOrder> listHeaderVisitOrder;
    ReplaceFragment replaceFragment;

    public VisitOrderAdapter(List<HeaderVisitOrder> listHeaderVisitOrder, Activity activity) {
        super();
        this.listHeaderVisitOrder = listHeaderVisitOrder;
        // The cast throws ClassCastException at construction if the activity is not a
        // MainActivity, so the adapter can only be created from that activity.
        replaceFragment = (MainActivity) activity;
    }

    @Override
    public VisitOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_visit_order, viewGroup, false);
        return new VisitOrderViewHolder(v);
    }

    @Override
    public void onBindViewHolder(VisitOrderViewHolder holder, final int position) {
        final HeaderVisitOrder item = listHeaderVisitOrder.get(position);
        // Numbers go through String.valueOf because TextView.setText(int) would treat an int as a
        // string resource ID.
        holder.code.setText(String.valueOf(item.getPosHeadCode()));
        holder.tables.setText(item.getRstTables());
        holder.persons.setText(String.valueOf(item.getPersonNo()));
        holder.price.setText(NumberString.ToString(item.getPrice()));
        holder.row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A fresh object is built on every tap, so nothing from an earlier open carries
                // over.
                rstVisit vrstVisit = new rstVisit();
                vrstVisit.setID(item.getRstVisit_ID());
                vrstVisit.setLastUpdate(false);
                vrstVisit.setNoVisit(true);
                // null takes the place of the group ID that PosButtonAdapter passes when it opens
                // a screen.
                replaceFragment.openFragment("Visit", "content", null, vrstVisit);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (listHeaderVisitOrder == null)
            return 0;
        return listHeaderVisitOrder.size();
    }

    public static class VisitOrderViewHolder extends RecyclerView.ViewHolder {
        /**
         * The whole item view is kept so the entire row, not just one label, reacts to taps.
         */
        View row;
        TextView code;
        TextView tables;
        TextView persons;
        TextView price;

        VisitOrderViewHolder(View itemView) {
            super(itemView);
            row = itemView;
            code = itemView.findViewById(R.id.VisitOrderCode);
            tables = itemView.findViewById(R.id.VisitOrderTables);
            persons = itemView.findViewById(R.id.VisitOrderPersons);
            price = itemView.findViewById(R.id.VisitOrderPrice);
        }
    }
}
