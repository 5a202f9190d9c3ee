package com.solnelix.app.shop;

/**
 * Each field is a compile-time constant, so javac copies its value into every class that reads it,
 * and a number changed here only reaches classes rebuilt against it. Values follow the Android
 * resource id layout 0xPPTTEEEE: a package byte, a type byte, then a 16-bit entry index. Every id
 * here has package 0x7F and type 0x0C, so only the low 16 bits differ. The smallest, 2131492864,
 * is 0x7F0C0000 (entry 0), and the largest, 2131493325, is 0x7F0C01CD (entry 461). Values can
 * shift when resources are added or removed, so none should be stored or sent elsewhere as a
 * lasting key. Fields are sorted by name, not by value, so declaration order says nothing about
 * the number. As constant expressions the ids can be switch case labels, and two equal values
 * there would not compile.
 */
public final class R$id {
    /**
     * AlipayTitle keeps its capitals because resource names are case-sensitive, so a lookup by
     * name such as Resources.getIdentifier must match it exactly. Worked example: 2131492956 is
     * 0x7F0C005C, which is entry 92 of this type.
     */
    public static final int AlipayTitle = 2131492956;
    public static final int Big_Image = 2131493037;
    public static final int about_us = 2131493271;
    public static final int account_center = 2131493280;
    public static final int action0 = 2131493094;
    public static final int action_bar = 2131492928;
    /**
     * This is entry 0 of the id type. This id and the other action_bar_*, action_mode_* and
     * search_* ids carry names also used in the AppCompat library's layouts. The values belong to
     * this package, so they never equal any android.R.id constant.
     */
    public static final int action_bar_activity_content = 2131492864;
    public static final int action_bar_container = 2131492927;
    public static final int action_bar_root = 2131492923;
    public static final int action_bar_spinner = 2131492865;
    public static final int action_bar_subtitle = 2131492900;
    public static final int action_bar_title = 2131492899;
    public static final int action_context_bar = 2131492929;
    public static final int action_divider = 2131493098;
    public static final int action_menu_divider = 2131492866;
    public static final int action_menu_presenter = 2131492867;
    public static final int action_mode_bar = 2131492925;
    public static final int action_mode_bar_stub = 2131492924;
    public static final int action_mode_close_button = 2131492901;
    public static final int activity_chooser_view_content = 2131492902;
    public static final int add_price = 2131493235;
    public static final int address = 2131493245;
    public static final int agreement = 2131493260;
    public static final int alertTitle = 2131492912;
    public static final int alert_msg = 2131492952;
    /**
     * always, never, ifRoom, withText and collapseActionView share their names with the menu
     * showAsAction options. Here they are only view ids in the 0x7F0C range, not flag bits, so
     * passing one to MenuItem.setShowAsAction does not select that option.
     */
    public static final int always = 2131492886;
    public static final int amount = 2131493141;
    public static final int article_support = 2131493320;
    public static final int article_title = 2131493315;
    public static final int articles = 2131493276;
    public static final int balance = 2131492993;
    public static final int bank_account = 2131492992;
    public static final int bank_name = 2131493247;
    public static final int bank_no = 2131493249;
    public static final int bar_freight = 2131493160;
    public static final int bar_send_virtual = 2131493159;
    public static final int base_price = 2131493006;
    public static final int beginning = 2131492883;
    public static final int btn_alipay = 2131493022;
    public static final int btn_alipay_wap = 2131493023;
    public static final int btn_balance_withdraw = 2131493027;
    public static final int btn_detail = 2131493055;
    public static final int btn_edit_info = 2131493299;
    public static final int btn_feedback = 2131492987;
    public static final int btn_forget = 2131493080;
    public static final int btn_invite = 2131493206;
    public static final int btn_login = 2131493081;
    public static final int btn_next = 2131493164;
    public static final int btn_next_step = 2131493196;
    public static final int btn_order_submit = 2131493214;
    /**
     * btn_orser_submit (2131493236) and btn_order_submit (2131493214) are different ids. A view
     * declared with one is not returned by findViewById with the other.
     */
    public static final int btn_orser_submit = 2131493236;
    public static final int btn_pay_offline = 2131493131;
    public static final int btn_pay_online = 2131493130;
    public static final int btn_pay_submit = 2131493024;
    public static final int btn_records = 2131492997;
    public static final int btn_refresh = 2131492957;
    public static final int btn_register = 2131493261;
    public static final int btn_reset = 2131493262;
    public static final int btn_rodeo = 2131493057;
    public static final int btn_save_photos = 2131493237;
    public static final int btn_save_select = 2131493215;
    public static final int btn_save_this = 2131493210;
    public static final int btn_send_sms = 2131493258;
    public static final int btn_submit = 2131493191;
    public static final int btn_team_record = 2131493200;
    public static final int btn_withdraw = 2131492996;
    public static final int buttonPanel = 2131492918;
    public static final int cancel_action = 2131493095;
    /**
     * cancle and search_cancle resolve by their exact spelling. A layout or name lookup spelled
     * "cancel" reaches cancel_action (2131493095) or nothing, never this id.
     */
    public static final int cancle = 2131492968;
    public static final int captcha = 2131493257;
    public static final int category4 = 2131493056;
    public static final int center_frame = 2131492967;
    public static final int check_alipay_sdk = 2131493189;
    public static final int check_alipay_web = 2131493190;
    public static final int check_balance = 2131493188;
    public static final int check_update = 2131493272;
    public static final int checkbox = 2131492920;
    public static final int child_banlance = 2131493035;
    public static final int child_date = 2131493033;
    public static final int child_img = 2131493031;
    public static final int child_money = 2131493034;
    public static final int child_source = 2131493032;
    public static final int choose_offline = 2131492966;
    public static final int choose_online = 2131492965;
    public static final int chronometer = 2131493100;
    public static final int clear_cache = 2131493268;
    public static final int clear_photo = 2131493269;
    public static final int collapseActionView = 2131492887;
    public static final int confirm_addr = 2131493175;
    public static final int confirm_name = 2131493173;
    public static final int confirm_note = 2131493179;
    public static final int confirm_phone = 2131493174;
    public static final int confirm_show_hidden = 2131493176;
    public static final int confirm_zipcode = 2131493178;
    public static final int contact = 2131492986;
    /**
     * content (2131492985) is this package's id, not android.R.id.content, the frame an Activity's
     * layout is placed into. Code that means that frame must use the android one.
     */
    public static final int content = 2131492985;
    public static final int contentPanel = 2131492913;
    public static final int copy = 2131493230;
    public static final int copy_hide = 2131493229;
    public static final int copy_image_share = 2131493267;
    public static final int copy_share = 2131493264;
    public static final int count = 2131493067;
    public static final int ctime = 2131493139;
    public static final int current_profit = 2131493029;
    public static final int current_time = 2131493303;
    public static final int custom = 2131492917;
    public static final int customPanel = 2131492916;
    public static final int custom_data = 2131493015;
    public static final int decor_content_parent = 2131492926;
    public static final int default_activity_button = 2131492905;
    public static final int deposit = 2131493185;
    public static final int dialog = 2131492891;
    public static final int dialog_button_group = 2131492975;
    public static final int dialog_content_view = 2131492974;
    public static final int dialog_divider = 2131492972;
    public static final int dialog_message = 2131492973;
    public static final int dialog_split_v = 2131492977;
    public static final int dialog_title = 2131492971;
    public static final int directly_money = 2131493053;
    /**
     * disableHome, homeAsUp, showCustom, showHome, showTitle and useLogo are named like action bar
     * display options, and listMode, normal and tabMode like navigation modes. Each is only an id
     * value here, unrelated to the ActionBar constants of the same meaning.
     */
    public static final int disableHome = 2131492876;
    public static final int dropdown = 2131492892;
    public static final int edit_query = 2131492930;
    public static final int empty_text = 2131492983;
    public static final int end = 2131492884;
    public static final int end_padder = 2131493105;
    public static final int exp_list = 2131493030;
    public static final int exp_list_view = 2131493059;
    public static final int expand_activities_button = 2131492903;
    public static final int expandable_list_view = 2131492984;
    public static final int expanded_menu = 2131492919;
    public static final int express_no = 2131493119;
    public static final int feedback = 2131493273;
    public static final int final_price = 2131493011;
    public static final int first_nav_bar = 2131492988;
    public static final int frame_icon = 2131492964;
    public static final int freight_level = 2131493162;
    public static final int freight_price = 2131493161;
    public static final int gender = 2131493239;
    public static final int grid = 2131493309;
    public static final int group_tab = 2131493083;
    public static final int head_view = 2131493251;
    public static final int header_bar = 2131493136;
    public static final int hidden_btn_bar = 2131493129;
    public static final int hidden_ship = 2131493177;
    public static final int hide = 2131493231;
    /**
     * home (2131492868) is not android.R.id.home, the id the action bar reports to
     * onOptionsItemSelected when the Up button is tapped. Comparing a menu item's id against this
     * field never matches that button.
     */
    public static final int home = 2131492868;
    public static final int homeAsUp = 2131492877;
    public static final int icon = 2131492907;
    public static final int ifRoom = 2131492888;
    public static final int image = 2131492904;
    public static final int imageView = 2131493274;
    public static final int income = 2131493198;
    public static final int indirectly_money = 2131493054;
    public static final int info = 2131493104;
    public static final int input_product_id = 2131493156;
    public static final int input_ticket_content = 2131492981;
    public static final int input_ticket_submit = 2131492982;
    public static final int input_ticket_title = 2131492980;
    public static final int intro = 2131492963;
    public static final int intro_step_image = 2131493038;
    public static final int intro_step_view_pager = 2131493039;
    public static final int item_day = 2131492961;
    public static final int item_img = 2131493310;
    public static final int item_over = 2131493311;
    /**
     * labe_name and labe_sn are distinct from label_name (2131493138). Only an exact name match
     * resolves to the same number.
     */
    public static final int labe_name = 2131493222;
    public static final int labe_sn = 2131493225;
    public static final int label_name = 2131493138;
    public static final int land_money = 2131493063;
    public static final int land_name = 2131493062;
    public static final int land_time = 2131493064;
    public static final int landlord = 2131493279;
    public static final int landlord_level = 2131493051;
    public static final int last_month_profit = 2131492995;
    public static final int left_button = 2131492976;
    public static final int level = 2131493158;
    public static final int level_in_price = 2131493170;
    public static final int level_name = 2131493167;
    public static final int level_num = 2131493168;
    public static final int level_price = 2131493169;
    /**
     * line1 and line3 differ from line_1 and line_2 only by the underscore, yet each name maps to
     * its own value.
     */
    public static final int line1 = 2131493099;
    public static final int line3 = 2131493102;
    public static final int line_1 = 2131493221;
    public static final int line_2 = 2131493224;
    public static final int line_balance = 2131493026;
    public static final int line_deposit = 2131493184;
    public static final int line_detail = 2131493293;
    public static final int line_is_fertile = 2131493061;
    public static final int line_license = 2131493297;
    public static final int line_order_price = 2131493182;
    public static final int line_partner = 2131493296;
    public static final int line_reset_passwd = 2131493298;
    public static final int line_rodeo = 2131493295;
    public static final int line_teacher = 2131493202;
    public static final int line_total = 2131493028;
    public static final int list = 2131492970;
    public static final int listMode = 2131492873;
    public static final int list_item = 2131492906;
    public static final int list_team = 2131493201;
    public static final int list_ticket = 2131492945;
    public static final int list_ticket_detail = 2131492946;
    public static final int list_view = 2131493065;
    public static final int loading_icon = 2131493073;
    public static final int loadmore = 2131493069;
    public static final int loadmore_view = 2131493071;
    public static final int loadstate_iv = 2131493075;
    public static final int loadstate_tv = 2131493074;
    public static final int login_name = 2131493078;
    public static final int logout = 2131493004;
    public static final int mainView = 2131492954;
    public static final int main_frame = 2131493082;
    public static final int media_actions = 2131493097;
    public static final int menu_articles = 2131493277;
    public static final int menu_order = 2131493321;
    public static final int menu_setting = 2131493322;
    public static final int menu_ticket = 2131493319;
    public static final int message_input = 2131493090;
    public static final int message_item_content = 2131493093;
    public static final int message_item_date = 2131493092;
    public static final int message_list = 2131493089;
    public static final int message_submit = 2131493091;
    public static final int middle = 2131492885;
    public static final int mobile = 2131493256;
    public static final int money = 2131493068;
    public static final int money_type = 2131493197;
    public static final int month = 2131493036;
    public static final int more_intro = 2131493228;
    /**
     * multiply, screen, src_atop, src_in and src_over mirror PorterDuff mode names, but they are
     * ids. None of them can be used where a PorterDuff.Mode or tint mode is expected.
     */
    public static final int multiply = 2131492894;
    public static final int my_account = 2131492998;
    public static final int my_assets = 2131492991;
    public static final int my_team = 2131493205;
    public static final int name = 2131493025;
    public static final int never = 2131492889;
    public static final int next = 2131492979;
    public static final int none = 2131492878;
    public static final int normal = 2131492874;
    public static final int number = 2131493220;
    public static final int online = 2131493278;
    public static final int open_app = 2131493041;
    public static final int order_amount = 2131493110;
    public static final int order_group = 2131493121;
    public static final int order_list_view = 2131493120;
    public static final int order_price = 2131493183;
    public static final int order_ship_address = 2131493152;
    public static final int order_ship_express_no = 2131493147;
    public static final int order_ship_fee = 2131493146;
    public static final int order_ship_mobile = 2131493151;
    public static final int order_ship_product_name = 2131493144;
    public static final int order_ship_product_sn = 2131493145;
    public static final int order_ship_status = 2131493148;
    public static final int order_ship_swipe = 2131493142;
    public static final int order_ship_time = 2131493149;
    public static final int order_ship_user = 2131493150;
    public static final int order_sn = 2131493115;
    public static final int order_status = 2131493106;
    public static final int order_submit_btn = 2131493021;
    public static final int order_time = 2131493116;
    public static final int parentPanel = 2131492909;
    public static final int passwd = 2131493079;
    public static final int pay_bar = 2131493186;
    public static final int pay_note = 2131493020;
    public static final int pay_price = 2131493234;
    public static final int pay_time = 2131493117;
    public static final int phone = 2131493294;
    public static final int photo_thumb = 2131493207;
    public static final int photo_thumb_check = 2131493208;
    public static final int photos = 2131493232;
    public static final int photos_grid = 2131493238;
    public static final int play = 2131493307;
    public static final int play_video = 2131492989;
    public static final int player_ctrl = 2131493302;
    public static final int plus = 2131493009;
    public static final int product = 2131493275;
    public static final int product_cost_amount = 2131493113;
    public static final int product_detail = 2131493213;
    public static final int product_id_input = 2131493005;
    public static final int product_image = 2131493140;
    public static final int product_license_level = 2131493217;
    public static final int product_name = 2131493108;
    public static final int product_num = 2131493216;
    public static final int product_price = 2131493180;
    public static final int product_quantity = 2131493008;
    public static final int product_sell_price = 2131493111;
    public static final int product_sheep_fee = 2131493112;
    public static final int product_sn = 2131493109;
    public static final int product_thumb = 2131493107;
    public static final int product_title_bar = 2131493219;
    public static final int product_total_price = 2131493181;
    public static final int profit = 2131493012;
    public static final int progress_circular = 2131492869;
    public static final int progress_horizontal = 2131492870;
    public static final int progressbar = 2131493212;
    public static final int publish_time = 2131493218;
    public static final int pull_icon = 2131493252;
    public static final int pullup_icon = 2131493072;
    public static final int purchases_price = 2131493157;
    public static final int push_alert = 2131493270;
    public static final int qq = 2131493242;
    public static final int qr_img = 2131493265;
    public static final int qr_intro = 2131493266;
    public static final int radio = 2131492922;
    public static final int radio_audit_fail = 2131493123;
    public static final int radio_finish = 2131493128;
    public static final int radio_order_list = 2131493086;
    public static final int radio_order_submit = 2131493085;
    public static final int radio_send_goods = 2131493125;
    public static final int radio_sign_fail = 2131493126;
    public static final int radio_today_gread = 2131493084;
    public static final int radio_virtual_depot = 2131493087;
    /**
     * The order-state radio ids wait_audit, audit_fail, wait_send_doods, send_goods, sign_fail,
     * wait_clear and finish currently run 2131493122 through 2131493128 in that order. The numbers
     * can shift when resources change, so stepping from one state to the next by adding 1 is not
     * reliable.
     */
    public static final int radio_wait_audit = 2131493122;
    public static final int radio_wait_clear = 2131493127;
    public static final int radio_wait_send_doods = 2131493124;
    public static final int range_price = 2131493010;
    public static final int receipt_info = 2131493172;
    public static final int recommend_price = 2131493233;
    public static final int refresh = 2131493088;
    public static final int refresh_view = 2131493058;
    public static final int refreshable_view = 2131492969;
    public static final int refreshing_icon = 2131493253;
    public static final int reply_bar = 2131492947;
    public static final int reply_list_content = 2131493049;
    public static final int reply_list_date = 2131493048;
    public static final int reply_list_name = 2131493046;
    public static final int reply_list_title = 2131493047;
    public static final int right_button = 2131492978;
    public static final int row_1 = 2131492958;
    public static final int row_2 = 2131492959;
    public static final int row_3 = 2131492960;
    public static final int row_addr = 2131493244;
    public static final int row_bank_name = 2131493246;
    public static final int row_bank_no = 2131493248;
    public static final int row_num = 2131493165;
    public static final int row_price = 2131493166;
    public static final int screen = 2131492895;
    public static final int scrollView = 2131492914;
    public static final int search_badge = 2131492932;
    public static final int search_bar = 2131492931;
    public static final int search_btn = 2131493137;
    public static final int search_button = 2131492933;
    public static final int search_cancle = 2131493134;
    public static final int search_close_btn = 2131492938;
    public static final int search_edit_frame = 2131492934;
    public static final int search_go_btn = 2131492940;
    public static final int search_mag_icon = 2131492935;
    public static final int search_plate = 2131492936;
    public static final int search_src_text = 2131492937;
    public static final int search_submit = 2131493135;
    public static final int search_text = 2131493133;
    public static final int search_view = 2131493132;
    public static final int search_voice_btn = 2131492941;
    public static final int seek_bar = 2131493304;
    public static final int select_dialog_listview = 2131492942;
    public static final int send_to_virtual_depot = 2131493013;
    public static final int send_virtual = 2131493014;
    public static final int sendto = 2131493171;
    public static final int sex_man = 2131493240;
    public static final int sex_woman = 2131493241;
    public static final int share_status = 2131493223;
    public static final int ship_address = 2131493019;
    public static final int ship_img = 2131493143;
    public static final int ship_list = 2131493323;
    public static final int ship_mobile = 2131493017;
    public static final int ship_note = 2131493195;
    public static final int ship_postcode = 2131493018;
    public static final int ship_status = 2131493118;
    public static final int ship_user_name = 2131493192;
    public static final int ship_user_phone = 2131493193;
    public static final int ship_username = 2131493016;
    public static final int ship_zipcode = 2131493194;
    public static final int shortcut = 2131492921;
    public static final int showCustom = 2131492879;
    public static final int showHome = 2131492880;
    public static final int showTitle = 2131492881;
    public static final int skip = 2131493306;
    public static final int sn = 2131493226;
    public static final int sold_count = 2131493227;
    public static final int split_action_bar = 2131492871;
    public static final int src_atop = 2131492896;
    public static final int src_in = 2131492897;
    public static final int src_over = 2131492898;
    public static final int start_man = 2131492990;
    public static final int state_iv = 2131493255;
    public static final int state_tv = 2131493254;
    public static final int status = 2131493317;
    public static final int status_bar_latest_event_content = 2131493096;
    public static final int submit = 2131493250;
    public static final int submit_area = 2131492939;
    public static final int submit_type_group = 2131493153;
    public static final int submit_type_offline = 2131493155;
    public static final int submit_type_online = 2131493154;
    public static final int subtitle = 2131492951;
    public static final int subtract = 2131493007;
    public static final int support = 2131492962;
    public static final int sure = 2131492953;
    public static final int swipe_virtual_depot = 2131493308;
    public static final int tabMode = 2131492875;
    public static final int teacher_name = 2131493203;
    public static final int teacher_team_num = 2131493204;
    public static final int team_item_img = 2131493282;
    public static final int team_item_income = 2131493285;
    public static final int team_item_name = 2131493283;
    public static final int team_item_num = 2131493284;
    public static final int team_num = 2131493199;
    public static final int team_record_img = 2131493286;
    public static final int team_record_income = 2131493291;
    public static final int team_record_name = 2131493287;
    public static final int team_record_product_name = 2131493289;
    public static final int team_record_product_num = 2131493290;
    public static final int team_record_time = 2131493288;
    public static final int text = 2131493103;
    public static final int text2 = 2131493101;
    public static final int textSpacerNoButtons = 2131492915;
    public static final int text_level = 2131493050;
    public static final int text_msg = 2131493292;
    public static final int text_product_count = 2131493312;
    public static final int text_product_name = 2131493314;
    public static final int text_product_sn = 2131493313;
    public static final int ticket = 2131493281;
    public static final int ticket_close = 2131493325;
    public static final int ticket_list_content = 2131493044;
    public static final int ticket_list_date = 2131493045;
    public static final int ticket_list_status = 2131493042;
    public static final int ticket_list_title = 2131493043;
    public static final int ticket_refresh = 2131492944;
    public static final int ticket_reply_btn = 2131492949;
    public static final int ticket_reply_content = 2131492948;
    public static final int ticket_submit = 2131493324;
    public static final int time = 2131493066;
    /**
     * One id value is shared by every layout that declares this name. findViewById returns the
     * first matching view in the subtree it searches. When two views under the same root are both
     * named title, only one of them can be reached with this id from that root.
     */
    public static final int title = 2131492908;
    public static final int title_template = 2131492911;
    public static final int title_text = 2131492950;
    public static final int topPanel = 2131492910;
    public static final int total_money = 2131493052;
    public static final int total_price = 2131493163;
    public static final int total_profit = 2131492994;
    public static final int total_time = 2131493305;
    public static final int up = 2131492872;
    public static final int url_intro = 2131493263;
    public static final int useLogo = 2131492882;
    public static final int user_address = 2131493003;
    public static final int user_balance = 2131493187;
    public static final int user_center = 2131493318;
    public static final int user_login = 2131493076;
    public static final int user_mobile = 2131493000;
    public static final int user_name = 2131492999;
    public static final int user_profit = 2131493114;
    public static final int user_qq = 2131493001;
    public static final int user_register = 2131493077;
    public static final int user_wechat = 2131493002;
    public static final int version_name = 2131492943;
    public static final int video_ctrl_bar = 2131493301;
    public static final int video_view = 2131493300;
    public static final int view_pager = 2131493209;
    public static final int view_pager_indicator = 2131493040;
    public static final int view_pager_item = 2131493211;
    public static final int visible_view = 2131493060;
    public static final int webView = 2131492955;
    public static final int web_agreement = 2131493259;
    public static final int web_view = 2131493070;
    public static final int web_view_video = 2131493316;
    public static final int wechat = 2131493243;
    public static final int withText = 2131492890;
    /**
     * wrap_content here is only an id and has no link to ViewGroup.LayoutParams.WRAP_CONTENT,
     * which is -2. It must not be used as a layout size.
     */
    public static final int wrap_content = 2131492893;
}
