/*
 * Lists the pictures of a folder as rows of days, grouped by each file's last-modified date, and
 * has a side panel that horizontal flings slide open and shut. loadGroups rebuilds the shared
 * AppConstants.groups from a folder, and a thread started in onCreate does its work off the main
 * thread. Every touch that reaches the activity first goes through a gesture detector, and a
 * horizontal fling starts a SlideTask that moves the panels in steps of 20.
 */
package cn.bramerel.share.soft150226;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;

import com.tool.AppConstants;

//主界面：按日期显示图片，带侧边栏
public class MainActivity extends Activity
{
	RelativeLayout leftPanel; // 日期列表
	RelativeLayout rightPanel; // 侧边栏
	int panelOffset; // 侧边栏宽度，即滑动距离
	private ListView listView;
	private View progressView;
	private SwipeCallback swipeCallback;

	/**
	 * Created with the activity on the main thread, so messages sent from other threads are
	 * handled there. Any message hides the progress view; what 0 installs the date list's adapter
	 * and what 1 toasts the String in obj.
	 */
	final Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			progressView.setVisibility(View.GONE);
			if (msg.what == 0)
				listView.setAdapter(new DateListAdapter(MainActivity.this, MainActivity.this));
			else if (msg.what == 1)
				Toast.makeText(MainActivity.this, (String)msg.obj, Toast.LENGTH_SHORT).show();
		}
	};

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		leftPanel = (RelativeLayout)findViewById(R.id.left_panel);
		rightPanel = (RelativeLayout)findViewById(R.id.right_panel);
		// Read from the layout params, so this is the panel's width in pixels only when the layout
		// gives it a fixed size; match_parent or wrap_content would yield a negative constant.
		panelOffset = rightPanel.getLayoutParams().width;
		listView = (ListView)findViewById(R.id.date_list);
		progressView = findViewById(R.id.scan_progress);
		findViewById(R.id.web_entry).setOnClickListener(new View.OnClickListener()
		{
			public void onClick(View v)
			{
				Intent intent = new Intent(MainActivity.this, WebViewActivity.class);
				intent.putExtra("url", getString(R.string.web_url));
				startActivity(intent);
			}
		});
		swipeCallback = new PanelSwipe();
		new ScanThread(this).start();
	}

	/**
	 * Every touch goes to the detector before normal dispatch, so a fling is seen even when it
	 * starts over the list. The normal result is returned, so the detector never swallows touches.
	 */
	public boolean dispatchTouchEvent(MotionEvent ev)
	{
		swipeCallback.onTouchEvent(ev);
		return super.dispatchTouchEvent(ev);
	}

	// 把dir中的图片按最后修改的日期分组
	static void loadGroups(MainActivity activity, String dir)
	{
		// Clearing first makes a rescan replace the old groups. A missing or unreadable folder
		// (listFiles gives null) leaves the list empty.
		AppConstants.groups.clear();
		File[] files = new File(dir).listFiles();
		if (files == null)
			return;
		// Sorting by path sets the order of pictures inside each day and the order in which days
		// are first added.
		Arrays.sort(files);
		for (File file : files)
		{
			String name = file.getName().toLowerCase();
			// Only plain files whose lowercased name ends in .jpg, .jpeg or .png are kept, so
			// PHOTO.JPG counts but a JPEG named notes.txt does not.
			if (!file.isFile() || !(name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png")))
				continue;
			Calendar day = Calendar.getInstance();
			day.setTimeInMillis(file.lastModified());
			// Key and label use the default time zone, and the yyyyMMdd key sorts as text in date
			// order; a file changed on a Thursday gets weekday DAY_OF_WEEK 5 minus SUNDAY 1, which
			// is 4.
			String key = new SimpleDateFormat("yyyyMMdd").format(day.getTime());
			PhotoGroup group = null;
			// A linear search over all groups, so each file costs time in proportion to the number
			// of days found so far.
			for (Object o : AppConstants.groups)
				if (((PhotoGroup)o).sortKey.equals(key))
					group = (PhotoGroup)o;
			if (group == null)
			{
				group = new PhotoGroup();
				group.sortKey = key;
				group.label = new SimpleDateFormat("yyyy年MM月dd日").format(day.getTime());
				group.weekday = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
				AppConstants.groups.add(group);
			}
			group.paths.add(file.getPath());
		}
	}

	//横向滑动开关侧边栏
	private final class PanelSwipe extends GestureDetector.SimpleOnGestureListener implements SwipeCallback
	{
		/**
		 * The detector is built with this listener, so it calls back the onFling and onScroll
		 * below.
		 */
		private final GestureDetector detector = new GestureDetector(MainActivity.this, this);

		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
		{
			// Only a mostly horizontal fling moves the panel; a steeper one is left to the list.
			if (Math.abs(velocityX) > Math.abs(velocityY))
				onFling(velocityX);
			return false;
		}

		public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
		{
			// Passes on only the vertical distance, which the one-argument overload ignores, so
			// scrolling never moves the panel.
			onScroll(distanceY);
			return false;
		}

		/**
		 * A zero velocity starts no task; otherwise each step is 20 with the fling's sign.
		 */
		public void onFling(float velocityX)
		{
			// 向右打开，向左关闭
			if (velocityX != 0)
				new SlideTask(MainActivity.this).execute(new Integer[] { velocityX > 0 ? 20 : -20 });
		}

		public void onScroll(float distanceY)
		{
			// 纵向滚动属于列表，侧边栏不动
		}

		public void onTouchEvent(MotionEvent motionevent)
		{
			detector.onTouchEvent(motionevent);
		}
	}
}
