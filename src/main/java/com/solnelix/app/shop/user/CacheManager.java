package com.solnelix.app.shop.user;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.loopj.android.http.RequestParams;
import com.solnelix.app.shop.BaseApplication;
import com.solnelix.app.shop.R;
import com.solnelix.app.zb.bean.UserInfo;
import com.solnelix.app.shop.net.ApiClient;
import com.solnelix.app.shop.net.ApiConfig;

public final class CacheManager 
{
  Context context;
  BaseApplication app = BaseApplication.getInstance();

  public CacheManager()
  {
    this.context = this.app.getBaseContext();
  }

  private void syncPushUser(boolean flag) {
    if (this.app.isLoggedIn()) {
      RequestParams params = new RequestParams();
      String pushUserId = (String) this.app
              .getExtra("push_user_id");

      params.put("push_user_id", pushUserId);

      if (flag) {
        params.put("user_token", this.app.getUserToken());
        ApiClient.post(ApiConfig.userBindUrl,
                params, new SilentResponseHandler());
      } else {
        params.put("user_token", this.app.getUserToken());
        ApiClient.post(ApiConfig.userUnbindUrl,
                params, new SilentResponseHandler());
      }
    }
  }

  public final void clearUser()
  {
    if (this.app.isLoggedIn())
    {
      this.app.setUserInfo((UserInfo) null);
      this.app.setLoggedIn(false);
      this.app.getPreferences("user").edit().clear().apply();
    }
  }

  public final void showCancelableDialog(View.OnClickListener okListener, DialogInterface.OnCancelListener cancelListener, String paramString)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);
    View localView = View.inflate(this.context, R.layout.dialog_loading, null);
    ((TextView)localView.findViewById(R.id.loading_title)).setText(paramString);
    localBuilder.setView(localView);
    localBuilder.setOnCancelListener(cancelListener);
    Dialog localDialog = localBuilder.create();
    localDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    localDialog.show();
    localView.findViewById(R.id.dialog_button).setOnClickListener(new DialogButtonListener(okListener, localDialog));
  }

  public final void saveUser(UserInfo paramUserInfo)
  {
    if (paramUserInfo != null)
    {
      this.app.setLoggedIn(true);
      this.app.setUserInfo(paramUserInfo);
      this.app.getPreferences("user").edit().putString("user", this.app.gson.toJson(paramUserInfo).toString()).apply();

      syncPushUser(true);
    }
  }

  public final void showMessage(String message)
  {
    AlertDialog.Builder localBuilder = new AlertDialog.Builder(this.context);
    View localView = View.inflate(this.context, R.layout.dialog_message, null);
    ((TextView)localView.findViewById(R.id.message_text)).setText(message);
    Button localButton = (Button)localView.findViewById(R.id.message_button);
    localBuilder.setView(localView);
    AlertDialog localAlertDialog = localBuilder.create();
    localButton.setOnClickListener(new LogoutClickListener(this, localAlertDialog));
    localAlertDialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    localAlertDialog.setCancelable(false);
    localAlertDialog.show();
  }

  public final void logout()
  {
    syncPushUser(false);
    clearUser();
  }
}
