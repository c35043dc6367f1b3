// Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX fragment): shows page getItem(position) in the
// pager and keeps each page's fragment as AndroidX does: the page leaving view is detached, a page already made is
// attached again (found by its tag), a new one is added with its tag.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) { this.fm = fm; }

    public abstract Fragment getItem(int position);

    /**
     * Only this page stays attached, unlike AndroidX, where ViewPager also creates and attaches
     * the neighbouring pages.
     */
    @Override
    public void showPage(ViewGroup container, int position) {
        String tag = "page:" + container.getId() + ":" + position;
        android.app.Fragment page = fm.fm.findFragmentByTag(tag);
        android.app.Fragment shown = fm.fm.findFragmentById(container.getId());
        if (page != null && page == shown && !page.isDetached()) return;
        android.app.FragmentTransaction t = fm.fm.beginTransaction();
        if (shown != null && !shown.isDetached()) t.detach(shown);
        if (page == null) t.add(container.getId(), getItem(position).host, tag);
        else t.attach(page);
        t.commitNowAllowingStateLoss();
    }
}
