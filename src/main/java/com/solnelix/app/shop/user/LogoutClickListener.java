/*
 * Button handler for CacheManager's message dialog. For a logged-in user it clears the user,
 * finishes every activity on the ActivityStack and restarts MainActivity in a new task. In every
 * case it then dismisses the dialog.
 */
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

  LogoutClickListener(CacheManager manager, AlertDialog dialog)
  {
    this.manager = manager;
    this.dialog = dialog;
  }

  @Override
  public final void onClick(View v)
  {
    if (this.manager.app.isLoggedIn())
    {
      this.manager.clearUser();
      ActivityStack.getInstance();
      ActivityStack.finishAll();
      Intent intent = new Intent(this.manager.context, MainActivity.class);
      intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
      this.manager.context.startActivity(intent);
    }
    dialog.dismiss();
  }
}
