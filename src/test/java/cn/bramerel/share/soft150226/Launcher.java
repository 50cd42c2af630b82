package cn.bramerel.share.soft150226;

import static cn.bramerel.share.soft150226.MainActivityTest.row;
import static cn.bramerel.share.soft150226.MainActivityTest.startApp;
import static cn.bramerel.share.soft150226.MainActivityTest.text;
import static org.junit.Assert.assertNotNull;

import android.os.Environment;
import android.view.View;
import android.widget.ListView;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

// Starts the app with Robolectric standing in for the phone; not one of the tests. The pictures of
// the folder named by -Dpictures go into the emulated card's DCIM/Camera with their dates, then
// MainActivity is launched and each row of its list is printed.
@RunWith(RobolectricTestRunner.class)
public class Launcher
{
	@Test
	public void start() throws Exception
	{
		File[] pictures = new File(String.valueOf(System.getProperty("pictures"))).listFiles();
		assertNotNull("name a folder of pictures: -Dpictures=DIR", pictures);
		File camera = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera");
		camera.mkdirs();
		for (File picture : pictures)
			if (picture.isFile())
				Files.copy(picture.toPath(), new File(camera, picture.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
		MainActivity activity = startApp();
		ListView list = (ListView)activity.findViewById(R.id.date_list);
		System.out.println("列表: " + list.getAdapter().getCount() + " 行");
		for (int i = 0; i < list.getAdapter().getCount(); i++)
		{
			View row = row(activity, i);
			System.out.println(text(row, R.id.time_view) + " " + text(row, R.id.days_view) + " " + text(row, R.id.count_view)
					+ " 缩略图:" + ((MyGridView)row.findViewById(R.id.gridview)).getAdapter().getCount());
		}
	}
}
