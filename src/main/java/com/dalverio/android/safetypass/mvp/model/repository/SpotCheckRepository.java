/*
 * Ties the project list contract to the inherited CommonRepository requests and adds no calls of
 * its own.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.contract.ProjectListContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;

public class SpotCheckRepository extends CommonRepository implements ProjectListContract.ProjectListPresenter {


    public SpotCheckRepository(ApiService api) {
        super(api);
    }
}
