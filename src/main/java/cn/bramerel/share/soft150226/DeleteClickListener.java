/*
 * Deletes the picture shown in WatchPicActivity, chosen by its groupIndex and pictureIndex, from
 * storage and from the shared group lists. It then either drops the emptied group and refreshes,
 * or steps back one picture and redraws.
 */
package cn.bramerel.share.soft150226;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import com.tool.AppConstants;

//删除按钮点击监听器
final class DeleteClickListener implements android.view.View.OnClickListener
{
	DeleteClickListener(WatchPicActivity activity_){  super();  activity = activity_;  }
	final WatchPicActivity activity;

	public final void onClick(View v)
	{
		// The paths and thumbnails lists are parallel, so both lose the entry at the same index
		// only after the file delete succeeds; a failed delete changes nothing.
		File file = new File((String)((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).paths.get(activity.pictureIndex));
		//删除的图片
		if (file.delete())
		{
			((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).paths.remove(activity.pictureIndex);
			//删除图片路径记录
			((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).thumbnails.remove(activity.pictureIndex);
			//删除缓存记录
			Toast.makeText(activity, "删除成功！", Toast.LENGTH_SHORT).show();
			// An empty group is removed from the shared list before refresh, so no group with zero
			// paths remains.
			if (((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).paths.size() <= 0)
			{
				AppConstants.groups.remove(activity.groupIndex);
				//如果当前分组删完，再删分组
				activity.refresh();
			} else
			{
				// Example: deleting index 3 leaves index 2 showing; deleting index 0 gives -1,
				// which the next check clamps to 0.
				activity.pictureIndex = activity.pictureIndex - 1;
				//删一张自动往上展示
				if (activity.pictureIndex <= 0)
				{
					activity.pictureIndex = 0;
					//如果删第一张就显示第一张
				}
					activity.showPicture();
			}
		} else
		{
			Toast.makeText(activity, "删除失败！", Toast.LENGTH_SHORT).show();
		}
	}
}
