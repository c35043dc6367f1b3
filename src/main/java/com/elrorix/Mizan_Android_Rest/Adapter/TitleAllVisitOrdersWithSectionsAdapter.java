/*
 * Backs a pager of order pages, one ShowOrders fragment per section. Each fragment receives its
 * section ID under "rstSection_ID". All fragments are built once in the constructor, and page
 * titles come from localization.SwitchStrings choosing between the section's NameA and NameE.
 */
package com.elrorix.Mizan_Android_Rest.Adapter;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.elrorix.Mizan_Android_Rest.Fragment.ShowOrders;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.util.ArrayList;
import java.util.List;

public class TitleAllVisitOrdersWithSectionsAdapter extends FragmentPagerAdapter {
    private final List<rstSection> rstSectionList;
    private final List<Fragment> fragments;

   public TitleAllVisitOrdersWithSectionsAdapter(FragmentManager fm, List<rstSection> rstSectionList) {
        super(fm);
        this.rstSectionList = rstSectionList;
        fragments = new ArrayList<>();
        for(int i = 0; i < rstSectionList.size(); i++) {
            final Fragment fragment = new ShowOrders();
            Bundle bundle = new Bundle();
            bundle.putString("rstSection_ID", rstSectionList.get(i).getID());
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the prebuilt fragment for this position instead of creating one, so position
        // must be below the number of sections given to the constructor.
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return localization.SwitchStrings(rstSectionList.get(position).getNameA(),rstSectionList.get(position).getNameE());
    }

    @Override
    public int getCount() {
        // The count follows the section list passed in, which also set how many fragments were
        // built.
        return rstSectionList.size();
    }

}
