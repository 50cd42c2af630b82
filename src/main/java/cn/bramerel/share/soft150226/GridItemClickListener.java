/*
 * Opens WatchPicActivity for the tapped grid cell and closes the current activity.
 */
package cn.bramerel.share.soft150226;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

//表格点击监听器
final class GridItemClickListener implements android.widget.AdapterView.OnItemClickListener
{
	final DateListAdapter adapter;

	GridItemClickListener(DateListAdapter dlAdapter, int index_)
	{
		adapter = dlAdapter;
		index = index_;
	}	
	// 图片组索引

	private final int index;

	/**
	 * The extra named "position" carries the group index and the extra named "index" carries the
	 * tapped cell's position within that group.
	 */
	public final void onItemClick(AdapterView adapterview, View view, int position, long id)
	{
		Intent intent = new Intent(adapter.activity, WatchPicActivity.class);
		//跳转到图片展示界面
		intent.putExtra("position", index);
		//跳转时的图片组索引
		intent.putExtra("index", position);
		//跳转时的图片索引
		adapter.activity.startActivity(intent);
		//启动活动
		adapter.activity.finish();
		//结束此活动
	}
}
