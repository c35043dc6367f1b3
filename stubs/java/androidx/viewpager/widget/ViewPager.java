// Stand-in for androidx.viewpager.widget.ViewPager (AndroidX viewpager): shows one page of its adapter at a time,
// inside itself; tabs follow it through a change listener.
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class ViewPager extends FrameLayout {
    private final List<Runnable> listeners = new ArrayList<>();
    private PagerAdapter adapter;
    private int current;

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getId() == NO_ID) setId(generateViewId());
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
        setCurrentItem(0);
    }

    public PagerAdapter getAdapter() { return adapter; }

    public int getCurrentItem() { return current; }

    public void setCurrentItem(int item) {
        // Kept unclamped, unlike AndroidX, which clamps to 0..count-1 and notifies listeners only
        // when the page changes.
        current = item;
        if (adapter != null && item < adapter.getCount()) adapter.showPage(this, item);
        for (Runnable r : listeners) r.run();
    }

    /** r runs after every change of adapter or page. */
    public void addOnChangeListener(Runnable r) { listeners.add(r); }
}
