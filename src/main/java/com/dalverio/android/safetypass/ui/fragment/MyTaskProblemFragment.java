/*
 * Hosts three problem-list tabs in a ViewPager, with each page a MyTaskProblemChildFragment
 * filtered to one problem state. TabLayout takes its tab labels from the titles list through the
 * pager adapter.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.ui.adapter.FragmentTabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class MyTaskProblemFragment extends BaseFragment {

    @BindView(R.id.tab_layout_fragment_my_task)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_fragment_my_task)
    ViewPager mViewPager;

    public static MyTaskProblemFragment newInstance() {
        Bundle bundle = new Bundle();
        MyTaskProblemFragment fragment = new MyTaskProblemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }

    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    @Override
    protected void registerListeners() {
        // Clearing both lists first means every call builds exactly three tabs, even when
        // registerListeners runs again on the same instance.
        fragments.clear();
        titles.clear();
        // Fragment i is shown under title i, so the two lists must be added in the same order.
        fragments.add(MyTaskProblemChildFragment.newInstance(1));
        fragments.add(MyTaskProblemChildFragment.newInstance(2));
        fragments.add(MyTaskProblemChildFragment.newInstance(3));
        titles.add("待确认");
        titles.add("待整改");
        titles.add("待复检");

        // The child fragment manager keeps the tab fragments owned by this fragment.
        FragmentTabPagerAdapter fragmentTabPagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(fragmentTabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
