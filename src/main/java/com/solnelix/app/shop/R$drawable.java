package com.solnelix.app.shop;

/**
 * Each constant is the int ID of a drawable resource, as passed to setImageResource or
 * setBackgroundResource. All values share the prefix 0x7f02: 0x7f for the app's own package, 0x02
 * for the type, and the entry in the low 16 bits. As static final ints they are inlined into every
 * referencing class at compile time. A value edited here without recompiling those classes leaves
 * them pointing at the old entry.
 */
public final class R$drawable {

	/**
	 * Entries run without gaps from 0x0000 to 0x0124, 293 IDs in all, each unique. The resource
	 * tool may renumber them whenever a drawable is added or removed. Anything that outlives a
	 * build, such as saved state or server data, should store names rather than these numbers.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f020000;
	public static final int abc_btn_borderless_material = 0x7f020001;
	public static final int abc_btn_check_material = 0x7f020002;
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f020003;
	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f020004;
	public static final int abc_btn_default_mtrl_shape = 0x7f020005;
	public static final int abc_btn_radio_material = 0x7f020006;
	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f020007;
	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f020008;
	public static final int abc_btn_rating_star_off_mtrl_alpha = 0x7f020009;
	public static final int abc_btn_rating_star_on_mtrl_alpha = 0x7f02000a;
	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f02000b;
	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f02000c;
	public static final int abc_cab_background_internal_bg = 0x7f02000d;
	public static final int abc_cab_background_top_material = 0x7f02000e;
	public static final int abc_cab_background_top_mtrl_alpha = 0x7f02000f;
	public static final int abc_dialog_material_background_dark = 0x7f020010;
	public static final int abc_dialog_material_background_light = 0x7f020011;
	public static final int abc_edit_text_material = 0x7f020012;
	public static final int abc_ic_ab_back_mtrl_am_alpha = 0x7f020013;
	public static final int abc_ic_clear_mtrl_alpha = 0x7f020014;
	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f020015;
	public static final int abc_ic_go_search_api_mtrl_alpha = 0x7f020016;
	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f020017;
	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f020018;
	public static final int abc_ic_menu_moreoverflow_mtrl_alpha = 0x7f020019;
	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f02001a;
	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f02001b;
	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f02001c;
	public static final int abc_ic_search_api_mtrl_alpha = 0x7f02001d;
	public static final int abc_ic_voice_search_api_mtrl_alpha = 0x7f02001e;
	public static final int abc_item_background_holo_dark = 0x7f02001f;
	public static final int abc_item_background_holo_light = 0x7f020020;
	public static final int abc_list_divider_mtrl_alpha = 0x7f020021;
	public static final int abc_list_focused_holo = 0x7f020022;
	public static final int abc_list_longpressed_holo = 0x7f020023;
	public static final int abc_list_pressed_holo_dark = 0x7f020024;
	public static final int abc_list_pressed_holo_light = 0x7f020025;
	public static final int abc_list_selector_background_transition_holo_dark = 0x7f020026;
	public static final int abc_list_selector_background_transition_holo_light = 0x7f020027;
	public static final int abc_list_selector_disabled_holo_dark = 0x7f020028;
	public static final int abc_list_selector_disabled_holo_light = 0x7f020029;
	public static final int abc_list_selector_holo_dark = 0x7f02002a;
	public static final int abc_list_selector_holo_light = 0x7f02002b;
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f02002c;
	public static final int abc_popup_background_mtrl_mult = 0x7f02002d;
	public static final int abc_ratingbar_full_material = 0x7f02002e;
	public static final int abc_spinner_mtrl_am_alpha = 0x7f02002f;
	public static final int abc_spinner_textfield_background_material = 0x7f020030;
	public static final int abc_switch_thumb_material = 0x7f020031;
	public static final int abc_switch_track_mtrl_alpha = 0x7f020032;
	public static final int abc_tab_indicator_material = 0x7f020033;
	public static final int abc_tab_indicator_mtrl_alpha = 0x7f020034;
	public static final int abc_text_cursor_mtrl_alpha = 0x7f020035;
	public static final int abc_textfield_activated_mtrl_alpha = 0x7f020036;
	public static final int abc_textfield_default_mtrl_alpha = 0x7f020037;
	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f020038;
	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f020039;
	public static final int abc_textfield_search_material = 0x7f02003a;
	/**
	 * The abc_ entries occupy 0x0000 to 0x003a, 59 IDs. The names without that prefix start here
	 * at 0x003b and continue in alphabetical order.
	 */
	public static final int alipay_sdk = 0x7f02003b;
	public static final int alipay_web = 0x7f02003c;
	public static final int arrow = 0x7f02003d;
	public static final int arrow_down_big = 0x7f02003e;
	public static final int article_list_day = 0x7f02003f;
	public static final int article_support = 0x7f020040;
	public static final int article_support_bg = 0x7f020041;
	public static final int article_supported = 0x7f020042;
	public static final int balance = 0x7f020043;
	public static final int balance_money = 0x7f020044;
	public static final int bg = 0x7f020045;
	public static final int bg_dialog = 0x7f020046;
	public static final int bleb_blue = 0x7f020047;
	public static final int bleb_red = 0x7f020048;
	public static final int border = 0x7f020049;
	public static final int border_radius_red = 0x7f02004a;
	public static final int border_ship = 0x7f02004b;
	public static final int border_white_bg = 0x7f02004c;
	public static final int bottom_menu_001 = 0x7f02004d;
	public static final int bottom_menu_002 = 0x7f02004e;
	public static final int btn = 0x7f02004f;
	public static final int btn_blue = 0x7f020050;
	public static final int btn_blue_pressd = 0x7f020051;
	public static final int btn_clickable = 0x7f020052;
	public static final int btn_copy = 0x7f020053;
	public static final int btn_order_submit = 0x7f020054;
	public static final int btn_pay_offline = 0x7f020055;
	public static final int btn_pay_online = 0x7f020056;
	public static final int btn_play = 0x7f020057;
	public static final int btn_plus = 0x7f020058;
	public static final int btn_press = 0x7f020059;
	public static final int btn_puase = 0x7f02005a;
	public static final int btn_radius_center = 0x7f02005b;
	public static final int btn_radius_center_right = 0x7f02005c;
	public static final int btn_radius_left = 0x7f02005d;
	public static final int btn_radius_right = 0x7f02005e;
	public static final int btn_red = 0x7f02005f;
	public static final int btn_red_bg = 0x7f020060;
	public static final int btn_red_pressd = 0x7f020061;
	public static final int btn_register_user = 0x7f020062;
	public static final int btn_save_photo = 0x7f020063;
	/**
	 * The seven btn_status_ names match the seven order_status_ states further down, but the two
	 * ranges are not parallel. This block steps by 1 (0x64 to 0x6a), while that one steps by 2
	 * because of its _clicked partners (0xc4 to 0xd1).
	 */
	public static final int btn_status_audit_fail = 0x7f020064;
	public static final int btn_status_finish = 0x7f020065;
	public static final int btn_status_send_goods = 0x7f020066;
	public static final int btn_status_sign_fail = 0x7f020067;
	public static final int btn_status_wait_audit = 0x7f020068;
	public static final int btn_status_wait_clear = 0x7f020069;
	public static final int btn_status_wait_send_goods = 0x7f02006a;
	public static final int btn_submit = 0x7f02006b;
	public static final int btn_submit_blue = 0x7f02006c;
	public static final int btn_submit_red = 0x7f02006d;
	public static final int btn_submit_white = 0x7f02006e;
	public static final int btn_subtract = 0x7f02006f;
	public static final int btn_ticket_send = 0x7f020070;
	public static final int btn_w = 0x7f020071;
	public static final int calendar = 0x7f020072;
	public static final int card = 0x7f020073;
	public static final int cheats_basic = 0x7f020074;
	public static final int cheats_fast = 0x7f020075;
	public static final int cheats_high = 0x7f020076;
	public static final int cheats_middle = 0x7f020077;
	public static final int checkbox_arrow_bg = 0x7f020078;
	public static final int checkbox_bg = 0x7f020079;
	public static final int checkbox_big_bg = 0x7f02007a;
	public static final int checkbox_big_off = 0x7f02007b;
	public static final int checkbox_big_on = 0x7f02007c;
	public static final int checkbox_off = 0x7f02007d;
	public static final int checkbox_on = 0x7f02007e;
	public static final int circle_border = 0x7f02007f;
	public static final int circle_red = 0x7f020080;
	public static final int close = 0x7f020081;
	public static final int confirm_phone = 0x7f020082;
	public static final int copy = 0x7f020083;
	public static final int copy_hide = 0x7f020084;
	public static final int customer_info = 0x7f020085;
	public static final int dialog_bg_click = 0x7f020086;
	public static final int dialog_bg_normal = 0x7f020087;
	public static final int dialog_button_colorlist = 0x7f020088;
	public static final int dialog_button_submit = 0x7f020089;
	public static final int dialog_cut_line = 0x7f02008a;
	public static final int dialog_split_h = 0x7f02008b;
	public static final int dialog_split_v = 0x7f02008c;
	public static final int first = 0x7f02008d;
	public static final int heart = 0x7f02008e;
	public static final int hide_intro = 0x7f02008f;
	public static final int homeasupicon = 0x7f020090;
	public static final int icon = 0x7f020091;
	public static final int ie = 0x7f020092;
	public static final int indicator_bg = 0x7f020093;
	public static final int input_pass = 0x7f020094;
	public static final int input_phone = 0x7f020095;
	public static final int intro_bg = 0x7f020096;
	public static final int landlord = 0x7f020097;
	public static final int license = 0x7f020098;
	public static final int line = 0x7f020099;
	public static final int line_bottom = 0x7f02009a;
	public static final int line_v = 0x7f02009b;
	public static final int line_v_up = 0x7f02009c;
	public static final int list_divider = 0x7f02009d;
	public static final int load_failed = 0x7f02009e;
	public static final int load_succeed = 0x7f02009f;
	public static final int loading = 0x7f0200a0;
	public static final int loading_drawable = 0x7f0200a1;
	public static final int logo_loading = 0x7f0200a2;
	/**
	 * Each menu item has three drawables with consecutive IDs, for example menu_003 at 0xa9,
	 * menu_003_bg at 0xaa and menu_003sel at 0xab. That spacing holds only for this numbering, so
	 * pick a variant by its field, not by adding 1 or 2 to the base ID.
	 */
	public static final int menu_001 = 0x7f0200a3;
	public static final int menu_001_bg = 0x7f0200a4;
	public static final int menu_001sel = 0x7f0200a5;
	public static final int menu_002 = 0x7f0200a6;
	public static final int menu_002_bg = 0x7f0200a7;
	public static final int menu_002sel = 0x7f0200a8;
	public static final int menu_003 = 0x7f0200a9;
	public static final int menu_003_bg = 0x7f0200aa;
	public static final int menu_003sel = 0x7f0200ab;
	public static final int menu_004 = 0x7f0200ac;
	public static final int menu_004_bg = 0x7f0200ad;
	public static final int menu_004sel = 0x7f0200ae;
	public static final int menu_005 = 0x7f0200af;
	public static final int menu_005_bg = 0x7f0200b0;
	public static final int menu_005sel = 0x7f0200b1;
	public static final int menu_006 = 0x7f0200b2;
	public static final int menu_006_bg = 0x7f0200b3;
	public static final int menu_006sel = 0x7f0200b4;
	public static final int menu_arrow_down = 0x7f0200b5;
	public static final int menu_arrow_up = 0x7f0200b6;
	public static final int menu_ship_list = 0x7f0200b7;
	public static final int message = 0x7f0200b8;
	public static final int message_write = 0x7f0200b9;
	public static final int money = 0x7f0200ba;
	public static final int more = 0x7f0200bb;
	public static final int more_gray = 0x7f0200bc;
	public static final int more_pink = 0x7f0200bd;
	public static final int number_bg = 0x7f0200be;
	public static final int number_edit_bg = 0x7f0200bf;
	public static final int order_divider = 0x7f0200c0;
	public static final int order_list = 0x7f0200c1;
	public static final int order_radio_bg_left = 0x7f0200c2;
	public static final int order_radio_bg_right = 0x7f0200c3;
	/**
	 * Order states come in plain and _clicked pairs one ID apart, for example order_status_finish
	 * at 0xc6 and order_status_finish_clicked at 0xc7. Adding a state drawable shifts every later
	 * ID, so look up each pair by name.
	 */
	public static final int order_status_audit_fail = 0x7f0200c4;
	public static final int order_status_audit_fail_clicked = 0x7f0200c5;
	public static final int order_status_finish = 0x7f0200c6;
	public static final int order_status_finish_clicked = 0x7f0200c7;
	public static final int order_status_send_goods = 0x7f0200c8;
	public static final int order_status_send_goods_clicked = 0x7f0200c9;
	public static final int order_status_sign_fail = 0x7f0200ca;
	public static final int order_status_sign_fail_clicked = 0x7f0200cb;
	public static final int order_status_wait_audit = 0x7f0200cc;
	public static final int order_status_wait_audit_clicked = 0x7f0200cd;
	public static final int order_status_wait_clear = 0x7f0200ce;
	public static final int order_status_wait_clear_clicked = 0x7f0200cf;
	public static final int order_status_wait_send_goods = 0x7f0200d0;
	public static final int order_status_wait_send_goods_clicked = 0x7f0200d1;
	public static final int order_submit = 0x7f0200d2;
	public static final int over = 0x7f0200d3;
	public static final int partner = 0x7f0200d4;
	public static final int passwd = 0x7f0200d5;
	public static final int passwd_focus = 0x7f0200d6;
	/**
	 * Payment icons use the same plain and _clicked pairing. The four pay_for_ kinds take 0xd7 to
	 * 0xde, and the offline and online pairs take 0xdf to 0xe2.
	 */
	public static final int pay_for_alipay = 0x7f0200d7;
	public static final int pay_for_alipay_clicked = 0x7f0200d8;
	public static final int pay_for_tenpay = 0x7f0200d9;
	public static final int pay_for_tenpay_clicked = 0x7f0200da;
	public static final int pay_for_unionpay = 0x7f0200db;
	public static final int pay_for_unionpay_clicked = 0x7f0200dc;
	public static final int pay_for_wechat = 0x7f0200dd;
	public static final int pay_for_wechat_clicked = 0x7f0200de;
	public static final int pay_offline = 0x7f0200df;
	public static final int pay_offline_clicked = 0x7f0200e0;
	public static final int pay_online = 0x7f0200e1;
	public static final int pay_online_clicked = 0x7f0200e2;
	/**
	 * The pay_status_ variants have no _clicked partner. They are four single IDs, 0xe3 to 0xe6.
	 */
	public static final int pay_status_alipay = 0x7f0200e3;
	public static final int pay_status_tenpay = 0x7f0200e4;
	public static final int pay_status_unionpay = 0x7f0200e5;
	public static final int pay_status_wechat = 0x7f0200e6;
	public static final int phone = 0x7f0200e7;
	public static final int phone_focus = 0x7f0200e8;
	public static final int plus = 0x7f0200e9;
	public static final int plus_press = 0x7f0200ea;
	public static final int popup_bg = 0x7f0200eb;
	public static final int price_bg = 0x7f0200ec;
	public static final int product = 0x7f0200ed;
	public static final int product_photo_thumb = 0x7f0200ee;
	public static final int progress_bar_horizontal = 0x7f0200ef;
	public static final int publish_time = 0x7f0200f0;
	public static final int pull_icon_big = 0x7f0200f1;
	public static final int pullup_icon_big = 0x7f0200f2;
	public static final int qr_canvas = 0x7f0200f3;
	public static final int radius_center = 0x7f0200f4;
	public static final int radius_center_right = 0x7f0200f5;
	public static final int radius_center_sel = 0x7f0200f6;
	public static final int radius_left = 0x7f0200f7;
	public static final int radius_left_sel = 0x7f0200f8;
	public static final int radius_right = 0x7f0200f9;
	public static final int radius_right_sel = 0x7f0200fa;
	public static final int refresh = 0x7f0200fb;
	public static final int refresh_button = 0x7f0200fc;
	public static final int refresh_failed = 0x7f0200fd;
	public static final int refresh_push = 0x7f0200fe;
	public static final int refresh_succeed = 0x7f0200ff;
	public static final int refreshing = 0x7f020100;
	public static final int register_success_title = 0x7f020101;
	public static final int rodeo = 0x7f020102;
	public static final int rodeo_tool = 0x7f020103;
	public static final int sale = 0x7f020104;
	public static final int search = 0x7f020105;
	public static final int seekbar = 0x7f020106;
	public static final int seekbar_thumb = 0x7f020107;
	public static final int setting = 0x7f020108;
	public static final int setting_bg = 0x7f020109;
	public static final int setting_bottom_line = 0x7f02010a;
	public static final int share_off = 0x7f02010b;
	public static final int share_on = 0x7f02010c;
	public static final int spinner_bg = 0x7f02010d;
	public static final int split_line = 0x7f02010e;
	public static final int subtract = 0x7f02010f;
	public static final int subtract_press = 0x7f020110;
	public static final int system_menu = 0x7f020111;
	public static final int system_menu_backup = 0x7f020112;
	public static final int ticket_add = 0x7f020113;
	public static final int ticket_over = 0x7f020114;
	public static final int title = 0x7f020115;
	public static final int title_background = 0x7f020116;
	public static final int today_recommend = 0x7f020117;
	public static final int toggle = 0x7f020118;
	public static final int toggle_off = 0x7f020119;
	public static final int toggle_on = 0x7f02011a;
	public static final int total_income = 0x7f02011b;
	public static final int user_center = 0x7f02011c;
	public static final int user_center_red = 0x7f02011d;
	public static final int user_center_w = 0x7f02011e;
	public static final int user_man = 0x7f02011f;
	public static final int user_name = 0x7f020120;
	public static final int user_teacher = 0x7f020121;
	public static final int user_woman = 0x7f020122;
	public static final int virtual_depot = 0x7f020123;
	/**
	 * This last ID, 0x0124, follows virtual_depot at 0x0123 even though its name sorts earlier.
	 * Placement in this file never decides a value.
	 */
	public static final int notification_template_icon_bg = 0x7f020124;
}
