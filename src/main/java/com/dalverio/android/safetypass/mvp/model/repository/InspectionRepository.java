/*
 * Ties the placeholder contract to the inherited CommonRepository requests and adds no calls of
 * its own.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.contract.PlaceholderContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;

public class InspectionRepository extends CommonRepository implements PlaceholderContract.PlaceholderPresenter {


    public InspectionRepository(ApiService api) {
        super(api);
    }
}
