/*
 * Wires MineFragment's fields and click handling to its inflated layout, and undoes both on
 * unbind. The constructor looks up each view by id and casts it to the field's type. It stores the
 * view in the fragment and, for the five clickable views, installs a listener that forwards to
 * onViewClicked. Those five views are also kept here, so unbind can detach their listeners after
 * clearing the fragment's fields.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.TextureMapView;
import com.dalverio.android.safetypass.R;
import com.dalverio.android.safetypass.ui.widget.RoundImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  /**
   * Click views held only so unbind can remove their listeners.
   */
  private View viewPortrait;

  private View viewProfile;

  private View viewCheckIn;

  private View viewFwxy;

  private View viewYszc;

  /**
   * Each required lookup throws if the layout lacks the id. Its description string names the field
   * and method, so the error points at the missing binding.
   */
  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_my_portrait_mine_fragment, "field 'mIvMyPortrait' and method 'onViewClicked'");
    target.mIvMyPortrait = Utils.castView(view, R.id.iv_my_portrait_mine_fragment, "field 'mIvMyPortrait'", RoundImageView.class);
    viewPortrait = view;
    // Debouncing drops rapid repeat clicks, so one tap cannot start two check-ins or open two
    // dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These text views and the map take no clicks, so they are only looked up and cast.
    target.mTvMyName = Utils.findRequiredViewAsType(source, R.id.tv_my_name_mine_fragmengt, "field 'mTvMyName'", TextView.class);
    target.mTvMyPhone = Utils.findRequiredViewAsType(source, R.id.tv_my_phone_mine_fragmengt, "field 'mTvMyPhone'", TextView.class);
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name_mine_fragment, "field 'tvProjectName'", TextView.class);
    target.tvProjectAddress = Utils.findRequiredViewAsType(source, R.id.tv_project_address_mine_fragment, "field 'tvProjectAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_my_profile_mine_fragmengt, "field 'tvProfile' and method 'onViewClicked'");
    target.tvProfile = Utils.castView(view, R.id.tv_my_profile_mine_fragmengt, "field 'tvProfile'", TextView.class);
    viewProfile = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mapView = Utils.findRequiredViewAsType(source, R.id.map_view_fragment_mine, "field 'mapView'", TextureMapView.class);
    view = Utils.findRequiredView(source, R.id.btn_check_in_mine_fragment, "field 'btnCheckIn' and method 'onViewClicked'");
    target.btnCheckIn = Utils.castView(view, R.id.btn_check_in_mine_fragment, "field 'btnCheckIn'", Button.class);
    viewCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fwxy, "field 'fwxy' and method 'onViewClicked'");
    target.fwxy = Utils.castView(view, R.id.fwxy, "field 'fwxy'", TextView.class);
    viewFwxy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.yszc, "field 'yszc' and method 'onViewClicked'");
    target.yszc = Utils.castView(view, R.id.yszc, "field 'yszc'", TextView.class);
    viewYszc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * A second call throws, because target is cleared on the first call.
   */
  @Override
  @CallSuper
  public void unbind() {
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvMyPortrait = null;
    target.mTvMyName = null;
    target.mTvMyPhone = null;
    target.tvProjectName = null;
    target.tvProjectAddress = null;
    target.tvProfile = null;
    target.mapView = null;
    target.btnCheckIn = null;

    target.fwxy = null;
    target.yszc = null;

    // Detaching the listeners stops a late click from reaching the fragment after unbind.
    viewPortrait.setOnClickListener(null);
    viewPortrait = null;
    viewProfile.setOnClickListener(null);
    viewProfile = null;
    viewCheckIn.setOnClickListener(null);
    viewCheckIn = null;
    viewFwxy.setOnClickListener(null);
    viewFwxy = null;
    viewYszc.setOnClickListener(null);
    viewYszc = null;
  }
}
