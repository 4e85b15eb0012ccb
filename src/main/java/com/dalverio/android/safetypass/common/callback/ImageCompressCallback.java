/*
 * Counts down Luban compression results and hands the collected files to onAllCompressed once the
 * expected number of successes has arrived.
 */
package com.dalverio.android.safetypass.common.callback;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import top.zibin.luban.OnCompressListener;

/**
 * 图片压缩回调函数封装
 */
public abstract class ImageCompressCallback implements OnCompressListener {

  /** 待压缩文件计数 */
  private int remaining;

  /** 压缩完成的文件列表 */
  private List<File> compressedFiles;

  public ImageCompressCallback(int totalCount) {
    remaining = totalCount;
    compressedFiles = new ArrayList<>();
  }

  /** 所有文件已压缩完成回调 */
  public abstract void onAllCompressed(List<File> compressedFiles);

  @Override
  public void onStart() {}

  @Override
  public void onSuccess(File file) {
    // Only successes decrement the counter. If any file fails, onError just prints it and
    // onAllCompressed is never called. A totalCount of zero never reaches zero here either.
    remaining--;
    compressedFiles.add(file);
    if (remaining == 0) {
      // The callback receives the internal list itself, not a copy.
      onAllCompressed(compressedFiles);
    }
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }
}
