package com.tool;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

//全局数据与图片工具类
public final class AppConstants
{
	public static ArrayList groups = new ArrayList(); // 按日期分好的图片组
	public static String dcimPath = ""; // 相册路径
	public static int thumbWidth = 80; // 缩略图宽
	public static int thumbHeight = 80; // 缩略图高

	// The external storage root while it is mounted, else "".
	public static String getSdcardPath()
	{
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return Environment.getExternalStorageDirectory().getPath();
		return "";
	}

	// The picture decoded and scaled to w x h, or null when it can't be decoded.
	public static Bitmap loadThumbnail(String path, int w, int h)
	{
		Bitmap bitmap = BitmapFactory.decodeFile(path);
		if (bitmap == null)
			return null;
		return Bitmap.createScaledBitmap(bitmap, w, h, true);
	}

	// Writes the bitmap over the file as JPEG.
	public static void saveBitmap(Bitmap bitmap, String path)
	{
		try
		{
			FileOutputStream out = new FileOutputStream(path);
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
	}
}
