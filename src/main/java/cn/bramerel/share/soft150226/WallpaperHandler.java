/*
 * Receives the wallpaper thread's result on the handler's thread, shows a success or failure toast
 * and hides the progress view.
 */
package cn.bramerel.share.soft150226;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

//设置壁纸Handler
final class WallpaperHandler extends Handler
{
	WallpaperHandler(WatchPicActivity activity_) { super(); activity = activity_; }
	final WatchPicActivity activity;

	public final void handleMessage(Message msg)
	{
		switch (msg.what)
		{
		case 0:
			Log.i("custom", "WatchPicActivity:msg.what=0");
			// arg1 1 means success and 2 failure; any other arg1 shows no toast but still hides
			// the progress view.
			if (msg.arg1 == 1)
				Toast.makeText(activity, "设置壁纸成功！", Toast.LENGTH_SHORT).show();
			else if (msg.arg1 == 2)
				Toast.makeText(activity, "设置壁纸失败,请重试！", Toast.LENGTH_SHORT).show();

			activity.hideProgress();
			// 隐藏进度条
			System.gc();
			// 垃圾回收
			break;
		}
	}
}
