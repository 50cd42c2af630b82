/*
 * Applies StatusCheckRunnable's result: what 404 loads the local 404 page, any other message loads
 * the activity's url.
 */
package cn.bramerel.share.soft150226;

import android.os.Handler;
import android.os.Message;

//webview的Handler。
final class WebLoadHandler extends Handler
{
	WebLoadHandler(WebViewActivity activity_)
	{
			super();
			activity = activity_;
	}	
	  final WebViewActivity activity;

	public final void handleMessage(Message msg)
	{
		  if (msg.what == 404)
			  activity.webView.loadUrl("file:///android_asset/404.html"); //调用本地404错误页面
		  else
			  activity.webView.loadUrl(activity.url);
	}
}
