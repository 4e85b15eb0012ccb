/*
 * Hosts four plan-list tabs in a ViewPager, with each page a MyTaskPlanChildFragment filtered to
 * one plan state. TabLayout takes its tab labels from the titles list through the pager adapter.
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

public class MyTaskPlanFragment extends BaseFragment {

    @BindView(R.id.tab_layout_fragment_my_task)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_fragment_my_task)
    ViewPager mViewPager;

    public static MyTaskPlanFragment newInstance() {
        Bundle bundle = new Bundle();
        MyTaskPlanFragment fragment = new MyTaskPlanFragment();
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
        // Fragments and titles are paired by index: states 1, 3, 0 and 2 match the labels that
        // MyTaskPlanChildFragment shows for those statuses.
        fragments.add(MyTaskPlanChildFragment.newInstance(1));
        fragments.add(MyTaskPlanChildFragment.newInstance(3));
        fragments.add(MyTaskPlanChildFragment.newInstance(0));
        fragments.add(MyTaskPlanChildFragment.newInstance(2));

        titles.add("待执行");
        titles.add("退回重报");
        titles.add("待审批");
        titles.add("已完成");

        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the hosting activity.
        FragmentTabPagerAdapter fragmentTabPagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(),fragments,titles);
        mViewPager.setAdapter(fragmentTabPagerAdapter);
        // Called after setAdapter so the tabs are built from the adapter's page titles.
        mTabLayout.setupWithViewPager(mViewPager);
    }
}
