/*
 * Opens the Matisse image picker from an Activity. openPicker wraps the activity with
 * com.zhihu.matisse.a_2.a, and configure chains the builder calls with JPEG and PNG types, a
 * CaptureStrategy, a theme, maximum, MatisseImageLoader and finally requestCode.
 */
package com.dalverio.android.safetypass.common.util;

import android.app.Activity;

import com.zhihu.matisse.MimeType;
import com.dalverio.android.safetypass.R;

/**
 * 图片选择器工具类
 */
public class ImagePicker {

  /**
   * 打开图片选择器
   *
   * @param activity Activity引用
   * @param maximum 最多可选择的图片数量
   * @param requestCode 请求码
   */
  public static void openPicker(Activity activity, int maximum, int requestCode) {
    com.zhihu.matisse.a_2 m = com.zhihu.matisse.a_2.a(activity);
    configure(m, maximum, requestCode);
  }

  private static void configure(com.zhihu.matisse.a_2 m, int maximum, int requestCode) {
    m.a(MimeType.a(MimeType.JPEG, MimeType.PNG), false)
        .b(true)
        .a(new com.zhihu.matisse.internal.entity.CaptureStrategy(false, "com.dalverio.android.safetypass.fileprovider"))
        .a(R.style.Matisse_Zhihu)
        .a(true)
        .b(maximum)
        .c(1)
        .a(0.8f)
        .a(new MatisseImageLoader())
        .d(requestCode);
  }
}
