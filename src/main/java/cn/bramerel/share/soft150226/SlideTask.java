/*
 * Animates the side panels by publishing the same signed step repeatedly from a background thread,
 * five milliseconds apart. Each progress update shifts both panels' left margins by that step on
 * the UI thread, clamped so the left panel stays within 0..panelOffset and the right one within
 * -panelOffset..0. A positive step opens, a negative one closes.
 */
package cn.bramerel.share.soft150226;

import android.os.AsyncTask;
import android.widget.RelativeLayout;

//侧边栏平滑动画Task
final class SlideTask extends AsyncTask
{
	SlideTask(MainActivity activity){  super();  this.activity = activity;  }

	final MainActivity activity;

	private Void slide(Integer... steps)
	{
		int done = 0;
		// The step count is the ceiling of panelOffset divided by the step size; example: offset
		// 250, step 30 gives remainder 10, so 8+1 = 9 steps, and the ninth is clamped. A zero step
		// divides by zero.
		int remainder = activity.panelOffset % Math.abs(steps[0]);
		int count;
		if (remainder == 0)
			count = activity.panelOffset / Math.abs(steps[0]);
		else
			count = activity.panelOffset / Math.abs(steps[0]) + 1;

		while (done < count)
		{
			// The sign of steps[0] picks the direction. Only its magnitude sets the step count.
			publishProgress(new Integer[] { steps[0] });
			try
			{
				// The pause spaces out updates; an interrupt only skips the rest of the wait.
				Thread.sleep(5L);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
			done++;
		}
		return null;
	}

	protected final Object doInBackground(Object[] objs)
	{
		return slide((Integer[])objs);
	}

	protected final void onProgressUpdate(Object[] objs)
	{
		Integer[] steps = (Integer[])objs;
		RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams)activity.leftPanel.getLayoutParams();
		RelativeLayout.LayoutParams rightParams = (RelativeLayout.LayoutParams)activity.rightPanel.getLayoutParams();
		if (steps[0] > 0)
		{
			// Opening keeps the left margin at or below panelOffset, and the right margin at or below 0.
			leftParams.leftMargin = Math.min(leftParams.leftMargin + steps[0], activity.panelOffset);
			rightParams.leftMargin = Math.min(rightParams.leftMargin + steps[0], 0);
		} else
		{
			// Example closing from 250 with step -30: 220, 190 ... 10, then max(-20, 0) clamps to
			// 0.
			leftParams.leftMargin = Math.max(leftParams.leftMargin + steps[0], 0);
			rightParams.leftMargin = Math.max(rightParams.leftMargin + steps[0], -activity.panelOffset);
		}
		activity.leftPanel.setLayoutParams(leftParams);
		activity.rightPanel.setLayoutParams(rightParams);
	}
}
