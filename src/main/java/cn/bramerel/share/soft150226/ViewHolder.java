/*
 * Holds the child views of one group row for DateListAdapter, stored as the row view's tag.
 */
package cn.bramerel.share.soft150226;

import android.widget.TextView;

//视图容器类
final class ViewHolder
{
	final MainActivity activity;

	ViewHolder(MainActivity activity_){  super();  activity = activity_;  }

	public TextView timeView; // 日期
	public TextView daysView; // 星期
	public TextView countView; // 张数
	public MyGridView gridView; //表格
}
