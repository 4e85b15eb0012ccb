/*
 * Keeps a presenter's model and view, takes an Android Context from the view, and collects RxJava
 * subscriptions so that detachView can dispose of them and drop every reference.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.dalverio.android.safetypass.mvp.contract.BaseContract;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter<M extends BaseContract.BasePresenter, V extends BaseContract.BaseView > {

    protected V view;
    protected M model;
    public Context context;
    public CompositeDisposable disposables;

    public BasePresenter(M model,V view){
        this.model=model;
        this.view=view;
        bindContext();
        disposables = new CompositeDisposable();
    }

    private void bindContext(){
        // A Fragment gives its host Activity, which is null if it is not attached; a view that is
        // neither Fragment nor Activity leaves context null.
        if (view instanceof Fragment){
            context = ((Fragment) view).getActivity();
        }else if(view instanceof Activity){
            context = ((Activity) view);
        }
    }

    public void detachView(){//模型与视图断离
        disposables.dispose();
        disposables.clear();
        // After this the fields are null, so the presenter must not be used again.
        disposables = null;
        view = null;
        model = null;
        context = null;
    }

}
