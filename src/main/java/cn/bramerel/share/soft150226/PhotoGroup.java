package cn.bramerel.share.soft150226;

import java.util.ArrayList;

//一天的图片组
final class PhotoGroup
{
	String sortKey; // 日期 yyyyMMdd，用于排序
	String label; // 显示的日期
	int weekday; // 0为星期日 … 6为星期六
	ArrayList paths = new ArrayList(); // 图片路径
	ArrayList thumbnails = new ArrayList(); // 缩略图，与paths下标相同
}
