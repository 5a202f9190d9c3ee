/*
 * Receives push events from the Frontia push service. Binding stores the channel id in the
 * application, and each message notifies the application with "order". A notification tap is
 * routed by the _service number in its custom JSON. Depending on that number it logs out and
 * restarts, fetches an article or product, sends MainActivity an extra, checks the live room, or
 * starts UpdateService; unknown codes open MainActivity.
 */
package com.solnelix.app.zb.services;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.baidu.frontia.api.FrontiaPushMessageReceiver;
import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.BaseActivity;
import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.MainActivity;
import com.solnelix.app.shop.user.ArticleRouter;
import com.solnelix.app.shop.user.CacheManager;
import com.solnelix.app.shop.user.LiveRoomRouter;
import com.solnelix.app.shop.net.ActivityStack;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMsgReceiver extends FrontiaPushMessageReceiver {
	public static final String TAG = PushMsgReceiver.class.getSimpleName();
	/**
	 * The application instance comes from BaseApplication.getInstance, and ArticleOpenHandler also
	 * reads its Gson.
	 */
	BaseApplication application = BaseApplication.getInstance();


	public void onBind(Context context, int errorCode, String appid, 
			String userId, String channelId, String requestId) {
		BaseApplication app = (BaseApplication)context.getApplicationContext();
		// The channel id is stored under push_user_id, not the userId argument.
		app.putExtra("push_user_id", channelId);
	}
	
	 public void onUnbind(Context context, int errorCode, String requestId) {
	    }

	    public void onListTags(Context context, int errorCode, List<String> tags, String requestId) {
	    }

	    public void onSetTags(Context context, 
	            int errorCode,
	            List<String> successTags,
	            List<String> failTags, 
	            String requestId) {
	    }
	    public void onDelTags(Context context, 
			    int errorCode,
			    List<String> successTags,
			    List<String> failTags, 
			    String requestId) {
		}
	

	public void onMessage(Context context, String message,
			String customContentString) {
		BaseApplication app = (BaseApplication)context.getApplicationContext();
		app.notifyPush("order");
		
		// notifyPush has already run, so each message notifies even when its JSON fails; parse
		// errors here only print a stack trace.
		try {
			JSONObject customJson = new JSONObject(message);
			customJson.getJSONObject("custom_content");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	

	public void onNotificationClicked(Context context, String title,
			String description, String customContentString) {
	
		// A null or empty extra skips all routing, and a JSON error such as a missing _service
		// silently ends the block.
		if (!TextUtils.isEmpty(customContentString)) {
			JSONObject customJson = null;
			
			try {
				customJson = new JSONObject(customContentString);
				BaseActivity activity = null;
				int _service = customJson.getInt("_service");
				int _id = customJson.isNull("_id") ? 0 : customJson.getInt("_id");
				String _url = customJson.isNull("_url") ? "" : customJson.getString("_url");
				Intent intent = new Intent();
				// The flag is needed because a receiver context is not an activity; each direct
				// startActivity below reuses this intent.
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				switch (_service) {
				case 60:
					// Logs out through CacheManager and finishes every tracked activity before
					// starting MainActivity; nothing happens when no user is logged in.
					if (application.isLoggedIn()) {
						CacheManager cacheManager = new CacheManager();
						cacheManager.logout();
						ActivityStack.getInstance();
						ActivityStack.finishAll();
						intent.setClass(context, MainActivity.class);
						context.startActivity(intent);
					}
					break;
				case 10:
					RequestParams articleParams = new RequestParams();
					articleParams.put("article_id", String.valueOf(_id));
					// The token is sent only for a logged-in user, and ArticleOpenHandler opens
					// the article once the response arrives.
					if(application.isLoggedIn()){
						articleParams.put("user_token", application.getUserToken());
					}
					ApiClient.get(ApiConfig.articleDetailUrl, articleParams, new ArticleOpenHandler(this, _url, _id, context));
					break;
				case 20:
					RequestParams productParams = new RequestParams();
					productParams.put("product_id", String.valueOf(_id));
					if (application.isLoggedIn()) {
						productParams.put("user_token", application.getUserToken());
					}
					ApiClient.get(ApiConfig.productDetailUrl, productParams, new ProductOpenHandler(_url, context));
					break;

				case 90:
					intent.setAction(Intent.ACTION_VIEW);
					// An empty _url skips this branch; otherwise MainActivity starts first, and
					// then ArticleRouter shows the article with _id and _url.
					if (!TextUtils.isEmpty(_url)){
						intent.setClass(context, MainActivity.class);
						context.startActivity(intent);
						ArticleRouter articleRouter = new ArticleRouter();
						articleRouter.showArticle(_id, _url);
					}
					break;
				case 140:
					if (application.isLoggedIn()) {
						intent.setClass(context, MainActivity.class);
						// For a logged-in user only, MainActivity gets the service code 140 as its
						// redirect extra.
						intent.putExtra("redirect", 140);
						context.startActivity(intent);
					}
					break;

				case 150:
					ActivityStack.getInstance();
					if (ActivityStack.activityCount() > 0) {
						ActivityStack.getInstance();
						activity = ActivityStack.currentActivity();
					}
					// When no activity is tracked, or the top one is finishing or is not a
					// MainActivity, MainActivity is started with showLive; otherwise the live room
					// is checked on that activity.
					if (activity == null || !(activity instanceof MainActivity)
							|| activity.isFinishing()) {
						intent.setClass(context, MainActivity.class);
						intent.putExtra("showLive", true);
						context.startActivity(intent);
						break;
					}
					LiveRoomRouter liveRoomRouter = new LiveRoomRouter(activity);
					liveRoomRouter.checkLiveRoom();
					break;
				case 70:
					PackageManager packageManager = context.getPackageManager();
					try {
						PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
						String versionName = packageInfo.versionName;
						String newVersion = customJson.getString("version");
						// Compares the installed versionName with the pushed version; only a
						// result of 1 starts UpdateService, with the url and versionName extras
						// its onStart requires.
						int compared = android.support.v4.app.AppUtils.compareVersions(versionName, newVersion);
						if (compared == 1) {
							Intent updateIntent = new Intent(context, UpdateService.class);
							updateIntent.putExtra("url", customJson.getString("package_url"));
							updateIntent.putExtra("versionName", newVersion);
							context.startService(updateIntent);
						}
					} catch (PackageManager.NameNotFoundException nnfe) {
					}
					break;

				default:
					intent.setClass(context, MainActivity.class);
					context.startActivity(intent);
					break;
				}

			} catch (JSONException jsone) {
			}
			
			

		}
	}
	
}
