/*
 * Drives the home view's clock-in and project screens. It asks RecordModel for clock status,
 * projects and messages, submits a clock-in with converted coordinates, and picks the nearest
 * project to a device fix. Most requests register their observer in the inherited disposables set
 * when they start, and each result goes straight to HomeView.
 */
package com.dalverio.android.safetypass.mvp.presenter;

import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.dalverio.android.safetypass.common.Constants;
import com.dalverio.android.safetypass.common.rx.DialogObserver;
import com.dalverio.android.safetypass.common.util.CoordinateConverter;
import com.dalverio.android.safetypass.mvp.contract.HomeContract;
import com.dalverio.android.safetypass.mvp.model.entity.BaseResponse;
import com.dalverio.android.safetypass.mvp.model.entity.MessageBean;
import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;
import com.dalverio.android.safetypass.mvp.model.repository.RecordModel;

import java.util.List;

public class ProjectChangePresenter extends BasePresenter<RecordModel, HomeContract.HomeView> {
	public ProjectChangePresenter(RecordModel recordModel, HomeContract.HomeView view) {
		super(recordModel, view);
	}
	
	/**
	 * Any nonzero value from fetchById turns refreshing on, and zero turns it off.
	 */
	public void updateClockStatus(int status) {
		model.fetchById(status).subscribe(new DialogObserver<Integer>() {
			
			@Override
			protected void onStart() {
				// Adding the observer to disposables before super.onStart lets the presenter
				// dispose of it later.
				disposables.add(this);
				super.onStart();
			}
			
			@Override
			public void onNext(Integer result) {
				view.showRefreshing(result != 0);
			}
		});
	}
	
	public void submitClock(int status, String address, double w, double j) {
		// Both conversions read the original w and j, so neither input may be overwritten before
		// the second call.
		double w1 = CoordinateConverter.toWgs84Lat(w, j);
		double j1 = CoordinateConverter.toWgs84Lng(w, j);
		model.submitLocation(status, address, w1, j1).subscribe(new DialogObserver<BaseResponse>() {
					@Override
					public void onNext(BaseResponse da) {
						// After a successful submission, the project list is reloaded and
						// refreshing is switched on.
						view.loadProjects();
						view.showRefreshing(true);
					}
				});
	}
	
	public void findNearestProject(AMapLocation location, List<ProjectInfo> projectList) {
		// Nothing reaches the view when the location is null or the list is null or empty.
		if (location == null || projectList == null || projectList.isEmpty()) {
			return;
		}
		LatLng myLocation = new LatLng(location.getLatitude(), location.getLongitude());
		// Starting at defaultRadius (in meters, the unit calculateLineDistance returns) means only
		// projects within that radius qualify. If none does, showProject receives null.
		float min = Constants.defaultRadius;
		ProjectInfo projectInfoResult = null;
		for (ProjectInfo projectInfo : projectList) {
			LatLng project = projectInfo.getAMapLatLng();
			float distance = AMapUtils.calculateLineDistance(myLocation, project);
			// Because the test is <=, a later project at an equal distance replaces an earlier
			// one: distances of 300 and then 300 select the second project.
			if (distance <= min) {
				projectInfoResult = projectInfo;
				min = distance;
			}
		}
		view.showProject(projectInfoResult);
	}
	
	public void bindContext() {
		model.fetchProjects().subscribe(new DialogObserver<List<ProjectInfo>>() {
			
			@Override
			protected void onStart() {
				disposables.add(this);
				super.onStart();
			}
			
			@Override
			public void onNext(List<ProjectInfo> projectInfoList) {
				view.showProjects(projectInfoList);
			}
			
			@Override
			public void onError(Throwable e) {
				// DialogObserver handles the error first, and then the view's loading state is
				// cleared.
				super.onError(e);
				view.hideLoading();
			}
		});
	}
	
	public void loadMessages() {
		model.fetchMessages().subscribe(
 new DialogObserver<List<MessageBean>>() {
			
			@Override
			protected void onStart() {
				disposables.add(this);
				super.onStart();
			}
			
			@Override
			public void onNext(List<MessageBean> messageBeanList) {
				view.showMessages(messageBeanList);
			}
		});
	}
	
}
