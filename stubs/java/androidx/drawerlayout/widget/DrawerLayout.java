// Stand-in for androidx.drawerlayout.widget.DrawerLayout (AndroidX drawerlayout): the first child is the content, a
// child with a horizontal layout_gravity is a drawer, shown over a dimmed content while open. A touch outside closes it.
package androidx.drawerlayout.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {
    public static final int LOCK_MODE_UNLOCKED = 0;
    public static final int LOCK_MODE_LOCKED_CLOSED = 1;

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);
        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;
    private int lockMode = LOCK_MODE_UNLOCKED;
    private View open;

    public DrawerLayout(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Drawers start GONE and are shown or hidden at once, with no sliding or edge swipe as in
        // AndroidX.
        for (int i = 1; i < getChildCount(); i++)
            if (((LayoutParams) getChildAt(i).getLayoutParams()).gravity != LayoutParams.UNSPECIFIED_GRAVITY) getChildAt(i).setVisibility(GONE);
    }

    private View findDrawer(int gravity) {
        int dir = getLayoutDirection();
        int want = Gravity.getAbsoluteGravity(gravity, dir) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 1; i < getChildCount(); i++) {
            int g = ((LayoutParams) getChildAt(i).getLayoutParams()).gravity;
            if (g != LayoutParams.UNSPECIFIED_GRAVITY && (Gravity.getAbsoluteGravity(g, dir) & Gravity.HORIZONTAL_GRAVITY_MASK) == want)
                return getChildAt(i);
        }
        return null;
    }

    public boolean isDrawerOpen(int gravity) { return open != null && open == findDrawer(gravity); }

    public void openDrawer(int gravity) {
        View d = findDrawer(gravity);
        // A missing drawer is ignored and a locked-closed drawer stays shut. AndroidX throws for a
        // missing drawer and lets the app open a locked one.
        if (d == null || open == d || lockMode == LOCK_MODE_LOCKED_CLOSED) return;
        open = d;
        d.setVisibility(VISIBLE);
        invalidate();
        if (listener != null) listener.onDrawerOpened(d);
    }

    public void closeDrawer(int gravity) {
        View d = findDrawer(gravity);
        if (d == null || open != d) return;
        open = null;
        d.setVisibility(GONE);
        invalidate();
        if (listener != null) listener.onDrawerClosed(d);
    }

    public void setDrawerLockMode(int lockMode) {
        this.lockMode = lockMode;
        if (lockMode == LOCK_MODE_LOCKED_CLOSED && open != null) closeDrawer(((LayoutParams) open.getLayoutParams()).gravity);
    }

    public void setDrawerListener(DrawerListener listener) { this.listener = listener; }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        boolean r = super.drawChild(canvas, child, drawingTime);
        if (open != null && child == getChildAt(0)) canvas.drawColor(0x80000000);
        return r;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return open != null && ev.getActionMasked() == MotionEvent.ACTION_DOWN
                && (ev.getX() < open.getLeft() || ev.getX() >= open.getRight());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (open == null) return super.onTouchEvent(ev);
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) closeDrawer(((LayoutParams) open.getLayoutParams()).gravity);
        return true;
    }
}
