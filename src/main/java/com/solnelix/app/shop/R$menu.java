package com.solnelix.app.shop;

/**
 * Menu IDs use type byte 0x0d, with eight entries, 0x0000 through 0x0007.
 */
public final class R$menu {
    public static final int menu=0x7f0d0000;
    public static final int menu_account=0x7f0d0001;
    public static final int menu_article_support=0x7f0d0002;
    public static final int menu_null=0x7f0d0003;
    public static final int menu_order=0x7f0d0004;
    public static final int menu_setting=0x7f0d0005;
    public static final int menu_ship_list=0x7f0d0006;
    public static final int menu_ticket=0x7f0d0007;
}
