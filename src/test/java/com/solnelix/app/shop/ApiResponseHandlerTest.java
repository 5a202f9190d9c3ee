package com.solnelix.app.shop;

import static org.junit.Assert.assertEquals;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;
import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ApiResponseHandlerTest {
	private final StringBuilder seen = new StringBuilder();

	@BeforeClass
	public static void server() {
		TestServer.SERVER.baseUrl();
	}

	private ApiResponseHandler handler() {
		return new ApiResponseHandler() {
			@Override
			public void onSuccess(int statusCode, JSONObject response) {
				seen.append("success ").append(response.optJSONObject("result") != null);
			}

			@Override
			public void onFailure(Throwable e, String msg) {
				seen.append("failure ").append(msg);
			}
		};
	}

	@Test
	public void errnoZeroReachesOnSuccess() {
		RequestParams params = new RequestParams();
		params.put("version", "2.7.6");
		ApiClient.get(ApiConfig.versionCheckUrl, params, handler());
		TestServer.waitFor(() -> seen.length() > 0);
		assertEquals("success true", seen.toString());
	}

	@Test
	public void otherErrnoReachesOnFailureWithErrmsg() {
		RequestParams params = new RequestParams();
		params.put("mobile", "13900000000");
		params.put("password", "wrong");
		ApiClient.post(ApiConfig.signinUrl, params, handler());
		TestServer.waitFor(() -> seen.indexOf("failure ") >= 0);
		assertEquals("failure 手机号或密码错误", seen.toString());
	}
}
