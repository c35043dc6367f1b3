// Stand-in for com.google.android.material.tabs.TabLayout (Material components): one tab per page of the pager's
// adapter, titled by getPageTitle; a tap shows that page, the current one is bold.
package com.google.android.material.tabs;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class TabLayout extends HorizontalScrollView {
    private final LinearLayout strip;
    private ViewPager pager;

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setupWithViewPager(ViewPager viewPager) {
        pager = viewPager;
        // Tabs follow page and adapter changes but not adapter data changes, which Material also
        // tracks.
        viewPager.addOnChangeListener(this::refresh);
        refresh();
    }

    private void refresh() {
        strip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) return;
        int pad = Math.round(12 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            final int page = i;
            TextView t = new TextView(getContext());
            t.setText(adapter.getPageTitle(i));
            t.setGravity(Gravity.CENTER);
            t.setPadding(pad, pad, pad, pad);
            boolean current = i == pager.getCurrentItem();
            // No indicator line is drawn under the current tab, unlike Material.
            t.setTypeface(null, current ? Typeface.BOLD : Typeface.NORMAL);
            t.setAlpha(current ? 1f : 0.6f);
            t.setOnClickListener(v -> pager.setCurrentItem(page));
            strip.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1f));
        }
    }
}
