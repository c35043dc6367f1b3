/*
 * Builds a tab strip over a ViewPager. Sections are read from the box store once per view
 * creation, but the pager adapter is replaced on every resume, so the pages are built again each
 * time the screen comes back.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrorix.Mizan_Android_Rest.Adapter.TitleAllVisitOrdersWithSectionsAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import java.util.List;

/**
 * All orders screen: one tab per rstSection, each page a ShowOrders list of that section.
 */
public class AllVisitOrdersWithSectionsFragment extends Fragment {
    private ViewPager mViewPager;
    private TabLayout tabLayout;
    List<rstSection> rstSectionList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_section, container, false);
        ((MainActivity) getActivity()).setActionBarTitle(getResources().getString(R.string.ShowAllOrders));

        tabLayout = v.findViewById(R.id.tabs);
        mViewPager = v.findViewById(R.id.viewpager);
        rstSectionList = ((MyApplication) getActivity().getApplication()).getBoxStore().boxFor(rstSection.class).getAll();
        // For language "ar" both the tabs and the pages switch to right to left; the null check
        // covers an unset language.
        if (localization.getLanguage() != null && localization.getLanguage().equals("ar")) {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            mViewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Linked before any adapter exists; TabLayout follows later adapter changes, so the titles
        // appear once onResume sets one.
        tabLayout.setupWithViewPager(mViewPager);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The child fragment manager is used because the pages are fragments nested inside this
        // one.
        mViewPager.setAdapter(new TitleAllVisitOrdersWithSectionsAdapter(getChildFragmentManager(), rstSectionList));
    }
}
