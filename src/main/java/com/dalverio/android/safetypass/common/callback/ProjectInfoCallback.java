package com.dalverio.android.safetypass.common.callback;

import com.dalverio.android.safetypass.mvp.model.entity.ProjectInfo;

/**
 * 当前项目信息回调监听封装类
 */
public interface ProjectInfoCallback {
  /** 当前项目数据回调 */
  void onProjectInfo(ProjectInfo projectInfo);
}
