/*
 * Robolectric tests of the web screen against a local HttpServer listening on the port of the
 * app's web_url string, so the real status check runs over loopback. A page counts as present when
 * the server answers 200. A 404 answer, or no server at all, must lead to the bundled asset page
 * for the first load, for followed links and after load errors.
 */
package cn.bramerel.share.soft150226;

import static cn.bramerel.share.soft150226.MainActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.webkit.WebViewClient;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest
{
	/**
	 * The asset page loaded in place of an address that answers 404 or cannot be reached.
	 */
	static final String LOCAL_404 = "file:///android_asset/404.html";
	private HttpServer server;
	private String url; // the panel entry's address, served here: 200 at its root, 404 elsewhere

	@Before
	public void serve() throws Exception
	{
		url = RuntimeEnvironment.getApplication().getString(R.string.web_url);
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", Uri.parse(url).getPort()), 0);
		server.createContext("/", exchange -> {
			// Only the root path answers 200; a body length of -1 means no body is sent.
			exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/") ? 200 : 404, -1);
			exchange.close();
		});
		server.start();
	}

	@After
	public void stop()
	{
		// Stopping the server after each test frees the port for the next one.
		server.stop(0);
	}

	static WebViewActivity open(Intent intent) throws Exception
	{
		WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
		// The status check runs on its own thread, so the test idles until the WebView has been
		// told to load something.
		waitFor(() -> shadowOf(activity.webView).getLastLoadedUrl() != null);
		return activity;
	}

	static WebViewActivity open(String url) throws Exception
	{
		return open(new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class).putExtra("url", url));
	}

	@Test
	public void panelEntryLoadsTheReachablePage() throws Exception
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// The side panel's entry passes web_url as the url extra, so the loaded page is exactly
		// that address.
		main.findViewById(R.id.web_entry).performClick();
		WebViewActivity activity = open(shadowOf(main).getNextStartedActivity());
		assertEquals(url, shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	public void missingOrUnreachablePagesShowTheLocalPage() throws Exception
	{
		assertEquals(LOCAL_404, shadowOf(open(url + "missing").webView).getLastLoadedUrl());
		// With the server gone the connection fails, getHttpStatus returns 404, and the local page
		// loads.
		server.stop(0);
		assertEquals(LOCAL_404, shadowOf(open(url).webView).getLastLoadedUrl());
	}

	@Test
	public void linksFollowTheSameRule() throws Exception
	{
		WebViewActivity activity = open(url);
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// Asserted with no waitFor, so the load must already have happened when the call returns.
		client.shouldOverrideUrlLoading(activity.webView, url + "missing");
		assertEquals(LOCAL_404, shadowOf(activity.webView).getLastLoadedUrl());
		// A query string leaves the path at /, so the server answers 200 and the link loads as
		// given.
		client.shouldOverrideUrlLoading(activity.webView, url + "?page=2");
		assertEquals(url + "?page=2", shadowOf(activity.webView).getLastLoadedUrl());
	}

	@Test
	public void progressShowsWhileLoadingAndAnErrorShowsTheLocalPage() throws Exception
	{
		WebViewActivity activity = open(url);
		WebViewClient client = shadowOf(activity.webView).getWebViewClient();
		// Page events drive the progress view: finishing hides it, starting shows it, and an error
		// hides it and loads the local page.
		client.onPageFinished(activity.webView, url);
		assertEquals(View.GONE, activity.progressView.getVisibility());
		client.onPageStarted(activity.webView, url, null);
		assertEquals(View.VISIBLE, activity.progressView.getVisibility());
		client.onReceivedError(activity.webView, WebViewClient.ERROR_CONNECT, "failed", url);
		assertEquals(View.GONE, activity.progressView.getVisibility());
		assertEquals(LOCAL_404, shadowOf(activity.webView).getLastLoadedUrl());
	}
}
