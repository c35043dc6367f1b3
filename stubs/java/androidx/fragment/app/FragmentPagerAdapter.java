// Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX fragment): shows page getItem(position) in the
// pager by a fragment replace, keeping the page's fragment already shown there (found by its tag).
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) { this.fm = fm; }

    public abstract Fragment getItem(int position);

    @Override
    public void showPage(ViewGroup container, int position) {
        String tag = "page:" + container.getId() + ":" + position;
        android.app.Fragment shown = fm.fm.findFragmentById(container.getId());
        if (shown != null && tag.equals(shown.getTag())) return;
        fm.fm.beginTransaction().replace(container.getId(), getItem(position).host, tag).commit();
    }
}
