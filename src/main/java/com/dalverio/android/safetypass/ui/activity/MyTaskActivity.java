/*
 * Shows three task tabs (plan, checking and problem fragments) in one container, switched by a
 * RadioGroup. initViews creates the fragments in array order 0, 1, 2, removes any fragments
 * restored into the container, and adds and shows the plan fragment. currentIndex tracks which
 * fragment is visible. A tab change bolds the checked button and calls showFragment, which adds a
 * fragment on first use and hides the previous one instead of replacing it, so each fragment keeps
 * its state.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.ui.fragment.MyTaskCheckingFragment;
import com.dalverio.android.safetypass.ui.fragment.MyTaskPlanFragment;
import com.dalverio.android.safetypass.ui.fragment.MyTaskProblemFragment;

public class MyTaskActivity extends BaseBindActivity {
    @BindView(R.id.tv_title_def_title_bar)
    TextView tvTitle;
    @BindView(R.id.rb_plan_activity_my_task)
    RadioButton rbPlan;
    @BindView(R.id.rb_checking_activity_my_task)
    RadioButton rbChecking;
    @BindView(R.id.rb_question_activity_my_task)
    RadioButton rbQuestion;
    @BindView(R.id.rg_operate_activity_my_task)
    RadioGroup mRadioGroup;

    /*------------------  定义三个Fragment ------------*/
    private Fragment fragments[];

    /*------------------  请注意顺序 ---------------*/
    private int currentIndex = 0;

    /*--------- FragmentManager用于管理Fragment ---------*/
    private FragmentManager fragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_task;
    }

    @Override
    protected void initViews() {
        tvTitle.setText(R.string.my_task);
        /*------------------------  创建Fragments -----------------------*/
        MyTaskPlanFragment planFragment = MyTaskPlanFragment.newInstance();
        MyTaskCheckingFragment checkingFragment = MyTaskCheckingFragment.newInstance();
        MyTaskProblemFragment questionFragment = MyTaskProblemFragment.newInstance();
        //将三个Fragment存放在数组里，一一对应
        fragments = new Fragment[]{planFragment, checkingFragment, questionFragment};
        //获取FragmentManager
        fragmentManager = getSupportFragmentManager();
        //开启一个事务，添加计划Fragment并当做首页显示出来
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Fragments restored into the container after recreation are removed, since the array
        // holds fresh instances.
        if (fragmentManager.getFragments() != null) {
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored != null && restored.getId() == R.id.fl_container_activity_my_task) {
                    transaction.remove(restored);
                }
            }
        }
        // currentIndex starts at 0 to match the plan fragment added here, so the array order must
        // stay plan, checking, problem.
        transaction.add(R.id.fl_container_activity_my_task, planFragment);
        transaction.show(planFragment);
        transaction.commit();
        // The listener is set after the first commit, and setting it does not report the tab
        // already checked, so the first tab's look comes from the layout.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChanged(group, checkedId));
    }

    private void onTabChanged(RadioGroup radioGroup, int viewId) {
        // Example: checking the checking tab bolds rbChecking, makes the other two normal and
        // shows index 1. Unknown ids change nothing.
        switch (viewId) {
            case R.id.rb_plan_activity_my_task:
                rbPlan.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbChecking.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                showFragment(0);
                break;
            case R.id.rb_checking_activity_my_task:
                rbPlan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbChecking.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                rbQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                showFragment(1);
                break;
            case R.id.rb_question_activity_my_task:
                rbPlan.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbChecking.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                rbQuestion.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                showFragment(2);
                break;
            default:
                break;
        }
    }

    ////////////////////////////////////////////////////
    // 内部方法
    ///////////////////////////////////////////////////
    private void showFragment(int index) {
        // Choosing the tab already shown does nothing, so no empty transaction is committed.
        if (index != currentIndex) {
            Fragment fragment = fragments[index];
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // initViews adds only index 0; indices 1 and 2 are added the first time they are
            // chosen and are only hidden and shown after that.
            if (!fragment.isAdded()) {
                transaction.add(R.id.fl_container_activity_my_task, fragment);
            }
            transaction.hide(fragments[currentIndex]);
            transaction.show(fragment);
            transaction.commit();
            currentIndex = index;
        }
    }

    @OnClick(R.id.tv_go_back_def_title_bar)
    public void onViewClicked() {
        finish();
    }


}
