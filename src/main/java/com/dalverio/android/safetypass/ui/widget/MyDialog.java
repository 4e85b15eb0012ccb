/*
 * A dialog fragment configured through chained calls before it is shown. A layout is inflated or
 * supplied as the content view, then text, colors, click listeners and visibility are applied
 * directly to its child views, while cancel behavior, gravity and screen-relative size are stored
 * in fields. When the framework creates the dialog, onCreateDialog wraps the stored view in a
 * styled dialog with the stored cancel and listener settings, and onStart sizes and positions its
 * window. Because the configuration lives only in fields and the view, a fragment re-created by
 * the system has no view and dismisses itself in onCreate.
 */
package com.dalverio.android.safetypass.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.ColorInt;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.dalverio.android.safetypass.R;

public class MyDialog extends DialogFragment {

    /**
     * Fraction of the screen width given to the window in onStart; any value of 0 or less leaves
     * the width as the layout sets it.
     */
    private float mWidthRatio = 0.7f;
    private int mGrivity;

    /**
     * Starts at 0, so the window height is left alone unless setHeightRatio is given a positive
     * value.
     */
    private float mHeightRatio;

    private boolean isCanceledOnTouchOutside = true;

    private DialogInterface.OnDismissListener mDismissListener;
    private DialogInterface.OnCancelListener mCancelListener;

    private View mView;

    public static MyDialog newInstance() {
        return new MyDialog();
    }

    /**
     * Shows a dialog that an outside touch does not close, with the width ratio turned off so the
     * loading layout keeps its own width; back still cancels because setCancelable is not changed.
     */
    public static MyDialog showLoadingDialog(FragmentActivity activity) {
        //LOADING DIALOG
        MyDialog dialog = newInstance();
        dialog
                .view(R.layout.dialog_loading)
                .disallowCanceledOnTouchOutside()
                .setWithRatio(-1)
                .show(activity.getSupportFragmentManager(), "loadingDialog");
        return dialog;
    }

    /**
     * Fills the single-button alert with the message and the button listener and makes it
     * non-cancelable, so neither back nor an outside touch closes it.
     */
    public static MyDialog showSigleBtDialog(FragmentActivity activity, String msg, final View.OnClickListener listener) {
        MyDialog dialog = newInstance();
        dialog.view(R.layout.dialog_alert_single_bt)
                .content(R.id.tv_msg_dialog_alert_single_bt, msg)
                .button(R.id.bt_dialog_alert_single_bt, listener)
                .disallowCancel()
                .showDialog(activity.getSupportFragmentManager(), "SigleBtDialog");
        return dialog;
    }

    /**
     * Like every view-editing method here, this does nothing when no view has been set, so
     * view(...) has to come first in the chain.
     */
    public MyDialog addOnViewClickedListener(@IdRes int resViewId, View.OnClickListener listener) {
        if (mView != null && listener != null)
            mView.findViewById(resViewId).setOnClickListener(listener);
        return this;
    }

    /**
     * set btName
     *
     * @param resTextColorId color int, -1 keeps the current color
     */
    public MyDialog button(@IdRes int resViewId, @StringRes int resStrId, @ColorInt int resTextColorId, View.OnClickListener listener) {
        return button(resViewId, ActivityUtils.a().getString(resStrId), resTextColorId, listener);
    }

    public MyDialog button(@IdRes int resViewId, @StringRes int resStrId, View.OnClickListener listener) {
        return button(resViewId, ActivityUtils.a().getString(resStrId), -1, listener);
    }

    public MyDialog button(@IdRes int resViewId, View.OnClickListener listener) {
        return button(resViewId, null, -1, listener);
    }

    /**
     * @param buttonres       button view id
     * @param text            button text, null keeps the current text
     * @param txtColor        color int, -1 keeps the current color
     * @param onBtClickedLsn, btClickedListener
     * @return this dialog
     */
    public MyDialog button(@IdRes int buttonres, CharSequence text, @ColorInt int txtColor, View.OnClickListener onBtClickedLsn) {
        // Example: button(id, null, -1, listener) only attaches the listener, leaving the layout's
        // text and color as they are.
        if (mView != null) {
            TextView tv_bt = mView.findViewById(buttonres);
            if (text != null)
                tv_bt.setText(text);
            if (txtColor != -1)
                tv_bt.setTextColor(txtColor);
            if (onBtClickedLsn != null)
                tv_bt.setOnClickListener(onBtClickedLsn);
        }
        return this;
    }

    public MyDialog button(@IdRes int buttonres, CharSequence text, View.OnClickListener onBtClickedLsn) {
        return button(buttonres, text, -1, onBtClickedLsn);
    }


    /**
     * @param resStrId string resource shown in the text view
     * @return MyDialog
     */
    public MyDialog content(@IdRes int tvId, @StringRes int resStrId) {
        return content(tvId, -1, ActivityUtils.a().getString(resStrId));
    }

