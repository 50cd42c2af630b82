/*
 * Supplies thumbnail cells for one photo group, picked by its index in AppConstants.groups. The
 * cell count is that group's path count and each cell shows the bitmap at the same position in its
 * thumbnails list, so the two lists must stay the same length.
 */
package cn.bramerel.share.soft150226;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.tool.AppConstants;

//自定义的表格适配器
final class PhotoGridAdapter extends BaseAdapter
{
	public PhotoGridAdapter(MainActivity activity_, Context context_, int indexValue)
	{  
		activity = activity_;
		context = context_;
		inflater = LayoutInflater.from(context);
		// 图片所在的分组索引
		index = indexValue;
	}

	final MainActivity activity;

	private Context context;
	private int index;
	// 布局填充器
	private LayoutInflater inflater = null;

	/**
	 * Read live from the shared list, so deletions show on the next layout without rebuilding the
	 * adapter.
	 */
	public final int getCount()
	{
		// 获取该组中的图片张数
		return ((PhotoGroup)AppConstants.groups.get(index)).paths.size();
	}

	public final Object getItem(int position)
	{
		// Returns the position itself rather than the bitmap; callers get the picture index.
		return position;
	}

	public final long getItemId(int position)
	{
		return position;
	}
	
	//图片表格中导入缩略图
	public final View getView(int position, View view, ViewGroup viewgroup)
	{
		// A recycled cell view is reused as is and only its image is replaced.
		if (view == null)
			view = inflater.inflate(R.layout.imageitem, null);
		// 把imageitem导入到视图中
		ImageView imageview = (ImageView)view.findViewById(R.id.imageView);
		// 获取视图组件
		imageview.setImageBitmap((Bitmap)((PhotoGroup)AppConstants.groups.get(index)).thumbnails.get(position));
		// 导入缩略图

		return view;
	}
}
