/*
 * Response handler that adds nothing to its base class, so the push bind and unbind replies go
 * unused.
 */
package com.solnelix.app.shop.user;

import com.solnelix.app.shop.net.ApiResponseHandler;

import org.json.JSONObject;

final class SilentResponseHandler extends ApiResponseHandler
{
  @Override
  public final void onSuccess(JSONObject response)
  {
    super.onSuccess(response);
  }
}
