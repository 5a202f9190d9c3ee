package com.solnelix.app.shop;

/**
 * Each value packs three fields into one int: the top byte 0x7f is the package, the next byte is
 * the resource type (0x03 here for layouts), and the low 16 bits are the entry index. For example,
 * 0x7f03001a splits into package 0x7f, type 0x03 and entry 0x001a, which is 26. These numbers only
 * have meaning against the resource table packaged with this app. Code should therefore refer to
 * them by field name, never by copying a literal number into another place.
 */
public final class R$layout {
    /**
     * Entries start at index 0 and rise by one with no gaps, in the same order as the names.
     * Because every field is a static final int with a constant initializer, Java copies the value
     * into each class that reads it. Changing a number here without rebuilding every reader leaves
     * those readers holding the old value.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_alert_dialog_material=0x7f030009;
    public static final int abc_dialog_title_material=0x7f03000a;
    public static final int abc_expanded_menu_layout=0x7f03000b;
    public static final int abc_list_menu_item_checkbox=0x7f03000c;
    public static final int abc_list_menu_item_icon=0x7f03000d;
    public static final int abc_list_menu_item_layout=0x7f03000e;
    public static final int abc_list_menu_item_radio=0x7f03000f;
    public static final int abc_popup_menu_item_layout=0x7f030010;
    public static final int abc_screen_content_include=0x7f030011;
    public static final int abc_screen_simple=0x7f030012;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030013;
    public static final int abc_screen_toolbar=0x7f030014;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030015;
    public static final int abc_search_view=0x7f030016;
    public static final int abc_select_dialog_material=0x7f030017;
    public static final int abc_simple_dropdown_hint=0x7f030018;
    /**
     * From here on the names belong to this app rather than the block above. The numbering still
     * continues in one unbroken sequence across both groups.
     */
    public static final int about_us=0x7f030019;
    public static final int activity_ticket=0x7f03001a;
    public static final int activity_ticket_detail=0x7f03001b;
    public static final int activity_title_bar=0x7f03001c;
    public static final int alert=0x7f03001d;
    public static final int alipay=0x7f03001e;
    public static final int alipay_title=0x7f03001f;
    public static final int article_category=0x7f030020;
    public static final int article_list_item=0x7f030021;
    public static final int article_list_item_child=0x7f030022;
    public static final int badge_drawble=0x7f030023;
    public static final int choose_payment_dialog=0x7f030024;
    public static final int common_dialog=0x7f030025;
    public static final int common_list=0x7f030026;
    public static final int dialog_alert=0x7f030027;
    public static final int dialog_register_success=0x7f030028;
    public static final int dialog_ticket_submit=0x7f030029;
    public static final int empty_data_view=0x7f03002a;
    public static final int expandable_list_view=0x7f03002b;
    public static final int feedback=0x7f03002c;
    public static final int first_open=0x7f03002d;
    public static final int fragment_account=0x7f03002e;
    public static final int fragment_order_new_submit=0x7f03002f;
    public static final int fragment_order_paylist=0x7f030030;
    public static final int fragment_order_submit=0x7f030031;
    public static final int funds_detail=0x7f030032;
    public static final int group_item_child=0x7f030033;
    public static final int group_item_month=0x7f030034;
    public static final int image_show=0x7f030035;
    public static final int intro_step_item=0x7f030036;
    public static final int intro_step_viewpager=0x7f030037;
    public static final int item_ticket_list=0x7f030038;
    public static final int item_ticket_reply_list=0x7f030039;
    public static final int landlord=0x7f03003a;
    public static final int landlord_land=0x7f03003b;
    public static final int landlord_land_list_group_item=0x7f03003c;
    public static final int landlord_total_profit=0x7f03003d;
    public static final int landlord_total_profit_item=0x7f03003e;
    public static final int list_footer=0x7f03003f;
    public static final int list_footer_ticket_closed=0x7f030040;
    public static final int list_view=0x7f030041;
    public static final int live_intro_web_view=0x7f030042;
    public static final int load_more=0x7f030043;
    public static final int login=0x7f030044;
    public static final int main=0x7f030045;
    public static final int message_list=0x7f030046;
    public static final int message_list_item_left=0x7f030047;
    public static final int message_list_item_right=0x7f030048;
    public static final int notification_media_action=0x7f030049;
    public static final int notification_media_cancel_action=0x7f03004a;
    public static final int notification_template_big_media=0x7f03004b;
    public static final int notification_template_big_media_narrow=0x7f03004c;
    public static final int notification_template_lines=0x7f03004d;
    public static final int notification_template_media=0x7f03004e;
    public static final int notification_template_part_chronometer=0x7f03004f;
    public static final int notification_template_part_time=0x7f030050;
    public static final int order_detail=0x7f030051;
    public static final int order_list=0x7f030052;
    public static final int order_list_item=0x7f030053;
    public static final int order_list_item_header=0x7f030054;
    public static final int order_list_new_item=0x7f030055;
    public static final int order_ship_list=0x7f030056;
    public static final int order_ship_list_item=0x7f030057;
    public static final int order_submit_one=0x7f030058;
    public static final int order_submit_one_freight_row=0x7f030059;
    public static final int order_submit_one_level_header=0x7f03005a;
    public static final int order_submit_one_level_row=0x7f03005b;
    public static final int order_submit_three=0x7f03005c;
    public static final int order_submit_two=0x7f03005d;
    public static final int partner=0x7f03005e;
    public static final int partner_teacher_header=0x7f03005f;
    public static final int photo_grid_item=0x7f030060;
    public static final int photo_viewpager=0x7f030061;
    public static final int photo_viewpager_item=0x7f030062;
    public static final int product_detail=0x7f030063;
    public static final int product_license_list_item=0x7f030064;
    public static final int product_list=0x7f030065;
    public static final int product_list_item=0x7f030066;
    public static final int product_list_item_grid_item=0x7f030067;
    public static final int product_photos=0x7f030068;
    public static final int profile=0x7f030069;
    public static final int progress_loading=0x7f03006a;
    public static final int refresh_head=0x7f03006b;
    public static final int register=0x7f03006c;
    public static final int resetpass=0x7f03006d;
    public static final int rodeo_tools=0x7f03006e;
    public static final int select_dialog_item_material=0x7f03006f;
    public static final int select_dialog_multichoice_material=0x7f030070;
    public static final int select_dialog_singlechoice_material=0x7f030071;
    public static final int setting=0x7f030072;
    public static final int spinner_text=0x7f030073;
    public static final int start=0x7f030074;
    public static final int support_simple_spinner_dropdown_item=0x7f030075;
    public static final int system_menu=0x7f030076;
    public static final int team_item=0x7f030077;
    public static final int team_record_item=0x7f030078;
    public static final int text_message_view=0x7f030079;
    public static final int user_center=0x7f03007a;
    public static final int user_detail=0x7f03007b;
    public static final int video_player=0x7f03007c;
    public static final int virtual_depot_fragment=0x7f03007d;
    public static final int virtual_depot_product_item=0x7f03007e;
    public static final int virtual_depot_submit_fragment=0x7f03007f;
    public static final int web_view=0x7f030080;
    /**
     * This is the last entry: 0x0081 is 129, so the type holds 130 layouts, indices 0 through 129.
     * The 16-bit entry field caps a single type at 65536 IDs. The type byte keeps layout IDs apart
     * from menu and string IDs, even when the entry index is the same.
     */
    public static final int withdraw_records=0x7f030081;
}
