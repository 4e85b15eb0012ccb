/*
 * Extends ProgressObserver to open a loading dialog in onStart and dismiss it through hideLoading
 * when the stream errors or completes.
 */
package com.dalverio.android.safetypass.common.rx;

import android.support.v7.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalverio.android.safetypass.ui.widget.MyDialog;

/**
 * 自定义对话框观察者
 */
public abstract class DialogObserver<T> extends ProgressObserver<T>{

  private MyDialog loadingDialog;
  @Override
  public void hideLoading() {
    // Copies the field to a local and nulls the field after dismissing, so a second hideLoading
    // call does nothing.
    MyDialog loadingDialog = this.loadingDialog;
    if (loadingDialog != null) {
      loadingDialog.dismiss();
      this.loadingDialog = null;
    }
  }

  @Override
  protected void onStart() {
    // The result of ActivityUtils.a() must be an AppCompatActivity, or this cast throws.
    loadingDialog = MyDialog.showLoadingDialog((AppCompatActivity) ActivityUtils.a());
  }
}
