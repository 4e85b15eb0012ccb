/*
 * Only passes the ApiService to CommonRepository and declares SitePlanContract.SitePlanPresenter;
 * it defines no requests itself.
 */
package com.dalverio.android.safetypass.mvp.model.repository;

import com.dalverio.android.safetypass.mvp.contract.SitePlanContract;
import com.dalverio.android.safetypass.mvp.model.api.ApiService;

public class ProblemModel extends CommonRepository implements SitePlanContract.SitePlanPresenter{

    public ProblemModel(ApiService api){super(api);}
}
