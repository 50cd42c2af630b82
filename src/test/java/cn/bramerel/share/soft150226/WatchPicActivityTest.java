/*
 * Robolectric tests of the picture viewer, each starting from the pictures of twoDays. Group 0 is
 * Monday with b.jpg, 60 wide, and group 1 is Thursday with a1.jpg and a2.jpg, 40 and 50 wide. open
 * reaches the viewer the way a user does, by tapping a list thumbnail and starting the intent that
 * tap produced. The tests then check the bitmap, the indexes, the files on disk, the shared groups
 * and the toasts.
 */
package cn.bramerel.share.soft150226;

import static cn.bramerel.share.soft150226.MainActivityTest.picture;
import static cn.bramerel.share.soft150226.MainActivityTest.row;
import static cn.bramerel.share.soft150226.MainActivityTest.startApp;
import static cn.bramerel.share.soft150226.MainActivityTest.twoDays;
import static cn.bramerel.share.soft150226.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.MotionEvent;
import android.widget.GridView;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.tool.AppConstants;

@RunWith(RobolectricTestRunner.class)
public class WatchPicActivityTest
{
	// Starts the app over pictures of two days and taps thumbnail i of the row at position.
	static WatchPicActivity open(int position, int i) throws Exception
	{
		twoDays();
		MainActivity main = startApp();
		GridView grid = (GridView)row(main, position).findViewById(R.id.gridview);
		grid.performItemClick(null, i, i);
		Intent intent = shadowOf(main).getNextStartedActivity();
		// Tapping a thumbnail both starts the viewer and finishes the list.
		assertTrue(main.isFinishing());
		// Starting the recorded intent carries its position and index extras into the viewer.
		return Robolectric.buildActivity(WatchPicActivity.class, intent).setup().get();
	}

	static String path(WatchPicActivity activity)
	{
		return (String)((PhotoGroup)AppConstants.groups.get(activity.groupIndex)).paths.get(activity.pictureIndex);
	}

