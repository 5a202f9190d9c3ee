package com.solnelix.app.shop;

/**
 * String IDs use type byte 0x05 in the same package/type/entry layout. For example, 0x7f050012 is
 * entry 18 of that type.
 */
public final class R$string {
    /**
     * Here the IDs do not follow name order. This entry is index 0, but the next two names hold
     * 0x0d and 0x0e, and abc_search_hint holds 0x0f. Nothing may assume that sorting by name gives
     * rising IDs, or that neighbouring names have neighbouring numbers.
     */
    public static final int abc_action_bar_home_description=0x7f050000;
    public static final int abc_action_bar_home_description_format=0x7f05000d;
    public static final int abc_action_bar_home_subtitle_description_format=0x7f05000e;
    public static final int abc_action_bar_up_description=0x7f050001;
    public static final int abc_action_menu_overflow_description=0x7f050002;
    public static final int abc_action_mode_done=0x7f050003;
    public static final int abc_activity_chooser_view_see_all=0x7f050004;
    public static final int abc_activitychooserview_choose_application=0x7f050005;
    public static final int abc_search_hint=0x7f05000f;
    public static final int abc_searchview_description_clear=0x7f050006;
    public static final int abc_searchview_description_query=0x7f050007;
    public static final int abc_searchview_description_search=0x7f050008;
    public static final int abc_searchview_description_submit=0x7f050009;
    public static final int abc_searchview_description_voice=0x7f05000a;
    public static final int abc_shareactionprovider_share_with=0x7f05000b;
    public static final int abc_shareactionprovider_share_with_application=0x7f05000c;
    /**
     * This entry holds 0x10 (16), the highest of the out-of-order group. From the following name
     * onward, entries again rise by one in name order, from 0x11 up to 0x57.
     */
    public static final int abc_toolbar_collapse_description=0x7f050010;
    public static final int about_us=0x7f050011;
    public static final int app_name=0x7f050012;
    public static final int btn_show_detail=0x7f050013;
    public static final int cancel=0x7f050014;
    public static final int cancel_install_alipay=0x7f050015;
    public static final int cancel_install_msp=0x7f050016;
    public static final int category_basic=0x7f050017;
    public static final int category_basic_intro=0x7f050018;
    public static final int category_fast=0x7f050019;
    public static final int category_high=0x7f05001a;
    public static final int category_high_intro=0x7f05001b;
    public static final int category_middle=0x7f05001c;
    public static final int category_middle_intro=0x7f05001d;
    public static final int check_update=0x7f05001e;
    public static final int clear_cache=0x7f05001f;
    public static final int clear_cache_intro=0x7f050020;
    public static final int clear_photo=0x7f050021;
    public static final int clear_photo_intro=0x7f050022;
    public static final int confirm_title=0x7f050023;
    public static final int content_description_icon=0x7f050024;
    public static final int copyright=0x7f050025;
    public static final int deposit_msg=0x7f050026;
    public static final int download=0x7f050027;
    public static final int download_fail=0x7f050028;
    public static final int ensure=0x7f050029;
    public static final int f_money=0x7f05002a;
    public static final int f_team_num=0x7f05002b;
    public static final int f_unit=0x7f05002c;
    public static final int feedback=0x7f05002d;
    public static final int head=0x7f05002e;
    public static final int install_alipay=0x7f05002f;
    public static final int install_msp=0x7f050030;
    public static final int invite_tool=0x7f050031;
    public static final int landlord_info=0x7f050032;
    public static final int load_fail=0x7f050033;
    public static final int load_succeed=0x7f050034;
    public static final int loading=0x7f050035;
    public static final int menu_article=0x7f050036;
    public static final int menu_landlord=0x7f050037;
    public static final int menu_online=0x7f050038;
    public static final int menu_product=0x7f050039;
    public static final int menu_settings=0x7f05003a;
    public static final int menu_ticket=0x7f05003b;
    public static final int menu_user_center=0x7f05003c;
    public static final int money_directly=0x7f05003d;
    public static final int money_indirectly=0x7f05003e;
    public static final int new_product_alert=0x7f05003f;
    public static final int new_product_alert_intro=0x7f050040;
    public static final int ok=0x7f050041;
    public static final int order_list=0x7f050042;
    public static final int order_submit=0x7f050043;
    public static final int payment=0x7f050044;
    public static final int processing=0x7f050045;
    public static final int pull_to_refresh=0x7f050046;
    public static final int pullup_to_load=0x7f050047;
    public static final int redo=0x7f050048;
    public static final int refresh=0x7f050049;
    public static final int refresh_fail=0x7f05004a;
    public static final int refresh_succeed=0x7f05004b;
    public static final int refreshing=0x7f05004c;
    public static final int release_to_load=0x7f05004d;
    public static final int release_to_refresh=0x7f05004e;
    public static final int rodeo_tool=0x7f05004f;
    public static final int start_text=0x7f050050;
    public static final int status_bar_notification_info_overflow=0x7f050051;
    public static final int title_income_detail=0x7f050052;
    public static final int title_landlord_land=0x7f050053;
    public static final int title_product_license=0x7f050054;
    public static final int title_weishangmiji=0x7f050055;
    public static final int today_grade=0x7f050056;
    /**
     * This is the last entry: 0x57 is 87, so indices 0 through 87 give 88 strings, each index used
     * exactly once.
     */
    public static final int virtual_depot=0x7f050057;
}
