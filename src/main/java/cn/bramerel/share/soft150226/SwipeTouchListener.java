/*
 * Turns a touch press-and-release on the viewer into navigation: release to the right of the press
 * shows the previous picture, to the left the next, with a toast at either end of the group.
 */
package cn.bramerel.share.soft150226;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import com.tool.AppConstants;

//自定义触摸监听器。接触屏幕即获取坐标
final class SwipeTouchListener implements android.view.View.OnTouchListener
{
	SwipeTouchListener(WatchPicActivity activity_){  super();  activity = activity_;  }
	final WatchPicActivity activity;

	public final boolean onTouch(View view, MotionEvent event)
		{
			// Actions other than ACTION_DOWN and ACTION_UP are ignored.
			switch (event.getAction())
			{
			case MotionEvent.ACTION_DOWN:
				//触屏幕
				activity.downX = event.getX();
				activity.downY = event.getY();
				break;

			case MotionEvent.ACTION_UP:
				//离开屏幕
				activity.upX = event.getX();
				activity.upY = event.getY();	
				//记录抬起坐标
				if (activity.upX - activity.downX > 0.0F)
				{
					Log.e("custom", "向右");
					if (activity.pictureIndex > 0)
					{
						activity.pictureIndex--;
						activity.showPicture();
					} else
					{
						Toast.makeText(activity, "第一张啦！", Toast.LENGTH_SHORT).show();
					}
				} else
				if (activity.upX - activity.downX < 0.0F)
				{
					Log.e("custom", "向左");
					// The last valid index is size - 1; with 5 pictures, index 4 shows the "last
					// one" toast instead.
					if (activity.pictureIndex < ((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).paths.size() - 1)
					{
						activity.pictureIndex++;
						activity.showPicture();
					} else
					{
						Toast.makeText(activity, "最后一张啦！", Toast.LENGTH_SHORT).show();
					}
				}
				break;
			}
			// Returning true consumes every event, which is needed to keep receiving the ACTION_UP
			// after ACTION_DOWN.
			return true;
		}
}
