/*
 * Gson type token for a list of Withdraw, used to parse one page of records.
 */
package com.solnelix.app.shop;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.Withdraw;

import java.util.List;

final class PageWithdrawListType extends TypeToken<List<Withdraw>> {
}
