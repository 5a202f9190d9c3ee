/*
 * Adapts the JSON response handler to the server's envelope. An object whose errno is 0 goes to
 * onSuccess, and any other errno goes through handleFailure with the server's errmsg. A top-level
 * array is passed straight to onSuccess without any errno check. Subclasses override the onSuccess
 * and onFailure variants to receive the outcome.
 */
package com.solnelix.app.shop.net;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.solnelix.app.shop.user.CacheManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiResponseHandler extends JsonHttpResponseHandler {

	/**
	 * 请求失败执行方法. 
	 * 
	 * @param e 异常对象
	 * @param msg 错误信息
	 * @param errno 错误代码
	 */
	public void handleFailure(Throwable e, String msg, int errno) {
		onFailure(e, msg);
		onFailure(e);
	}
	
	@Override
	protected void handleSuccessJsonMessage(int statusCode, Object response) {
		
		if (response instanceof JSONObject) {
			JSONObject responseData = (JSONObject) response;
			try {
				// A missing errno or errmsg key raises JSONException, which ends in the fixed
				// parse-error failure below instead of either callback path.
				if(responseData.getInt("errno") == 0){
					onSuccess(statusCode, responseData);
				}else{
					int errno = responseData.getInt("errno");
					CacheManager cacheManager = new CacheManager();
					// For errno 210 and 203 the errmsg is shown through CacheManager (a dialog that
					// logs out) before failure is reported.
					if(errno == 210){
						cacheManager.showMessage(responseData.getString("errmsg"));
					}else if(errno == 203){
						cacheManager.showMessage(responseData.getString("errmsg"));
					}
					// handleFailure fires both onFailure(Throwable, String) and
					// onFailure(Throwable), so a subclass that overrides both hears the same
					// failure twice.
					this.handleFailure(new Throwable("HTTP Response Code Error !"), responseData.getString("errmsg"), responseData.getInt("errno"));
					return;
				}
				return;
			} catch (JSONException e) {
				this.onFailure(new JSONException("JSONException:"), "JSON\u6570\u636e\u89e3\u6790\u9519\u8bef");
			}
		} else if (response instanceof JSONArray) {
			JSONArray jsonArray = (JSONArray) response;
			onSuccess(statusCode, jsonArray);
		} else {
			this.onFailure(new JSONException("Unexpected type " + response.getClass().getName()), (JSONObject) null);
		}
	}
	
	
	@Override
	public void onFailure(Throwable e) {
		super.onFailure(e);
	}
	
}
