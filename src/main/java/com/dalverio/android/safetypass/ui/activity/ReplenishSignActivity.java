/*
 * Shows three tabs in one frame, each backed by a ReplenishSignFragment of a different type, and
 * opens the add screen from the add control. initViews() reads the optional intent_type extra, and
 * then initTabs() picks the first visible tab from it. selectTab() later switches tabs by hiding
 * and showing fragments rather than replacing them, so a fragment stays added once it has been
 * shown. The fragments and tabViews lists share index order, 0 to 2 for msg_tag1 to msg_tag3, and
 * currentIndex indexes both.
 */
package com.dalverio.android.safetypass.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.mvp.contract.ReportContract;
import com.dalverio.android.safetypass.mvp.presenter.ProblemPresenter;
import com.dalverio.android.safetypass.ui.fragment.ReplenishSignFragment;

import java.util.ArrayList;
import java.util.List;

public class ReplenishSignActivity  extends BasePresenterActivity<ProblemPresenter> implements
        ReportContract.ReportView {

   @BindView(R.id.supervise_add)
   TextView supervise_add;
   @BindView(R.id.msg_tag1)
   TextView msg_tag1;
   @BindView(R.id.msg_tag2)
   TextView msg_tag2;
   @BindView(R.id.msg_tag3)
   TextView msg_tag3;
   @BindView(R.id.order_frame)
   FrameLayout order_frame;
   /**
    * Tab 0 uses type "2", tab 1 uses type "1" and tab 2 uses type "0"; see initTabs().
    */
   private ReplenishSignFragment fragmentType0;
   private ReplenishSignFragment fragmentType1;
   private ReplenishSignFragment fragmentType2;

   private List<Fragment> fragments;

   private FragmentManager fragmentManager;

   /**
    * Each fragment's tag is this prefix plus its tab index, which lets findOrCreateFragment() find
    * fragments the FragmentManager restored.
    */
   private static final String TAB_TAG_PREFIX = "replenish_tab_";

   /**
    * Index of the visible tab; initTabs() sets it from intent_type and selectTab() updates it
    * after each switch.
    */
   private int currentIndex = 0;
   private List<TextView> tabViews;
   /**
    * Null unless the intent carried a non-empty intent_type; see readIntentType().
    */
   String intentType;
   @Override
   protected int getLayoutId() {
      return R.layout.activity_replenish_sign;
   }

   @Override
   protected void preInitialize() {

   }

   @Override
   protected void initViews() {
      // Must run first, because initTabs() branches on intentType.
      readIntentType();
      initTabs();
   }


   private void initTabs() {
      tabViews = new ArrayList<>();
      tabViews.add(msg_tag1);
      tabViews.add(msg_tag2);
      tabViews.add(msg_tag3);
      fragmentManager = getSupportFragmentManager();
      // Reusing restored fragments avoids adding a second copy under the same tag after the
      // activity is recreated.
      fragmentType0 = findOrCreateFragment(0, "2");
      fragmentType1 = findOrCreateFragment(1, "1");
      fragmentType2 = findOrCreateFragment(2, "0");
      fragments = new ArrayList<>();
      fragments.add(fragmentType0);
      fragments.add(fragmentType1);
      fragments.add(fragmentType2);
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      // intentType "1" opens tab 1 and "0" opens tab 2, matching the fragment types above; null or
      // "2" goes to the else branch and opens tab 0.
      if(intentType != null && !"2".equals(intentType)){
        if("1".equals(intentType) ){
          this.msg_tag1.setBackgroundResource(0);
          this.msg_tag1.setTextColor(getResources().getColor(R.color.tag_normal));
          this.msg_tag1.setTextSize(14);
          this.msg_tag1.setTypeface(null, Typeface.NORMAL);
          this.msg_tag3.setBackgroundResource(0);
          this.msg_tag3.setTextColor(getResources().getColor(R.color.tag_normal));
          this.msg_tag3.setTextSize(14);
          this.msg_tag3.setTypeface(null, Typeface.NORMAL);

          msg_tag2.setBackgroundResource(R.drawable.border_bottom_blue);
          msg_tag2.setTextColor(getResources().getColor(R.color.tag_select));
          msg_tag2.setTextSize(16);
          msg_tag2.setTypeface(null, Typeface.BOLD);

          // A restored fragment is already added, so it is only shown.
          if (!fragmentType1.isAdded()) {
            transaction.add(R.id.order_frame, fragmentType1, TAB_TAG_PREFIX + 1);
          }
          transaction.show(fragmentType1);
          currentIndex = 1;
        } else if("0".equals(intentType)) {
          this.msg_tag1.setBackgroundResource(0);
          this.msg_tag1.setTextColor(getResources().getColor(R.color.tag_normal));
          this.msg_tag1.setTextSize(14);
          this.msg_tag1.setTypeface(null, Typeface.NORMAL);
          this.msg_tag2.setBackgroundResource(0);
          this.msg_tag2.setTextColor(getResources().getColor(R.color.tag_normal));
          this.msg_tag2.setTextSize(14);
          this.msg_tag2.setTypeface(null, Typeface.NORMAL);

          msg_tag3.setBackgroundResource(R.drawable.border_bottom_blue);
          msg_tag3.setTextColor(getResources().getColor(R.color.tag_select));
          msg_tag3.setTextSize(16);
          msg_tag3.setTypeface(null, Typeface.BOLD);

          if (!fragmentType2.isAdded()) {
            transaction.add(R.id.order_frame, fragmentType2, TAB_TAG_PREFIX + 2);
          }
          transaction.show(fragmentType2);
          currentIndex = 2;
        }
      } else {
        // 默认选中第一个 tab
        this.msg_tag2.setBackgroundResource(0);
        this.msg_tag2.setTextColor(getResources().getColor(R.color.tag_normal));
        this.msg_tag2.setTextSize(14);
        this.msg_tag2.setTypeface(null, Typeface.NORMAL);
        this.msg_tag3.setBackgroundResource(0);
        this.msg_tag3.setTextColor(getResources().getColor(R.color.tag_normal));
        this.msg_tag3.setTextSize(14);
        this.msg_tag3.setTypeface(null, Typeface.NORMAL);
        msg_tag1.setBackgroundResource(R.drawable.border_bottom_blue);
        msg_tag1.setTextColor(getResources().getColor(R.color.tag_select));
        msg_tag1.setTextSize(16);
        msg_tag1.setTypeface(null, Typeface.BOLD);
        if (!fragmentType0.isAdded()) {
          transaction.add(R.id.order_frame, fragmentType0, TAB_TAG_PREFIX + 0);
        }
        transaction.show(fragmentType0);
      }
      // Hides every other fragment already in the manager, such as ones restored after recreation,
      // so only the chosen tab is visible; with currentIndex 2, fragments 0 and 1 are hidden if
      // added.
      for (int k = 0; k < fragments.size(); k++) {
        if (k != currentIndex && fragments.get(k).isAdded()) {
          transaction.hide(fragments.get(k));
        }
      }
      transaction.commit();

   }

   private ReplenishSignFragment findOrCreateFragment(int index, String type) {
      Fragment restored = fragmentManager.findFragmentByTag(TAB_TAG_PREFIX + index);
      if (restored instanceof ReplenishSignFragment) {
        return (ReplenishSignFragment) restored;
      }
      // Only reached when no fragment is registered under the tag.
      return ReplenishSignFragment.newInstance(type);
   }


   private void readIntentType() {
      Intent intent = getIntent();
      String type = intent.getStringExtra("intent_type");
      // A missing or empty extra leaves intentType null, which selects the first tab.
      if(type == null || "".equals(type)){
        return;
      }
      intentType = type;
   }

   @OnClick({R.id.title_back,R.id.msg_tag1, R.id.msg_tag2, R.id.msg_tag3,R.id.supervise_add})
   public void onViewClicked(View view) {
      switch (view.getId()) {
        case R.id.title_back:
          finish();
          break;
        case R.id.msg_tag1:
          selectTab(0);
          break;
        case R.id.msg_tag2:
          selectTab(1);
          break;
        case R.id.msg_tag3:
          selectTab(2);
          break;
         // Opens ReplenishSignAddActivity and leaves the current tab unchanged.
         case R.id.supervise_add:
            Intent intent = new Intent(this,ReplenishSignAddActivity.class);
            startActivity(intent);
        default:
          break;
      }

   }

  private void selectTab(int i) {
    // Clicking the visible tab does nothing, so no fragment transaction is committed.
    if (i == currentIndex) {
      return;
    }
    Fragment target = fragments.get(i);
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    // Tabs not chosen at start get their fragment added on first selection: starting on tab 0 and
    // clicking msg_tag3 adds fragment 2, hides fragment 0 and shows fragment 2.
    if (!target.isAdded()) {
      transaction.add(R.id.order_frame, target, TAB_TAG_PREFIX + i);
    }
    transaction.hide(fragments.get(currentIndex));
    transaction.show(target);
    transaction.commit();

    // Restyling uses the old currentIndex, so it must happen before currentIndex is overwritten.
    resetTabStyle(currentIndex);  // 先恢复原 tab 样式
    highlightTab(i);  //  改变新 tab 样式
    currentIndex = i;
  }

  /**
   * 恢复 Tab 样式
   */
  private void resetTabStyle(int index) {
    // Undoes highlightTab(): no background, tag_normal colour, size 14 and normal weight.
    TextView tabView = tabViews.get(index);
    tabView.setBackgroundResource(0);
    tabView.setTextColor(getResources().getColor(R.color.tag_normal));
    tabView.setTextSize(14);
    tabView.setTypeface(null, Typeface.NORMAL);
  }

  /**
   * 高亮显示 Tab
   */
  private void highlightTab(int index) {
    TextView tabView = tabViews.get(index);
    tabView.setBackgroundResource(R.drawable.border_bottom_blue);
    tabView.setTextColor(getResources().getColor(R.color.tag_select));
    tabView.setTextSize(16);
    tabView.setTypeface(null, Typeface.BOLD);
  }



}
