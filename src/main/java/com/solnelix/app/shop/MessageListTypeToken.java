package com.solnelix.app.shop;

import com.google.gson.reflect.TypeToken;
import com.solnelix.app.zb.bean.Message;

import java.util.List;

/* 留言列表类型泛型 */
final class MessageListTypeToken extends TypeToken<List<Message>> {}
