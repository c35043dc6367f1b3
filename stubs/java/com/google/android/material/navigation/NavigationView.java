// Stand-in for com.google.android.material.navigation.NavigationView (Material components): lists the items of the
// menu named by app:menu, 280dp wide unless sized exactly, and reports the one tapped to its listener.
package com.google.android.material.navigation;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;

public class NavigationView extends ScrollView {

    public interface OnNavigationItemSelectedListener {
        boolean onNavigationItemSelected(MenuItem item);
    }

    private OnNavigationItemSelectedListener listener;
    private final float dp = getResources().getDisplayMetrics().density;

    public NavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.WHITE);
        setClickable(true);
        LinearLayout list = new LinearLayout(context);
        list.setOrientation(LinearLayout.VERTICAL);
        addView(list);
        // Only app:menu is read; app:headerLayout and the item styling attributes are ignored,
        // unlike Material.
        int menuRes = attrs.getAttributeResourceValue("http://schemas.android.com/apk/res-auto", "menu", 0);
        if (menuRes != 0) {
            Menu menu = new PopupMenu(context, this).getMenu();
            new MenuInflater(context).inflate(menuRes, menu);
            addItems(list, menu);
        }
    }

    private void addItems(LinearLayout list, Menu menu) {
        for (int i = 0; i < menu.size(); i++) {
            final MenuItem item = menu.getItem(i);
            if (!item.isVisible()) continue;
            TextView t = new TextView(getContext());
            t.setText(item.getTitle());
            t.setGravity(Gravity.CENTER_VERTICAL);
            t.setPadding(Math.round(16 * dp), Math.round(12 * dp), Math.round(16 * dp), Math.round(12 * dp));
            list.addView(t, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
            if (item.hasSubMenu()) {
                t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                t.setTextColor(Color.GRAY);
                addItems(list, item.getSubMenu());
                continue;
            }
            t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            t.setTextColor(Color.BLACK);
            // Icons stay untinted, unlike Material, which tints them with itemIconTint by default.
            Drawable icon = item.getIcon();
            if (icon != null) {
                icon.setBounds(0, 0, Math.round(24 * dp), Math.round(24 * dp));
                t.setCompoundDrawablesRelative(icon, null, null, null);
                t.setCompoundDrawablePadding(Math.round(32 * dp));
            }
            // The listener's return value is ignored and no item becomes checked, unlike Material,
            // where true checks the tapped item.
            t.setOnClickListener(v -> {
                if (listener != null) listener.onNavigationItemSelected(item);
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY)
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(Math.min(MeasureSpec.getSize(widthMeasureSpec), Math.round(280 * dp)), MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) { this.listener = listener; }
}
