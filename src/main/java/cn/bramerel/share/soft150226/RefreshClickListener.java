/*
 * Button handler that reloads the viewer's data by calling the activity's refresh.
 */
package cn.bramerel.share.soft150226;

import android.view.View;

//刷新按钮点击监听器
final class RefreshClickListener implements android.view.View.OnClickListener
{
	RefreshClickListener(WatchPicActivity activity_){  super();  activity = activity_;  }
	final WatchPicActivity activity;

	public final void onClick(View v)
	{
		activity.refresh(); // 刷新数据
	}
}
