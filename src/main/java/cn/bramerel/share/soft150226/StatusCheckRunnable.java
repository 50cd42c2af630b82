/*
 * Checks the activity's url status off the UI thread and tells its handler: what 404 for a 404
 * status, otherwise what stays 0, which the handler treats as "load the url".
 */
package cn.bramerel.share.soft150226;

import android.os.Message;

//WebView线程。检查页面状态码
final class StatusCheckRunnable
	implements Runnable
{
	StatusCheckRunnable(WebViewActivity activity_){  super();  activity = activity_;  }

	final WebViewActivity activity;

	public final void run()
	{
		Message m = new Message();
		if (WebViewActivity.getHttpStatus(activity.url) == 404)
		{
			m.what = 404;
			//404代表url返回404错误
		}
		activity.handler.sendMessage(m);
	}
}
