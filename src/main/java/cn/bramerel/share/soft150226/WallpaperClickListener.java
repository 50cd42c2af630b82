/*
 * Shows a wait message, then starts a WallpaperThread, whose constructor copies the image view's
 * drawing cache here on the UI thread before the thread runs.
 */
package cn.bramerel.share.soft150226;

import android.view.View;

//设为壁纸按钮点击监听器
final class WallpaperClickListener implements android.view.View.OnClickListener
{
	WallpaperClickListener(WatchPicActivity activity_) { super(); activity = activity_; }
	final WatchPicActivity activity;

	public final void onClick(View v)
	{
		activity.showMessage("正在设为壁纸,请稍等！");
		new WallpaperThread(activity).start();
		// 启动设置壁纸线程
	}
}
