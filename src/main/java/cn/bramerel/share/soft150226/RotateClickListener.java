/*
 * Rotates the viewer's current bitmap by 90 degrees, writes it back to its file, shows it, and
 * reloads that picture's grid thumbnail from the saved file.
 */
package cn.bramerel.share.soft150226;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.util.Log;
import android.view.View;

import com.tool.AppConstants;

//旋转按钮点击监听器
final class RotateClickListener implements android.view.View.OnClickListener
{
	RotateClickListener(WatchPicActivity activity_){  super();  activity = activity_;  }
	final WatchPicActivity activity;

	public final void onClick(View v)
	{
		// Without a loaded bitmap there is nothing to rotate.
		if (activity.bitmap == null)
			return;
		Log.i("custom", "旋转");
		int w = activity.bitmap.getWidth();
		int h = activity.bitmap.getHeight();
		Log.i("custom", "w=" + w);
		Log.i("custom", "h=" + h);
		// 获取原始图片的宽高

		Matrix m = new Matrix();
		// Rotating by 90 swaps the dimensions: a 400x300 bitmap becomes 300x400; the final true
		// enables filtering when resampling.
		m.postRotate(90F);
		// 旋转90度

		activity.bitmap = Bitmap.createBitmap(activity.bitmap, 0, 0, w, h, m, true);
		// 生成新的图片
		String path = (String)((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).paths.get(activity.pictureIndex);
		//获取路径
		AppConstants.saveBitmap(activity.bitmap, path);
		// The file is saved before the thumbnail is reloaded, because loadThumbnail reads from the
		// path and would otherwise decode the unrotated image.
		activity.imageView.setImageBitmap(activity.bitmap);
		((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).thumbnails.set(activity.pictureIndex, AppConstants.loadThumbnail(path, AppConstants.thumbWidth, AppConstants.thumbHeight));
		//修改缓存，省去此步，下次进到此路径时显示的还是旧图片
		System.gc();
		// 垃圾回收
	}
}
