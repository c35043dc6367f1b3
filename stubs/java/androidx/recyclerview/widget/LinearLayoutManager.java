// Stand-in for androidx.recyclerview.widget.LinearLayoutManager (AndroidX recyclerview): items in one column.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {
    public LinearLayoutManager(Context context) { }
}
