/*
 * Base for fragments built from one layout. onCreateView inflates the layout a subclass names,
 * binds its annotated views with ButterKnife, then runs the listener hook. onDestroyView releases
 * that binding before the platform tears the view down.
 */
package com.dalverio.android.safetypass.ui.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseFragment extends Fragment{
    private Unbinder unbinder;
    protected View rootView;

    protected abstract int getLayoutId();
    protected void registerListeners(){};

    @Nullable @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false attaches nothing here; the container only supplies layout params for the
        // returned view.
        rootView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, rootView);
        registerListeners();
        return rootView;
    }


    @Override
    public void onDestroyView() {

        // EMPTY is what binding returns when nothing was bound, so it needs no unbind; nulling the
        // field makes a repeat call a no-op.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {

            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }
}
