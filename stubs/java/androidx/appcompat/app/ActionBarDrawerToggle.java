// Stand-in for androidx.appcompat.app.ActionBarDrawerToggle (AndroidX appcompat): a menu button on the toolbar that
// opens and closes the start drawer.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

public class ActionBarDrawerToggle implements DrawerLayout.DrawerListener {
    private final DrawerLayout drawer;
    private final Toolbar toolbar;
    private final CharSequence openText, closeText;

    public ActionBarDrawerToggle(Activity activity, DrawerLayout drawerLayout, Toolbar toolbar,
                                 int openDrawerContentDescRes, int closeDrawerContentDescRes) {
        this.drawer = drawerLayout;
        this.toolbar = toolbar;
        openText = activity.getText(openDrawerContentDescRes);
        closeText = activity.getText(closeDrawerContentDescRes);
        toolbar.setNavigationOnClickListener(v -> {
            if (drawer.isDrawerOpen(GravityCompat.START)) drawer.closeDrawer(GravityCompat.START);
            else drawer.openDrawer(GravityCompat.START);
        });
    }

    public void syncState() {
        TypedArray a = toolbar.getContext().obtainStyledAttributes(new int[]{android.R.attr.colorControlNormal});
        // A fixed three-bar icon, unlike AppCompat's toggle, whose icon turns into an arrow as the
        // drawer opens.
        toolbar.setNavigationIcon(new MenuIcon(a.getColor(0, Color.BLACK), toolbar.getResources().getDisplayMetrics().density));
        a.recycle();
        toolbar.setNavigationContentDescription(drawer.isDrawerOpen(GravityCompat.START) ? closeText : openText);
    }

    /**
     * Only open and closed events update the description, whereas AppCompat's toggle also follows
     * slide and state changes.
     */
    @Override public void onDrawerOpened(View drawerView) { syncState(); }
    @Override public void onDrawerClosed(View drawerView) { syncState(); }

    /** Three bars, 24dp. */
    private static class MenuIcon extends Drawable {
        private final Paint paint = new Paint();
        private final float dp;

        MenuIcon(int color, float dp) { paint.setColor(color); this.dp = dp; }

        @Override public void draw(Canvas c) {
            for (int i = 0; i < 3; i++) c.drawRect(3 * dp, (6 + 5 * i) * dp, 21 * dp, (8 + 5 * i) * dp, paint);
        }
        @Override public int getIntrinsicWidth() { return Math.round(24 * dp); }
        @Override public int getIntrinsicHeight() { return Math.round(24 * dp); }
        @Override public void setAlpha(int alpha) { paint.setAlpha(alpha); }
        @Override public void setColorFilter(ColorFilter cf) { paint.setColorFilter(cf); }
        @Override public int getOpacity() { return PixelFormat.TRANSLUCENT; }
    }
}
