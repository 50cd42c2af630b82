/*
 * Orders photo groups by parsing each group's sortKey as an int and comparing numerically, smaller
 * keys first; ScanThread sorts with it.
 */
package cn.bramerel.share.soft150226;

import java.util.Comparator;

//图片组时间排序类
final class DateComparator
	implements Comparator<PhotoGroup>
{
	DateComparator(MainActivity activity_) { super(); activity = activity_; }

	final MainActivity activity;

	public final int compare(PhotoGroup group1, PhotoGroup group2)
	{
		// Integer.parseInt throws NumberFormatException on a non-numeric key, which aborts the
		// sort.
		int i = Integer.parseInt(group1.sortKey);
		//获取时间标签的整数值
		int j = Integer.parseInt(group2.sortKey);

		if (i > j)
			return 1;
		if (i < j)
			return -1;
		else
			return 0;
	}
}
