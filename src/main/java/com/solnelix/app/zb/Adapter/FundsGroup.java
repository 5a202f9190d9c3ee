/*
 * One section of FundsExpandableAdapter: its title key and the funds that fall under it, in list
 * order.
 */
package com.solnelix.app.zb.Adapter;

import com.solnelix.app.zb.bean.Funds;

import java.util.List;

final class FundsGroup {
    String title;
    List<Funds> items;
}
