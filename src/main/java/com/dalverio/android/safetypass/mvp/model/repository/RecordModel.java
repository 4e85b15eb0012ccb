/*
 * Only passes the ApiService to CommonRepository and declares HomeContract.HomePresenter, adding
 * no requests of its own.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.contract.HomeContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;

public class RecordModel extends CommonRepository implements HomeContract.HomePresenter {

    public RecordModel(ApiService api){super(api);}
}
