/*
 * Feeds a list of photo groups from the shared AppConstants.groups list, one row per group. Each
 * row shows the group label, a weekday name and a photo count, and embeds a grid of that group's
 * thumbnails. The grid gets a cached PhotoGridAdapter and a click listener that opens the picture
 * viewer. Counts and items are read live from the shared list on every call.
 */
package cn.bramerel.share.soft150226;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.tool.AppConstants;

//自定义的数据适配器
final class DateListAdapter extends BaseAdapter
{
	private LayoutInflater inflater; // 布局填充器
	private Context context; // 上下文运行环境
	/**
	 * Sized to the group count at construction, so every position passed to getView must stay
	 * below that count.
	 */
	private PhotoGridAdapter gridAdapters[]; // 表格适配器集
	final MainActivity activity;

	public DateListAdapter(MainActivity mainaty, Context context_)
	{
		super();
		activity = mainaty;
		context = context_;
		inflater = LayoutInflater.from(context_);
		// 每个图片组一个表格适配器
		gridAdapters = new PhotoGridAdapter[AppConstants.groups.size()];
	}

	public final int getCount()
	{
		return AppConstants.groups.size();
	}

	public final Object getItem(int position)
	{
		return AppConstants.groups.get(position);
	}

	public final long getItemId(int position)
	{
		return position;
	}

	public final boolean isEnabled(int position)
	{
		// Rows themselves are not selectable; taps are handled only by the embedded grid's item
		// listener.
		return false;
	}

	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		ViewHolder viewholder;
		if (view == null)
		{
			view = inflater.inflate(R.layout.list_item, null);
			// 通过LayoutInflater实例化布局
			viewholder = new ViewHolder(activity);
			//view设置holder
			view.setTag(viewholder);
		} else
		{
			viewholder = (ViewHolder)view.getTag();
			//通过tag找到缓存的布局
		}
		// The child views are looked up again on every call, so a recycled holder is always
		// refreshed from the view it came with.
		viewholder.timeView = (TextView)view.findViewById(R.id.time_view);
		viewholder.daysView = (TextView)view.findViewById(R.id.days_view);
		viewholder.countView = (TextView)view.findViewById(R.id.count_view);
		viewholder.gridView = (MyGridView)view.findViewById(R.id.gridview);
		
		PhotoGroup group = (PhotoGroup)AppConstants.groups.get(position);
		// 获取一个分组
		viewholder.timeView.setText(group.label);
		// 显示日期
		
		String s;
		// Weekday 0 maps to Sunday through 6 to Saturday; any other value shows the "unknown"
		// label.
		switch(group.weekday){
		case 0:s="星期日";break;
		case 1:s="星期一";break;
		case 2:s="星期二";break;
		case 3:s="星期三";break;
		case 4:s="星期四";break;
		case 5:s="星期五";break;
		case 6:s="星期六";break;
		default:s="未知";
		}
		viewholder.daysView.setText(s);
		// 显示"星期"
		viewholder.countView.setText("随拍(" + group.paths.size() + ")");

		// A grid adapter is built once per group position and then reused, so rebinding a recycled
		// row does not create a new adapter.
		if (gridAdapters[position] == null)
			gridAdapters[position] = new PhotoGridAdapter(activity, activity, position);
			//传进MainActivity，上下文，表格索引
		viewholder.gridView.setAdapter(gridAdapters[position]);
		// 导入表格适配器
		viewholder.gridView.setOnItemClickListener(new GridItemClickListener(this, position));
		// 导入表格点击监听器
		
		return view;
	}
}
