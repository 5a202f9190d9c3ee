/*
 * Keeps the login state on the BaseApplication singleton and its "user" preferences in step, and
 * shows dialogs from the application context. saveUser marks the app as logged in, stores the user
 * as JSON and binds the push id with the server. logout first unbinds the push id and only then
 * clears the user, because syncPushUser does nothing once the app is logged out.
 */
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

  /**
   * Posts push_user_id with the current user token to either the bind or the unbind endpoint. It
   * is skipped entirely when not logged in, and the reply goes to a SilentResponseHandler.
   */
  private void syncPushUser(boolean bind) {
    if (this.app.isLoggedIn()) {
      RequestParams params = new RequestParams();
      String pushUserId = (String) this.app
              .getExtra("push_user_id");

      params.put("push_user_id", pushUserId);

      if (bind) {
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

  /**
   * Resets the user info, the logged-in flag and the "user" preferences together; it does nothing
   * when the app is already logged out.
   */
  public final void clearUser()
  {
    if (this.app.isLoggedIn())
    {
      this.app.setUserInfo(null);
      this.app.setLoggedIn(false);
      this.app.getPreferences("user").edit().clear().apply();
    }
  }

  public final void showCancelableDialog(View.OnClickListener okListener, DialogInterface.OnCancelListener cancelListener, String title)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    View view = View.inflate(this.context, R.layout.dialog_loading, null);
    ((TextView)view.findViewById(R.id.loading_title)).setText(title);
    builder.setView(view);
    builder.setOnCancelListener(cancelListener);
    Dialog dialog = builder.create();
    // The system-alert window type lets a dialog built on the application context show without an
    // activity.
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    dialog.show();
    view.findViewById(R.id.dialog_button).setOnClickListener(new DialogButtonListener(okListener, dialog));
  }

  public final void saveUser(UserInfo user)
  {
    // A null user is ignored, which leaves any existing login untouched.
    if (user != null)
    {
      this.app.setLoggedIn(true);
      this.app.setUserInfo(user);
      this.app.getPreferences("user").edit().putString("user", this.app.gson.toJson(user)).apply();

      syncPushUser(true);
    }
  }

  public final void showMessage(String message)
  {
    AlertDialog.Builder builder = new AlertDialog.Builder(this.context);
    View view = View.inflate(this.context, R.layout.dialog_message, null);
    ((TextView)view.findViewById(R.id.message_text)).setText(message);
    Button button = (Button)view.findViewById(R.id.message_button);
    builder.setView(view);
    AlertDialog dialog = builder.create();
    // The only button is wired to LogoutClickListener, so closing this non-cancelable message also
    // logs out a logged-in user.
    button.setOnClickListener(new LogoutClickListener(this, dialog));
    dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
    dialog.setCancelable(false);
    dialog.show();
  }

  public final void logout()
  {
    syncPushUser(false);
    clearUser();
  }
}
