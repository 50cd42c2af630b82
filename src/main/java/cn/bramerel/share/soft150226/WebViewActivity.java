/*
 * Shows the address from the url extra in a WebView. The address's HTTP status is checked on a
 * background thread, because network calls are refused on the main thread. WebClient and
 * WebLoadHandler each receive this activity and act on its fields.
 */
package cn.bramerel.share.soft150226;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;

//网页界面
public class WebViewActivity extends Activity
{
	String url;
	Handler handler;
	WebView webView;
	View progressView;

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web_view);
		url = getIntent().getStringExtra("url");
		webView = (WebView)findViewById(R.id.web_view);
		webView.setWebViewClient(new WebClient(this));
		progressView = findViewById(R.id.progress_view);
		handler = new WebLoadHandler(this);
		new Thread(new StatusCheckRunnable(this)).start();
	}

	// The HTTP status that url answers; 404 when nothing answers, so the local page shows.
	static int getHttpStatus(String url)
	{
		try
		{
			HttpURLConnection connection = (HttpURLConnection)new URL(url).openConnection();
			// Each wait is capped at 5000 ms, so a silent host ends in a timeout that lands in the
			// catch below instead of blocking the thread.
			connection.setConnectTimeout(5000);
			connection.setReadTimeout(5000);
			int status = connection.getResponseCode();
			connection.disconnect();
			return status;
		}
		catch (IOException e)
		{
			// MalformedURLException is an IOException, so a badly formed address is treated the
			// same way.
			return 404;
		}
	}
}
