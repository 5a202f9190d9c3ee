/*
 * Begins live-room routing by sending the platform and the app's version name to the live index
 * endpoint. LiveRouteHandler then reads the reply and opens the matching screen through this
 * router's activity and application.
 */
package com.solnelix.app.shop.user;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.BaseActivity;
import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

public final class LiveRoomRouter {
    BaseActivity activity;
    BaseApplication app = BaseApplication.getInstance();


    public LiveRoomRouter(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    public final void checkLiveRoom() {
        RequestParams params = new RequestParams();
        params.put("platform", "android");
        params.put("version", this.app.getVersionName());

        // 最后跳转到指定界面
        ApiClient.get(ApiConfig.liveIndexUrl,
                params, new LiveRouteHandler(this));
    }
}
