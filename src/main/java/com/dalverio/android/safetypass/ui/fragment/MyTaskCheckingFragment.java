/*
 * Shows three tabs of ProblemSignFragment, each created with index 0, 1 or 2 and paired with its
 * title. The tabs are pending countersign, passed, and returned for resubmission. A
 * FragmentTabPagerAdapter over the child fragment manager feeds the ViewPager, and TabLayout takes
 * its tabs from the pager.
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

public class MyTaskCheckingFragment extends BaseFragment {

    @BindView(R.id.tab_layout_fragment_my_task)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager_fragment_my_task)
    ViewPager mViewPager;

    List<String> titles = new ArrayList<>();
    List<Fragment> fragments = new ArrayList<>();

    public static MyTaskCheckingFragment newInstance() {
        Bundle args = new Bundle();
        MyTaskCheckingFragment fragment = new MyTaskCheckingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my_task;
    }


    /**
     * The fragments and titles lists must stay in the same order, since the adapter pairs them by
     * position. Both lists only grow here, so another call would add a second set of tabs.
     */
    @Override
    protected void registerListeners() {
        fragments.add(ProblemSignFragment.newInstance(0));
        fragments.add(ProblemSignFragment.newInstance(1));
        fragments.add(ProblemSignFragment.newInstance(2));
        titles.add("待会签");
        titles.add("已通过");
        titles.add("退回重报");
        FragmentTabPagerAdapter mPagerAdapter = new FragmentTabPagerAdapter(getChildFragmentManager(), fragments, titles);
        mViewPager.setAdapter(mPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }


}
