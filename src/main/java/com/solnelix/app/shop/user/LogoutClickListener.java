package com.solnelix.app.shop.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.solnelix.app.shop.MainActivity;
import com.solnelix.app.shop.net.ActivityStack;

final class LogoutClickListener implements View.OnClickListener
{
  private CacheManager manager;
private AlertDialog dialog;

  LogoutClickListener(CacheManager paramCacheManager, AlertDialog paramAlertDialog)
  {
    this.manager = paramCacheManager;
    this.dialog = paramAlertDialog;
  }

  @Override
  public final void onClick(View arg0)
  {
    if (this.manager.app.isLoggedIn())
    {
      this.manager.clearUser();
      ActivityStack.getInstance();
      ActivityStack.finishAll();
      Intent localIntent = new Intent(this.manager.context, MainActivity.class);
      localIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.manager.context.startActivity(localIntent);
    }
    dialog.dismiss();
  }
}
