package cn.bramerel.share.soft150226;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Message;

import java.io.IOException;

//设置壁纸线程
final class WallpaperThread extends Thread
{
	// This runs on the UI thread, which owns the view: it copies the drawing cache, then clears it.
	WallpaperThread(WatchPicActivity activity_)
	{
		super(); activity = activity_;
		bitmap = activity.imageView.getDrawingCache().copy(Bitmap.Config.ARGB_8888, false);
		activity.imageView.setDrawingCacheEnabled(false);
		activity.imageView.setDrawingCacheEnabled(true);
		//清理缓存
	}
	final WatchPicActivity activity;
	final Bitmap bitmap;

	public final void run()
		{
			Message msg = new Message();
			msg.what = 0;
			try
			{
				WallpaperManager manager = WallpaperManager.getInstance(activity);
				// The wallpaper is the copy of the image view's drawing cache, so it matches what
				// is shown.
				manager.setBitmap(bitmap);
				//将获取到的图片作为当前系统壁纸
				msg.arg1 = 1;
				//设置成功！
			}
			catch (IOException e)
			{
				// Only IOException maps to failure. The message is always sent, so the progress
				// gets hidden.
				msg.arg1 = 2;
				//设置失败！
			}
			activity.handler.sendMessage(msg);
			//发消息给设置壁纸Handler
		}
}
