/*
 * Captures the generic List of TicketReply type so Gson can turn a JSON array into reply objects.
 */
package com.solnelix.app.shop;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.TicketReply;

import java.util.List;

final class TicketReplyListToken extends TypeToken<List<TicketReply>> {
}