    /**
     * @param txtColor color int, -1 keeps the current color
     * @param text     text to show, null keeps the current text
     */
    public MyDialog content(@IdRes int tvResId, int txtColor, CharSequence text) {
        if (mView != null) {
            TextView tv = mView.findViewById(tvResId);
            if (text != null) {
                tv.setText(text);
            }
            if (txtColor != -1)
                tv.setTextColor(txtColor);
        }
        return this;
    }

    /**
     * Set Text
     */
    public MyDialog content(@IdRes int resTvId, CharSequence text) {
        return content(resTvId, -1, text);
    }

    public MyDialog disallowCancel() {
        // Turns off both back-key and outside-touch cancelling, since DialogFragment applies its
        // cancelable flag to the dialog it shows.
        setCancelable(false);
        return this;
    }

    public MyDialog disallowCanceledOnTouchOutside() {
        // Read when the dialog is built, so it must be called before the dialog is shown.
        this.isCanceledOnTouchOutside = false;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored after the activity is recreated, the dialog has lost its view and listeners,
        // so it closes instead of showing empty.
        if (mView == null)
            dismiss();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Without an activity the default dialog is returned, so none of the stored settings or
        // the custom view are applied.
        if (getActivity() != null) {
            Dialog dialog = new AppCompatDialog(getActivity(), R.style.CustomDialogStyle);
            dialog.setCanceledOnTouchOutside(isCanceledOnTouchOutside);
            // The fragment itself is the fallback listener, so DialogFragment's own dismiss and
            // cancel handling still runs when no custom listener is set.
            dialog.setOnDismissListener(mDismissListener == null ? this : mDismissListener);
            dialog.setOnCancelListener(mCancelListener == null ? this : mCancelListener);
            if (mView != null)
                dialog.setContentView(mView);
            return dialog;
        }
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            Window window = dialog.getWindow();
            window.setGravity(mGrivity);
            // Example: on a 1080-pixel-wide screen the default ratio of 0.7 gives a window 756
            // pixels wide, while a height ratio of 0 keeps the layout's height.
            if (mWidthRatio > 0 || mHeightRatio > 0) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (mWidthRatio > 0)
                    layoutParams.width = (int) ((float) getResources().getDisplayMetrics().widthPixels * mWidthRatio);
                if (mHeightRatio > 0)
                    layoutParams.height = (int) ((float) getResources().getDisplayMetrics().heightPixels * mHeightRatio);
                window.setAttributes(layoutParams);
            }
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mDismissListener != null)
            mDismissListener.onDismiss(dialog);
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        if (mCancelListener != null)
            mCancelListener.onCancel(dialog);
    }

    public MyDialog setGrivity(int grivity) {
        mGrivity = grivity;
        return this;
    }

    public MyDialog setHeightRatio(float heightRatio) {
        mHeightRatio = heightRatio;
        return this;
    }

    public MyDialog setOnCancelListener(DialogInterface.OnCancelListener cancelListener) {
        mCancelListener = cancelListener;
        return this;
    }

    public MyDialog setOnDismissListener(DialogInterface.OnDismissListener dismissListener) {
        mDismissListener = dismissListener;
        return this;
    }

    /**
     * a value of 0 or less leaves the window width unchanged
     */
    public MyDialog setWithRatio(float widthRatio) {
        this.mWidthRatio = widthRatio;
        return this;
    }

    /**
     * Returns this after showing, unlike DialogFragment.show, so the fragment can be kept from the
     * end of the chain.
     */
    public MyDialog showDialog(FragmentManager manager, String tag) {
        show(manager, tag);
        return this;
    }

    public MyDialog showDialog(FragmentTransaction transaction, String tag) {
        show(transaction, tag);
        return this;
    }

    public MyDialog title(@IdRes int tvResId, CharSequence text) {
        // Same as content with the color left unchanged; the name only marks the text view's role.
        return content(tvResId, -1, text);
    }

    /**
     * set custom layout
     */
    public MyDialog view(@LayoutRes int layoutId) {
        // Inflated without a parent, so the view is created detached and attached later by
        // setContentView in onCreateDialog.
        this.mView = LayoutInflater.from(ActivityUtils.a()).inflate(layoutId, null);
        return this;
    }

    public MyDialog view(View view) {
        this.mView = view;
        return this;
    }

    /**
     * @param visibilityView view id
     * @param isVisibility   true shows the view, false hides it (GONE)
     * @return MyDialog
     */
    public MyDialog visibility(@IdRes int visibilityView, boolean isVisibility) {
        if (mView != null)
            mView.findViewById(visibilityView).setVisibility(isVisibility ? View.VISIBLE : View.GONE);
        return this;
    }
}
