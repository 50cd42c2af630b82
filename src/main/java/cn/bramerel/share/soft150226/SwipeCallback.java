/*
 * Declares gesture callbacks for a horizontal fling velocity, a vertical scroll distance and raw
 * touch events.
 */
package cn.bramerel.share.soft150226;

import android.view.MotionEvent;

interface SwipeCallback
{
	public abstract void onFling(float velocityX);
	public abstract void onScroll(float distanceY);
	public abstract void onTouchEvent(MotionEvent motionevent);
}
