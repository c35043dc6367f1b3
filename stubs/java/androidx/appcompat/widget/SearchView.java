// Stand-in for androidx.appcompat.widget.SearchView (AndroidX appcompat): the platform SearchView with its own listener
// type. The (Context) constructor serves android:actionViewClass in menus.
package androidx.appcompat.widget;

import android.content.Context;

/**
 * Subclasses the platform SearchView, unlike AppCompat's, which is built on LinearLayoutCompat.
 */
public class SearchView extends android.widget.SearchView {

    public interface OnQueryTextListener {
        boolean onQueryTextSubmit(String query);
        boolean onQueryTextChange(String newText);
    }

    public SearchView(Context context) { super(context); }

    public void setOnQueryTextListener(OnQueryTextListener listener) {
        super.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
            @Override public boolean onQueryTextSubmit(String query) { return listener.onQueryTextSubmit(query); }
            @Override public boolean onQueryTextChange(String newText) { return listener.onQueryTextChange(newText); }
        });
    }
}
