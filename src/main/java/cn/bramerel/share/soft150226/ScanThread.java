/*
 * Background scan that builds AppConstants.groups from the camera folder on the SD card, sorts the
 * groups with DateComparator, then decodes a thumbnail for every path. It reports to the
 * activity's handler: what 0 when groups are ready, what 1 with an error text when no card path
 * exists.
 */
package cn.bramerel.share.soft150226;

import android.os.Message;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;

import com.tool.AppConstants;

//图片扫描线程
final class ScanThread extends Thread
{
	ScanThread(MainActivity activity_){  super();  activity = activity_;  }
	final MainActivity activity;

	public final void run()
	{
		Log.i("custom", "ScanThread run");
		// The path is the SD card root followed by /DCIM/Camera, or "" while the card is unavailable.
		String sdcardPath = AppConstants.getSdcardPath();
		AppConstants.dcimPath = sdcardPath.equals("") ? "" : sdcardPath + "/DCIM/Camera";
		//获得路径
		Log.i("custom", "AppConstants.dcimPath=" + AppConstants.dcimPath);
		if (!AppConstants.dcimPath.equals("") && AppConstants.dcimPath != null)
		{
			// Groups are loaded, then sorted, then given thumbnails; sorting first keeps each
			// group's thumbnails with its own paths.
			MainActivity.loadGroups(activity, AppConstants.dcimPath);
			// 从sd卡中读取图片名，按日期放置
			Collections.sort(AppConstants.groups, new DateComparator(activity));
			// 将AppConstants.groups中的组按日期排序

			// 加载缩略图
			for (int gi = 0; gi < AppConstants.groups.size(); gi++)
			{	
				// gi为组索引
				PhotoGroup group = (PhotoGroup)AppConstants.groups.get(gi);
				// 获取一个分组
				String path = null;
				// Thumbnails are appended in path order, so index i in thumbnails matches index i
				// in paths as long as the list starts empty.
				ArrayList paths = group.paths;
				// 获取图片路径分组
				
				for (int ip = 0; ip < paths.size(); ip++)
				{
					path = (String)paths.get(ip);
					// 取出相应的路径名
					group.thumbnails.add(AppConstants.loadThumbnail(path, AppConstants.thumbWidth, AppConstants.thumbHeight));
					// 加载缩略图
				}
				System.gc();
				// 回收垃圾
			}

			// Posting through the handler lets the activity update its views on the handler's
			// thread after the scan finishes.
			Message msg = new Message();
			msg.what = 0;
			activity.handler.sendMessage(msg);
			//0代表可以显示
		} else
		{
			// Failure carries the message text in obj for the handler to display.
			Message msg = new Message();
			msg.what = 1;
			msg.obj = "抱歉,SD卡暂时不可用！";
			activity.handler.sendMessage(msg);
			//1代表不可以显示
		}
	}
}
