/*
 * Ties WebView page events to WebViewActivity's progress view and routes failures to the bundled
 * 404 asset page.
 */
package cn.bramerel.share.soft150226;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

//自定义的WebViewClient
final   class WebClient
		extends WebViewClient
{
	WebClient (WebViewActivity activity_)
	{
		super();
		activity = activity_;
	}

	final WebViewActivity activity;

	//页面加载完成
	public final void onPageFinished(WebView webview, String s)
	{
		super.onPageFinished(webview, s);
		activity.progressView.setVisibility(View.GONE);
		//隐藏progress
	}

	//页面加载开始
	public final void onPageStarted(WebView webview, String s, Bitmap bitmap)
	{
		super.onPageStarted(webview, s, bitmap);
		activity.progressView.setVisibility(View.VISIBLE);
		//显示progress
	}

	//页面加载出错
	public final void onReceivedError(WebView webview, int i, String s, String s1)
	{
		// Any load error replaces the content with the local asset page, so the user never sees
		// the default error screen.
		super.onReceivedError(webview, i, s, s1);
		activity.progressView.setVisibility(View.GONE);
		//隐藏progress
		webview.loadUrl("file:///android_asset/404.html");
		//调用本地404错误页面
	}

	//点击url开始加载的时候调用
	public final boolean shouldOverrideUrlLoading(WebView view, String url)
	{
		view.loadUrl(url);
		if (url.startsWith("http://") && WebViewActivity.getHttpStatus(url) == 404)
		{
			view.stopLoading();
			view.loadUrl("file:///android_asset/404.html");
			//如果开启一个新链接仍为404，则调用本地404错误页面
			return true;
		}
		// Returning true tells WebView the client has already handled this navigation.
		view.loadUrl(url);
		return true;
	}
}
