/*
 * Shows one picture of AppConstants.groups, chosen by the group and picture indexes passed in the
 * intent. Swipe, delete, rotate, refresh and wallpaper controls are wired to listener objects,
 * each of which receives this activity and works through its fields and methods. showPicture
 * reloads whatever the current indexes point at.
 */
package cn.bramerel.share.soft150226;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.tool.AppConstants;

//图片展示界面
public class WatchPicActivity extends Activity
{
	int groupIndex; // 图片组索引
	int pictureIndex; // 组内图片索引
	Bitmap bitmap; // 显示的图片
	ImageView imageView;
	float downX, downY, upX, upY; // 按下与抬起的坐标
	Handler handler;
	private ProgressDialog progressDialog;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.watch_pic);
		// Missing extras default to 0, the first picture of the first group.
		groupIndex = getIntent().getIntExtra("position", 0);
		pictureIndex = getIntent().getIntExtra("index", 0);
		imageView = (ImageView)findViewById(R.id.picture_view);
		imageView.setOnTouchListener(new SwipeTouchListener(this));
		// Keeps a drawing cache so that what the view shows can be read back as a bitmap.
		imageView.setDrawingCacheEnabled(true);
		findViewById(R.id.delete_button).setOnClickListener(new DeleteClickListener(this));
		findViewById(R.id.rotate_button).setOnClickListener(new RotateClickListener(this));
		findViewById(R.id.refresh_button).setOnClickListener(new RefreshClickListener(this));
		findViewById(R.id.wallpaper_button).setOnClickListener(new WallpaperClickListener(this));
		handler = new WallpaperHandler(this);
		showPicture();
	}

	void showPicture()
	{
		// Decodes the full file on each call. Both indexes must be in range of groups and of that
		// group's paths, or get throws.
		bitmap = BitmapFactory.decodeFile((String)((PhotoGroup)AppConstants.groups.get(groupIndex)).paths.get(pictureIndex));
		imageView.setImageBitmap(bitmap);
	}

	// 回到列表，重新扫描
	void refresh()
	{
		startActivity(new Intent(this, MainActivity.class));
		finish();
	}

	void showMessage(String text)
	{
		progressDialog = ProgressDialog.show(this, null, text);
	}

	void hideProgress()
	{
		// Null until showMessage first runs.
		if (progressDialog != null)
			progressDialog.dismiss();
	}
}
