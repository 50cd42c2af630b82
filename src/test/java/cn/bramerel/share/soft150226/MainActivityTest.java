/*
 * Robolectric tests of the date list and side panel, run against pictures written into the
 * emulated card's DCIM/Camera with chosen modification times. The helpers here build pictures,
 * start MainActivity and wait for its background scan by idling the main looper, build list rows
 * and replay touch gestures. WatchPicActivityTest and Launcher reuse these helpers.
 */
package cn.bramerel.share.soft150226;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.GregorianCalendar;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;

import com.tool.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
	/**
	 * The month argument is zero-based, so 2 is March; these are a Monday and a Thursday at set
	 * hours in the default time zone.
	 */
	static final long MONDAY = new GregorianCalendar(2026, 2, 2, 10, 0).getTimeInMillis();
	static final long THURSDAY = new GregorianCalendar(2026, 2, 5, 9, 0).getTimeInMillis();

	// A picture in the card's DCIM/Camera: left half red, right half blue, 30 high.
	static File picture(String name, int width, long time) throws Exception
	{
		File file = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/" + name);
		file.getParentFile().mkdirs();
		// Only the width varies between pictures, so tests tell which picture is shown by its
		// bitmap width.
		Bitmap bitmap = Bitmap.createBitmap(width, 30, Bitmap.Config.ARGB_8888);
		bitmap.eraseColor(Color.RED);
		for (int x = width / 2; x < width; x++)
			for (int y = 0; y < 30; y++)
				bitmap.setPixel(x, y, Color.BLUE);
		FileOutputStream out = new FileOutputStream(file);
		// Saved as JPEG, so colours come back close but not exact, which is why pixel checks
		// elsewhere use thresholds such as > 200.
		bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
		out.close();
		// Set after the stream is closed, since writing the file would otherwise leave the current
		// time as its modification time.
		file.setLastModified(time);
		return file;
	}

	// Pictures of two days: Thursday's two first by name, then Monday's one.
	static void twoDays() throws Exception
	{
		picture("a1.jpg", 40, THURSDAY);
		// One minute later on the same day, so it joins a1.jpg's group.
		picture("a2.jpg", 50, THURSDAY + 60000);
		picture("b.jpg", 60, MONDAY);
	}

	static MainActivity startApp() throws Exception
	{
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView)activity.findViewById(R.id.date_list);
		// The scan runs off the main thread, so the adapter appears only after its message is
		// handled while waitFor idles the looper.
		waitFor(() -> list.getAdapter() != null);
		return activity;
	}

	static void waitFor(BooleanSupplier done) throws Exception
	{
		// Up to 500 rounds of 10 ms, about five seconds, running any posted main-thread work each
		// round; the final assert fails the test if the condition never held.
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++)
		{
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	static View row(MainActivity activity, int position)
	{
		ListView list = (ListView)activity.findViewById(R.id.date_list);
		// A null convertView makes the adapter build a new row view, so rows can be read without
		// laying out the list.
		return list.getAdapter().getView(position, null, list);
	}

	static String text(View row, int id)
	{
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	@Test
	public void browseShowsDaysOldestFirst() throws Exception
	{
		twoDays();
		// JPEG content under a .txt name, which the extension filter must skip, so there are still
		// two rows.
		picture("notes.txt", 10, MONDAY);
		MainActivity activity = startApp();
		assertEquals(2, ((ListView)activity.findViewById(R.id.date_list)).getAdapter().getCount());
		// Monday is row 0 although Thursday's files sort first by name: the list puts the oldest
		// day first.
		View monday = row(activity, 0);
		assertEquals("2026年03月02日", text(monday, R.id.time_view));
		assertEquals("星期一", text(monday, R.id.days_view));
		assertEquals("随拍(1)", text(monday, R.id.count_view));
		View thursday = row(activity, 1);
		assertEquals("星期四", text(thursday, R.id.days_view));
		assertEquals("随拍(2)", text(thursday, R.id.count_view));
		assertEquals(2, ((MyGridView)thursday.findViewById(R.id.gridview)).getAdapter().getCount());
		// Group 1 is Thursday, and its second thumbnail must have been scaled to the configured
		// width.
		assertEquals(AppConstants.thumbWidth, ((Bitmap)((PhotoGroup)AppConstants.groups.get(1)).thumbnails.get(1)).getWidth());
	}

	@Test
	public void browseOfNoPicturesIsAnEmptyList() throws Exception
	{
		// The folder exists but is empty, so the scan gets an empty array rather than null, and
		// the list still gets an adapter, with no rows.
		new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").mkdirs();
		MainActivity activity = startApp();
		assertEquals(0, ((ListView)activity.findViewById(R.id.date_list)).getAdapter().getCount());
	}

	static void swipe(MainActivity activity, float fromX, float fromY, float toX, float toY)
	{
		long t = SystemClock.uptimeMillis();
		// Down, move and up 10 ms apart; 200 px in 20 ms is fast enough for the detector to report
		// a fling.
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, fromX, fromY, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, (fromX + toX) / 2, (fromY + toY) / 2, 0));
		activity.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, toY, 0));
	}

	static int margin(View panel)
	{
		return ((RelativeLayout.LayoutParams)panel.getLayoutParams()).leftMargin;
	}

	@Test
	public void swipesOpenAndShutThePanel() throws Exception
	{
		MainActivity activity = startApp();
		// Holds only if the layout gives the side panel a fixed width.
		assertTrue(activity.panelOffset > 0);
		// one opening step moves both panels 20 to the right
		new SlideTask(activity).onProgressUpdate(new Integer[] { 20 });
		assertEquals(20, margin(activity.leftPanel));
		assertEquals(20 - activity.panelOffset, margin(activity.rightPanel));
		// A rightward fling opens the panel: the left panel ends shifted by the full panel width
		// and the side panel's margin reaches 0.
		swipe(activity, 20, 200, 220, 200);
		waitFor(() -> margin(activity.leftPanel) == activity.panelOffset && margin(activity.rightPanel) == 0);
		swipe(activity, 220, 200, 20, 200);
		waitFor(() -> margin(activity.leftPanel) == 0 && margin(activity.rightPanel) == -activity.panelOffset);
	}

	@Test
	public void verticalSwipeLeavesThePanelShut() throws Exception
	{
		MainActivity activity = startApp();
		// Moves 20 across but 350 up, so the fling is vertical and neither panel may move.
		swipe(activity, 100, 400, 120, 50);
		// Gives a slide that was started by mistake time to run before the margins are checked.
		Thread.sleep(200);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(0, margin(activity.leftPanel));
		assertEquals(-activity.panelOffset, margin(activity.rightPanel));
	}
}
