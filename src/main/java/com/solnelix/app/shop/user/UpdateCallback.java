/*
 * Callback handed to UpdateChecker.checkUpdate, which passes it on to VersionCheckHandler along
 * with the checker.
 */
package com.solnelix.app.shop.user;

public abstract interface UpdateCallback
{
  public abstract void onFinished();

  public abstract void onUpdateAvailable(String message, String version, String url);
}
