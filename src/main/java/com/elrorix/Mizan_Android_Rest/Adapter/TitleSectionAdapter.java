/*
 * Backs a pager of table pages, one TableFragment per section, each given its section ID under the
 * key "rstSection_id". The key is spelled with a lowercase "id", unlike the orders pager's key.
 * Fragments are created once in the constructor, and titles use localization.SwitchStrings on the
 * section's NameA and NameE.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrorix.Mizan_Android_Rest.Fragment.TableFragment;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.util.ArrayList;
import java.util.List;

public class TitleSectionAdapter extends FragmentPagerAdapter {
    private final List<rstSection> rstSectionList;
    private final List<Fragment> fragments;
    public TitleSectionAdapter(FragmentManager fm, List<rstSection> rstSectionList) {
        super(fm);
        this.rstSectionList = rstSectionList;
        fragments = new ArrayList<>();
        for(int i = 0; i < rstSectionList.size(); i++){
            final Fragment fragment = new TableFragment();
            Bundle bundle = new Bundle();
            bundle.putString("rstSection_id", rstSectionList.get(i).getID());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Hands back the fragment built for this position; an index outside the section list
        // throws IndexOutOfBoundsException.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return localization.SwitchStrings(rstSectionList.get(position).getNameA(),rstSectionList.get(position).getNameE());
    }

    @Override
    public int getCount() {
        // The page count is the size of the section list supplied at construction.
        return rstSectionList.size();
    }
}
