/*
 * Installs itself as the process-wide default uncaught-exception handler on the first init. On a
 * crash it sets a flag in UserPrefs, builds a report from device details, a hard-coded app version
 * and the throwable, logs it, appends it to a per-day file on external storage, and then kills the
 * process. The date and time fields are scratch state filled during each crash and used only to
 * name the file and stamp the entry.
 */
package com.dalverio.android.safetypass.common.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ThrowableUtils;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.Calendar;

import org.joda.time.LocalDateTime;

/**
 * UncaughtException处理类,当程序发生Uncaught异常的时候,由该类来接管程序,并记录错误日志.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

  /** CrashHandler实例 */
  private static CrashHandler instance;

  /** 程序的Context对象 */
  private Context context;

  /** 用来存储时间 */
  private int year = 0;

  private int month = 0;
  private int day = 0;
  private FileOutputStream logStream = null;
  private BufferedWriter logWriter = null;
  private int hour = 0;
  private int minute = 0;

  /** 保证只有一个CrashHandler实例 */
  private CrashHandler(Context context) {
    //设置该CrashHandler为程序的默认处理器
    Thread.setDefaultUncaughtExceptionHandler(this);
    this.context = context;
  }

  /**
   * Runs first in uncaughtException, so the flag is stored even when writing the report fails.
   */
  private void markCrash(){
    UserPrefs.getAppPrefs().put("hasException",1);
  }

  /**
   * Lazy double-checked creation. Only the first call builds the handler and so registers it,
   * replacing any handler set before. Later calls do nothing, even with another Context.
   */
  public static void init(Context context) {
    if (instance == null) {
      synchronized (CrashHandler.class) {
        if (instance == null) {
          instance = new CrashHandler(context);
        }
      }
    }
  }

  /**
   * 这个函数是整个应用程序异常的处理逻辑,当程序发生Uncaught异常的时候,由该函数来接管程序并进行相应的处理.
   *
   * <p>输出到手机SD卡目录下的log文件
   *
   * @param thread 当前线程
   * @param e 出现的异常
   */
  @SuppressLint("CheckResult")
  @Override
  public void uncaughtException(Thread thread, Throwable e) {

    markCrash();

    // A null throwable skips the report, but the process is still killed.
    if (e != null) {
      String head =
          "************* Log Head ****************\n"
              + "Time Of Crash      : "+ LocalDateTime.now().toString()+"\n"

              + "Device Manufacturer: "
              + Build.MANUFACTURER
              + "\n"
              + "Device Model       : "
              + Build.MODEL
              + "\n"
              + "Android Version    : "
              + Build.VERSION.RELEASE
              + "\n"
              + "Android SDK        : "
              + Build.VERSION.SDK_INT
              + "\n"
              + "App VersionName    : "
              + "2.06.04"
              + "\n"
              + "App VersionCode    : "
              + "2"
              + "\n"
              + "************* Log Head ****************"
              + "\n\n";
      String log = head + ThrowableUtils.a(e);

      LogUtils.a(new Object[] {log});

      Calendar now = Calendar.getInstance();
      year = now.get(Calendar.YEAR);
      // Calendar.MONTH counts from zero, so March arrives as 2 and is stored as 3.
      month = now.get(Calendar.MONTH) + 1;
      day = now.get(Calendar.DAY_OF_MONTH);

      try {
        String logBasePath = null;
        // If external storage is not mounted, logBasePath stays null and the path string starts
        // with "null/". Opening it then normally fails into the IOException catch.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
          logBasePath = Environment.getExternalStorageDirectory().getPath() + "/anxuntong";

          File f = new File(logBasePath);
          if (!f.exists()) {
            f.mkdirs();
          }
        }

        // %d does no padding, so month 3 and day 5 appear as -3-5 in the name.
        String fileName = String.format("%d-%d-%d.log", year, month, day);
        // Opens in append mode, so every crash on the same day goes to one file.
        logStream = new FileOutputStream(logBasePath + "/" + fileName, true /* append */);

        OutputStreamWriter osw = new OutputStreamWriter(logStream);
        logWriter = new BufferedWriter(osw);

        hour = now.get(Calendar.HOUR_OF_DAY);
        minute = now.get(Calendar.MINUTE);

        // Prefixes a zero-padded stamp, so hour 9 and minute 5 give 09:05, followed by the full
        // report.
        String timeLog =
            String.format(
                "[%04d-%02d-%02d  %02d:%02d]    %s\n", year, month, day, hour, minute, log);
        logWriter.write(timeLog);

        // Closing flushes the buffer and closes the underlying stream. It must happen before the
        // process is killed, or the buffered text is lost.
        logWriter.close();
        logWriter = null;
      } catch (IOException e1) {
        e1.printStackTrace();
      }

    }

    //退出程序
    android.os.Process.killProcess(android.os.Process.myPid());
    // Reached only if control returns from killProcess, and exits with status 1.
    System.exit(1);
  }
}
