/*
 * Holds the three text views of one withdrawal row, so a recycled row can skip looking them up
 * again.
 */
package com.solnelix.app.shop;

import android.widget.TextView;

final class WithdrawViewHolder {
	TextView amountView;
	TextView timeView;
	TextView statusView;
}
