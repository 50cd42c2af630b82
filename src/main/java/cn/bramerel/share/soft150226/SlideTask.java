package cn.bramerel.share.soft150226;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

//侧边栏平滑动画Task
final class SlideTask extends AsyncTask
{
	SlideTask(MainActivity activity){  super();  this.activity = activity;  }

	final MainActivity activity;

	private Void slide(Integer... obj)
	{
		int k = 0;
		// The number of steps rounds up, so the last step can pass panelOffset and is clamped in
		// onProgressUpdate. For example, offset 300 with step 40 gives 8 steps.
		int i = activity.panelOffset % Math.abs(obj[0]);
		int j;
		if (i == 0)
			j = activity.panelOffset / Math.abs(obj[0]);
		else
			j = activity.panelOffset / Math.abs(obj[0]) + 1;

		while (k < j)
		{
			// The sign of obj[0] picks the direction. Only its magnitude sets the step count.
			publishProgress(new Integer[] { obj[0] });
			try
			{
				// This sets about 5 ms between steps. An interrupt is only logged, and the loop
				// keeps counting.
				Thread.sleep(5L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			k++;
		}
		return null;
	}

	protected final Object doInBackground(Object[] objs)
	{
		return slide((Integer[])objs);
	}

	/**
	 * This runs on the UI thread, so layout params can be changed here.
	 */
	protected final void onProgressUpdate(Object[] objs)
	{
		Integer[] ai = (Integer[])objs;
		android.widget.RelativeLayout.LayoutParams layoutparams = (android.widget.RelativeLayout.LayoutParams)activity.leftPanel.getLayoutParams();
		android.widget.RelativeLayout.LayoutParams layoutparams1 = (android.widget.RelativeLayout.LayoutParams)activity.rightPanel.getLayoutParams();
		if (ai[0].intValue() > 0)
		{
			// Opening keeps the left margin at or below panelOffset, and the right margin at or below 0.
			layoutparams.leftMargin = Math.min(layoutparams.leftMargin + ai[0].intValue(), activity.panelOffset);
			layoutparams1.leftMargin = Math.min(layoutparams1.leftMargin + ai[0].intValue(), 0);
		} else
		{
			// Closing keeps the left margin at or above 0, and the right margin at or above
			// -panelOffset.
			layoutparams.leftMargin = Math.max(layoutparams.leftMargin + ai[0].intValue(), 0);
			layoutparams1.leftMargin = Math.max(layoutparams1.leftMargin + ai[0].intValue(), -activity.panelOffset);
		}
		activity.leftPanel.setLayoutParams(layoutparams);
		activity.rightPanel.setLayoutParams(layoutparams1);
	}
}
