/*
 * Shows the sections as tabs over a ViewPager, one page per rstSection read from the local
 * ObjectBox store. onCreateView loads the section list once, sets the title and layout direction,
 * and links the tabs to the pager. onResume then gives the pager a fresh TitleSectionAdapter over
 * that list.
 */
package com.elrorix.Mizan_Android_Rest.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.elrorix.Mizan_Android_Rest.Adapter.TitleSectionAdapter;
import com.elrorix.Mizan_Android_Rest.MainActivity;
import com.elrorix.Mizan_Android_Rest.Model.rstSection;
import com.elrorix.Mizan_Android_Rest.MyApplication;
import com.elrorix.Mizan_Android_Rest.R;
import com.elrorix.Mizan_Android_Rest.helper.localization;

import io.objectbox.Box;
import io.objectbox.BoxStore;

import java.util.List;

public class SectionFragment extends Fragment {
    List<rstSection> rstSectionList;
    TitleSectionAdapter titlerstSectionAdapter;

    private ViewPager mViewPager;
    private TabLayout tabLayout;
    public SectionFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);

        View v = inflater.inflate(R.layout.fragment_section, container, false);
        ((MainActivity)getActivity()).setActionBarTitle(getResources().getString(R.string.Tables));

        tabLayout = v.findViewById(R.id.tabs);
        mViewPager = v.findViewById(R.id.viewpager);
        final BoxStore boxStore = ((MyApplication)getActivity().getApplication()).getBoxStore();
        final Box<rstSection> rstSectionBox = boxStore.boxFor(rstSection.class);
        // Read once per view creation. A resume reuses this list, so sections stored later show
        // only after the view is created again.
        rstSectionList = rstSectionBox.getAll();
        // Arabic makes both the tabs and the pager right-to-left; any other language, or none,
        // uses left-to-right.
        if (localization.getLanguage()!=null && localization.getLanguage().equals("ar")){
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            mViewPager.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            tabLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            mViewPager.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        // Linked before any adapter is set; the tabs fill in when onResume sets one.
        tabLayout.setupWithViewPager(mViewPager);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new adapter on each resume rebuilds the section pages from rstSectionList.
        titlerstSectionAdapter = new TitleSectionAdapter(getChildFragmentManager(), rstSectionList);
        mViewPager.setAdapter(titlerstSectionAdapter);

    }

    public void refresh()
    {

    }
    @Override
    public void onStart() {
        super.onStart();
    }

}
