/*
 * Dismiss listener whose callback does nothing when a dialog closes.
 */
package com.solnelix.app.shop.user;

import android.content.DialogInterface;

final class EmptyDismissListener implements DialogInterface.OnDismissListener
{
  @Override
  public void onDismiss(DialogInterface dialog)
  {
  }
}
