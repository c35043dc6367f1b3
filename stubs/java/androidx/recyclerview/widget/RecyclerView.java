// Stand-in for androidx.recyclerview.widget.RecyclerView (AndroidX recyclerview): a scrolling column that creates and
// binds a view holder for every item of its adapter at once; a grid puts spanCount holders in each row.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class RecyclerView extends ScrollView {

    public abstract static class LayoutManager {
        int spanCount = 1;
    }

    public abstract static class ViewHolder {
        public final View itemView;
        int position = -1;

        public ViewHolder(View itemView) { this.itemView = itemView; }

        public final int getAdapterPosition() { return position; }
    }

    public abstract static class Adapter<VH extends ViewHolder> {
        RecyclerView recyclerView;

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);
        public abstract void onBindViewHolder(VH holder, int position);
        public abstract int getItemCount();

        public void onAttachedToRecyclerView(RecyclerView recyclerView) { }

        /**
         * Binds again within this call, unlike AndroidX, which only marks the data stale and
         * rebinds on the next layout pass.
         */
        public final void notifyDataSetChanged() {
            if (recyclerView != null) recyclerView.fill();
        }

        public final void notifyItemChanged(int position) {
            if (recyclerView != null) recyclerView.rebind(position);
        }
    }

    private final LinearLayout column;
    private final List<ViewHolder> holders = new ArrayList<>();
    private Adapter adapter;
    private LayoutManager layout;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setLayoutManager(LayoutManager layout) {
        this.layout = layout;
        fill();
    }

    public void setAdapter(Adapter adapter) {
        // The old adapter gets no onDetachedFromRecyclerView call, unlike AndroidX.
        if (this.adapter != null) this.adapter.recyclerView = null;
        this.adapter = adapter;
        holders.clear();
        if (adapter != null) {
            adapter.recyclerView = this;
            adapter.onAttachedToRecyclerView(this);
        }
        fill();
    }

    public Adapter getAdapter() { return adapter; }

    // A data change binds the holders it already has again (new ones only for extra items).
    void fill() {
        List<ViewHolder> old = new ArrayList<>(holders);
        column.removeAllViews();
        holders.clear();
        if (adapter == null || layout == null) return;
        int span = layout.spanCount;
        LinearLayout row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewGroup parent = column;
            if (span > 1) {
                if (i % span == 0) {
                    row = new LinearLayout(getContext());
                    row.setWeightSum(span);
                    column.addView(row, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
                }
                parent = row;
            }
            // Always view type 0, unlike AndroidX, which passes getItemViewType(position); old
            // holders are reused by index whatever type their item has.
            ViewHolder h = i < old.size() ? old.get(i) : adapter.onCreateViewHolder(parent, 0);
            if (h.itemView.getParent() != null) ((ViewGroup) h.itemView.getParent()).removeView(h.itemView);
            if (span > 1) {
                ViewGroup.LayoutParams p = h.itemView.getLayoutParams();
                LinearLayout.LayoutParams lp = p instanceof LinearLayout.LayoutParams ? (LinearLayout.LayoutParams) p
                        : new LinearLayout.LayoutParams(0, p == null ? LayoutParams.WRAP_CONTENT : p.height);
                lp.width = 0;
                lp.weight = 1;
                parent.addView(h.itemView, lp);
            } else {
                parent.addView(h.itemView);
            }
            holders.add(h);
            rebind(i);
        }
    }

    @SuppressWarnings("unchecked")
    void rebind(int position) {
        if (position < 0 || position >= holders.size()) { fill(); return; }
        ViewHolder h = holders.get(position);
        h.position = position;
        adapter.onBindViewHolder(h, position);
    }
}
