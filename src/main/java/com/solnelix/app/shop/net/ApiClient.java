/*
 * Wraps a single static AsyncHttpClient so every server call shares one client and its settings.
 * get, post and request queue asynchronous calls whose results arrive on the handler passed in.
 * download uses the same client's underlying HttpClient and context for a blocking GET.
 */
package com.solnelix.app.shop.net;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpGet;

import java.io.InputStream;

/**
 * Every server call goes through the one client.
 */
public final class ApiClient {

	private static AsyncHttpClient client = new AsyncHttpClient();

	private ApiClient() {
	}

	public static void get(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.get(url, params, handler);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}

	/**
	 * Sends the params as a form POST.
	 */
	public static void request(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		client.post(url, params, handler);
	}

	/**
	 * Downloads synchronously: blocks until the response arrives, so call it off the main thread. Gives null when
	 * the request fails or the status is not 200.
	 */
	public static InputStream download(String url) {
		try {
			// Running with the client's own HttpContext puts this blocking request in the same
			// context as the asynchronous calls.
			HttpResponse response = client.getHttpClient().execute(new HttpGet(url), client.getHttpContext());
			if (response.getStatusLine().getStatusCode() != 200) {
				return null;
			}
			// The stream is handed back open, and the caller must read and close it to finish with
			// the response.
			return response.getEntity().getContent();
		} catch (Exception e) {
			// Any error, whether a network failure or a malformed URL, comes back as null rather
			// than as a thrown exception.
			return null;
		}
	}
}
