package com.solnelix.app.shop.user;

public abstract interface UpdateCallback
{
  public abstract void onFinished();

  public abstract void onUpdateAvailable(String paramString1, String paramString2, String paramString3);
}
