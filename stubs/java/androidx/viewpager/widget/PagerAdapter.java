// Stand-in for androidx.viewpager.widget.PagerAdapter (AndroidX viewpager): page count, titles, and showing a page.
package androidx.viewpager.widget;

import android.view.ViewGroup;

/**
 * Lacks AndroidX's instantiateItem, destroyItem and notifyDataSetChanged.
 */
public abstract class PagerAdapter {
    public abstract int getCount();

    public CharSequence getPageTitle(int position) { return null; }

    /** Puts page position into container (the ViewPager). */
    public abstract void showPage(ViewGroup container, int position);
}
