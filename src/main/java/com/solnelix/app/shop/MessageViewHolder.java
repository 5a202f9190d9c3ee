/*
 * Holds the two text views of one message row.
 */
package com.solnelix.app.shop;

import android.widget.TextView;

/* 留言缓存 */
final class MessageViewHolder
{
	TextView contentText;
	
	TextView timeText;
}
