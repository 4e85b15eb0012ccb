/*
 * Abstract screen base whose subclasses supply layout, root view, data and click handling;
 * a(OfflineMapActivity) must set the activity before a(Bundle) runs.
 */
package com.amap.api.a;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.amap.api.maps.offlinemap.OfflineMapActivity;

/*
 * 基类
 */

public abstract class b_2 {
	protected OfflineMapActivity a = null;
	public b_2(){
	}
	/*
	 * 布局初始化
	 */
	public abstract void a();
	// 根布局
	public abstract RelativeLayout b();
	// 数据初始化
	public abstract void c();
	// 创建时显示界面
	public void a(Bundle savedInstanceState){
		a.showScr();
	}
	// 返回键处理
	public boolean e(){
		return true;
	}
	// 生命周期回调，默认不做处理
	public void f(){
		
	}
	public void g(){
		
	}
	public void h(){
		
	}
	public void i(){
		
	}
	public void a(OfflineMapActivity activity){
		this.a = activity;
	}
	// 点击事件
	public abstract void a(View v);
	/*
	 * 适应手机长宽
	 */
	public int a(float dpValue) {
		if(a!=null){
		// densityDpi over 160 gives pixels per dp, and the 0.5 rounds to nearest; at 480 dpi, 10
		// dp gives 30.5, so 30.
		final float scale = a.getResources().getDisplayMetrics().densityDpi/160f;
		return (int) (dpValue * scale + 0.5f);
		}else{
			// With no activity bound, the dp value is only truncated, not scaled.
			return (int)dpValue;
		}
	}
	
}