	static void swipe(WatchPicActivity activity, float toX)
	{
		// Touch down at x 100 and up at toX, with no move in between; 150 swipes right, toward the
		// previous picture, and 50 swipes left, toward the next.
		activity.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
		activity.imageView.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, toX, 100, 0));
	}

	static void click(WatchPicActivity activity, int id)
	{
		activity.findViewById(id).performClick();
	}

	@Test
	public void tapShowsThatPicture() throws Exception
	{
		WatchPicActivity activity = open(1, 1);
		// open(1, 1) is Thursday's second picture, a2.jpg, which is 50 wide.
		assertEquals(50, activity.bitmap.getWidth());
		assertTrue(path(activity).endsWith("a2.jpg"));
	}

	@Test
	public void swipesStepThroughTheDayAndStopAtTheEnds() throws Exception
	{
		// Trace: at a1.jpg a right swipe only shows the first-picture toast; a left swipe shows
		// a2.jpg; another left swipe only shows the last-picture toast; a right swipe returns to
		// a1.jpg.
		WatchPicActivity activity = open(1, 0);
		swipe(activity, 150);
		assertEquals("第一张啦！", ShadowToast.getTextOfLatestToast());
		swipe(activity, 50);
		assertEquals(50, activity.bitmap.getWidth());
		swipe(activity, 50);
		assertEquals("最后一张啦！", ShadowToast.getTextOfLatestToast());
		swipe(activity, 150);
		assertEquals(40, activity.bitmap.getWidth());
	}

	@Test
	public void deleteRemovesTheFileAndStepsBack() throws Exception
	{
		WatchPicActivity activity = open(1, 1);
		File file = new File(path(activity));
		// Deleting a2.jpg steps back to a1.jpg and drops its thumbnail too, keeping thumbnails in
		// step with paths.
		click(activity, R.id.delete_button);
		assertFalse(file.exists());
		assertEquals("删除成功！", ShadowToast.getTextOfLatestToast());
		assertEquals(0, activity.pictureIndex);
		assertEquals(40, activity.bitmap.getWidth());
		assertEquals(1, ((PhotoGroup)AppConstants.groups.get(1)).thumbnails.size());
	}

	@Test
	public void deletingADaysLastPictureReturnsToTheListWithoutIt() throws Exception
	{
		// Monday holds only b.jpg, so deleting it empties the day; the viewer finishes and starts
		// a new list whose scan finds only Thursday.
		WatchPicActivity activity = open(0, 0);
		click(activity, R.id.delete_button);
		assertTrue(activity.isFinishing());
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		MainActivity main = startApp();
		assertEquals(1, AppConstants.groups.size());
		assertEquals("星期四", ((TextView)row(main, 0).findViewById(R.id.days_view)).getText().toString());
	}

	@Test
	public void deleteOfAFileThatCantGoChangesNothing() throws Exception
	{
		WatchPicActivity activity = open(1, 1);
		// Removed outside the viewer, so the viewer's own delete fails and must leave both the
		// index and the paths unchanged.
		new File(path(activity)).delete();
		click(activity, R.id.delete_button);
		assertEquals("删除失败！", ShadowToast.getTextOfLatestToast());
		assertEquals(1, activity.pictureIndex);
		assertEquals(2, ((PhotoGroup)AppConstants.groups.get(1)).paths.size());
	}

	@Test
	public void rotateTurnsClockwiseOnDiskAndInTheThumbnail() throws Exception
	{
		// a1.jpg is 40 by 30, and a quarter turn clockwise must give 30 by 40 both in memory and
		// in the saved file.
		WatchPicActivity activity = open(1, 0);
		click(activity, R.id.rotate_button);
		assertEquals(30, activity.bitmap.getWidth());
		assertEquals(40, activity.bitmap.getHeight());
		Bitmap saved = BitmapFactory.decodeFile(path(activity));
		assertEquals(30, saved.getWidth());
		assertEquals(40, saved.getHeight());
		// the left half, red, is now on top
		Bitmap thumbnail = (Bitmap)((PhotoGroup)AppConstants.groups.get(1)).thumbnails.get(0);
		// At the 80 by 80 thumbnail size, x 40 is the middle column, y 10 is near the top and y 70
		// is near the bottom.
		assertTrue(Color.red(thumbnail.getPixel(40, 10)) > 200);
		assertTrue(Color.blue(thumbnail.getPixel(40, 70)) > 200);
	}

	@Test
	public void refreshReturnsToAListScannedAnew() throws Exception
	{
		WatchPicActivity activity = open(1, 0);
		// Dated a week after Monday, so it makes a third day that the first scan did not see.
		picture("d.jpg", 40, MainActivityTest.MONDAY + 7 * 86400000L);
		click(activity, R.id.refresh_button);
		assertTrue(activity.isFinishing());
		assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		startApp();
		// The new list scans again, so the added picture's day shows up.
		assertEquals(3, AppConstants.groups.size());
	}

	@Test
	public void wallpaperBecomesTheShownPicture() throws Exception
	{
		WatchPicActivity activity = open(1, 0);
		// what the screen shows: the picture's red left half at a quarter of the width
		Bitmap shown = activity.imageView.getDrawingCache();
		// The quarter-width point of the shown view is red, which is the picture's left half.
		assertTrue(Color.red(shown.getPixel(shown.getWidth() / 4, shown.getHeight() / 2)) > 200);
		click(activity, R.id.wallpaper_button);
		// The dialog shown on click must be gone once the success toast appears.
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// Idles the main looper until the success toast shows.
		waitFor(() -> "设置壁纸成功！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(dialog.isShowing());
		Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
		// The bitmap given to WallpaperManager must still be usable, not recycled, and must show
		// the same red left half.
		assertFalse(wallpaper.isRecycled());
		assertTrue(Color.red(wallpaper.getPixel(wallpaper.getWidth() / 4, wallpaper.getHeight() / 2)) > 200);
	}
}
