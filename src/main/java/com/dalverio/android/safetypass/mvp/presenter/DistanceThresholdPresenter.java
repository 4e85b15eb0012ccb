/*
 * Fetches a radius from the model's hideLoading() stream and, when it is positive, writes it into
 * the shared static Constants.defaultRadius. SignInPresenter.findNearestProject uses that field as
 * its search limit, so bindContext has to complete before that search for the fetched value to
 * take effect.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.common.rx.ProgressObserver;
import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;
import com.dalverio.android.safetypass.mvp.model.repository.InspectionRepository;

public class DistanceThresholdPresenter extends BasePresenter<InspectionRepository, PlaceholderContract.PlaceholderView> {
    DistanceThresholdPresenter(InspectionRepository model, PlaceholderContract.PlaceholderView view) {
        super(model, view);
    }

    /**
     * 获取签到半径，大于0时作为默认半径
     */
    public void bindContext() {
        this.model.hideLoading()
                .subscribe(new ProgressObserver<Float>() {
                    @Override
                    protected void onStart() {
                        disposables.add(this);
                        super.onStart();
                    }

                    @Override
                    public void onNext(Float data) {
                        // Zero, negative and NaN values fail this test and leave the earlier
                        // default in place; for example 0.0 keeps it, while 350.0 replaces it.
                        if(data > 0.0f)
                            Constants.defaultRadius = data;
                    }
                });
    }
}
