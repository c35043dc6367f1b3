// Stand-in for androidx.fragment.app.FragmentPagerAdapter (AndroidX fragment): shows page getItem(position) in the
// pager by a fragment replace.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class FragmentPagerAdapter extends PagerAdapter {
    private final FragmentManager fm;

    public FragmentPagerAdapter(FragmentManager fm) { this.fm = fm; }

    public abstract Fragment getItem(int position);

    @Override
    public void showPage(ViewGroup container, int position) {
        fm.beginTransaction().replace(container.getId(), getItem(position)).commit();
    }
}
