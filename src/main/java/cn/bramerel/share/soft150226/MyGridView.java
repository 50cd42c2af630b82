/*
 * A GridView measured with an at-most height of Integer.MAX_VALUE >> 2, so it takes the full
 * height of all its rows and shows whole inside a list row.
 */
package cn.bramerel.share.soft150226;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

//在列表行中显示全部行的表格
public final class MyGridView extends GridView
{
	public MyGridView(Context context, AttributeSet attrs) { super(context, attrs); }

	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		// 高度不设上限，表格不再自己滚动
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
	}
}
