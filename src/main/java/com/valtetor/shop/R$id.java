package com.valtetor.shop;

/**
 * Holds the view ID constants looked up with findViewById and used in layout references. Each
 * value is an Android resource ID laid out as 0xPPTTEEEE: package byte, type byte, then a 16-bit
 * entry index. Every constant here shares the prefix 0x7f0a, so they differ only in the entry
 * index. Each value must be unique within the class. Two names with the same number would resolve
 * to the same view.
 */
public final class R$id
{

    /**
     * This is entry index 0 of the 0x7f0a type, the lowest value in the class. Fields are ordered
     * by name, not by value, so the file order says nothing about numeric order.
     */
    public static final int AllPro = 0x7f0a0000;
    /**
     * The constants are static final ints initialised with literals, so they are compile-time
     * constants. The Java compiler copies the literal into every class that references them.
     * Changing a number here has no effect on classes that are already compiled until those
     * classes are rebuilt too.
     */
    public static final int Accordion = 0x7f0a006b;
    public static final int Background2Foreground = 0x7f0a006c;
    public static final int CubeIn = 0x7f0a006d;
    public static final int Default = 0x7f0a006e;
    public static final int DepthPage = 0x7f0a006f;
    /**
     * Worked example: 0x7f0a01c0 splits into package 0x7f, type 0x0a and entry 0x01c0, which is
     * 448 in decimal.
     */
    public static final int Emoji_GridView = 0x7f0a01c0;
    public static final int Fade = 0x7f0a0070;
    public static final int FlipHorizontal = 0x7f0a0071;
    public static final int FlipPage = 0x7f0a0072;
    public static final int Foreground2Background = 0x7f0a0073;
    public static final int RotateDown = 0x7f0a0074;
    public static final int RotateUp = 0x7f0a0075;
    /**
     * ShiMing (0x151) and ShiMingImg (0x150) are separate IDs. The image's index is the lower one,
     * so sorting by name does not follow sorting by value.
     */
    public static final int ShiMing = 0x7f0a0151;
    public static final int ShiMingImg = 0x7f0a0150;
    public static final int Stack = 0x7f0a0076;
    public static final int Tablet = 0x7f0a0077;
    public static final int ZoomIn = 0x7f0a0078;
    public static final int ZoomOut = 0x7f0a0079;
    public static final int ZoomOutSlide = 0x7f0a007a;
    public static final int about = 0x7f0a01d8;
    public static final int actionBarTabFour = 0x7f0a0255;
    public static final int actionBarTabFourTitle = 0x7f0a0257;
    public static final int actionBarTabIconFour = 0x7f0a0256;
    public static final int actionBarTabIconOne = 0x7f0a024d;
    public static final int actionBarTabIconThree = 0x7f0a0253;
    public static final int actionBarTabIconTwo = 0x7f0a0250;
    public static final int actionBarTabOne = 0x7f0a024c;
    public static final int actionBarTabOneTitle = 0x7f0a024e;
    public static final int actionBarTabThree = 0x7f0a0252;
    public static final int actionBarTabThreeTitle = 0x7f0a0254;
    public static final int actionBarTabTwo = 0x7f0a024f;
    public static final int actionBarTabTwoTitle = 0x7f0a0251;
    public static final int action_bar = 0x7f0a0091;
    public static final int action_bar_activity_content = 0x7f0a0001;
    public static final int action_bar_container = 0x7f0a0090;
    public static final int action_bar_root = 0x7f0a008c;
    public static final int action_bar_spinner = 0x7f0a0002;
    public static final int action_bar_subtitle = 0x7f0a007f;
    public static final int action_bar_title = 0x7f0a007e;
    public static final int action_context_bar = 0x7f0a0092;
    public static final int action_head_back = 0x7f0a00a0;
    public static final int action_head_back_image = 0x7f0a00a1;
    public static final int action_head_home = 0x7f0a00a3;
    public static final int action_head_home_image = 0x7f0a00a4;
    public static final int action_head_title = 0x7f0a00a2;
    public static final int action_menu_divider = 0x7f0a0003;
    public static final int action_menu_presenter = 0x7f0a0004;
    public static final int action_mode_bar = 0x7f0a008e;
    public static final int action_mode_bar_stub = 0x7f0a008d;
    public static final int action_mode_close_button = 0x7f0a0080;
    public static final int action_settings = 0x7f0a0259;
    public static final int actionbarLayout = 0x7f0a020f;
    public static final int actionbar_strb_parent = 0x7f0a009f;
    public static final int activity_chooser_view_content = 0x7f0a0081;
    public static final int adapter_my_item_icon = 0x7f0a0183;
    public static final int adapter_my_item_image = 0x7f0a0181;
    public static final int adapter_my_item_title = 0x7f0a0182;
    public static final int address = 0x7f0a0154;
    public static final int address_Item = 0x7f0a01a1;
    public static final int address_bottom = 0x7f0a01ca;
    public static final int address_detail = 0x7f0a01a5;
    public static final int address_range = 0x7f0a01a3;
    public static final int address_shop_info = 0x7f0a01a4;
    public static final int address_shop_name = 0x7f0a01a2;
    public static final int address_slogan = 0x7f0a01a6;
    public static final int advertisement_view_rl_vpi_container = 0x7f0a01f8;
    public static final int advertisement_view_tv_atlas_number = 0x7f0a01f7;
    public static final int advertisement_view_tv_billboard_msg = 0x7f0a01f6;
    public static final int advertisement_view_vp_page = 0x7f0a01f5;
    public static final int always = 0x7f0a0052;
    public static final int atDescTextView = 0x7f0a021b;
    public static final int atLayout = 0x7f0a0216;
    public static final int atTextView = 0x7f0a021a;
    public static final int backImageView = 0x7f0a021e;
    public static final int beginning = 0x7f0a0055;
    public static final int bmapView = 0x7f0a01cb;
    public static final int both = 0x7f0a005f;
    public static final int btn_add = 0x7f0a0238;
    public static final int btn_cancel = 0x7f0a01be;
    public static final int btn_dialog_cancel = 0x7f0a022d;
    public static final int btn_dialog_ok = 0x7f0a022c;
    public static final int btn_done = 0x7f0a01bf;
    public static final int btn_invite = 0x7f0a0232;
    public static final int btn_next = 0x7f0a0246;
    public static final int btn_search = 0x7f0a011d;
    public static final int btn_sounds = 0x7f0a023e;
    public static final int btn_submit = 0x7f0a0240;
    public static final int cancel_button = 0x7f0a01b6;
    public static final int changing = 0x7f0a0053;
    public static final int check_code = 0x7f0a010d;
    public static final int checkbox = 0x7f0a0089;
    public static final int checkedImageView = 0x7f0a0223;
    public static final int city = 0x7f0a0153;
    public static final int clContact = 0x7f0a0233;
    public static final int clCountry = 0x7f0a0239;
    public static final int closeImageView = 0x7f0a0213;
    public static final int coll_shop_view = 0x7f0a0134;
    public static final int collapseActionView = 0x7f0a0058;
    public static final int collect_num = 0x7f0a00e2;
    public static final int comment_btn = 0x7f0a015a;
    public static final int comment_context = 0x7f0a0159;
    public static final int comment_label = 0x7f0a00e5;
    public static final int comment_num = 0x7f0a00e6;
    public static final int comment_one = 0x7f0a00d5;
    public static final int comment_three = 0x7f0a00dd;
    public static final int comment_time = 0x7f0a01a0;
    public static final int comment_two = 0x7f0a00d9;
    public static final int comment_user_img = 0x7f0a019e;
    public static final int comment_user_img1 = 0x7f0a00d6;
    public static final int comment_user_img2 = 0x7f0a00da;
    public static final int comment_user_img3 = 0x7f0a00de;
    public static final int comment_user_name = 0x7f0a019f;
    public static final int comment_user_name1 = 0x7f0a00d7;
    public static final int comment_user_name2 = 0x7f0a00db;
    public static final int comment_user_name3 = 0x7f0a00df;
    public static final int confirm_button = 0x7f0a01b7;
    public static final int content_text = 0x7f0a01b5;
    public static final int cover_type_name = 0x7f0a01ba;
    public static final int cover_type_row = 0x7f0a01b9;
    public static final int crop_image = 0x7f0a01bd;
    public static final int custom_image = 0x7f0a01aa;
    public static final int daimajia_indicator_wrapper = 0x7f0a01f0;
    public static final int daimajia_slider_image = 0x7f0a020a;
    public static final int daimajia_slider_viewpager = 0x7f0a0224;
    public static final int decor_content_parent = 0x7f0a008f;
    public static final int default_activity_button = 0x7f0a0084;
    public static final int default_bottom_left_indicator = 0x7f0a0227;
    public static final int default_bottom_right_indicator = 0x7f0a0226;
    public static final int default_center_bottom_indicator = 0x7f0a0225;
    public static final int default_center_top_indicator = 0x7f0a0228;
    public static final int default_center_top_left_indicator = 0x7f0a022a;
    public static final int default_center_top_right_indicator = 0x7f0a0229;
    public static final int description = 0x7f0a020d;
    public static final int description_layout = 0x7f0a020c;
    public static final int dialog = 0x7f0a007b;
    /**
     * From disableHome through useLogo, the entries run without a gap from 0x4b to 0x51. Nearby
     * groups also use contiguous indexes, such as listMode, normal and tabMode at 0x48 to 0x4a,
     * and x, y and z at 0x68 to 0x6a.
     */
    public static final int disableHome = 0x7f0a004b;
    public static final int homeAsUp = 0x7f0a004c;
    public static final int none = 0x7f0a004d;
    public static final int showCustom = 0x7f0a004e;
    public static final int showHome = 0x7f0a004f;
    public static final int showTitle = 0x7f0a0050;
    public static final int useLogo = 0x7f0a0051;
    public static final int disabled = 0x7f0a0060;
    public static final int divider = 0x7f0a0214;
    public static final int done_cancel_bar = 0x7f0a01bc;
    public static final int down_pb = 0x7f0a010f;
    public static final int dropdown = 0x7f0a007c;
    public static final int dynaic_list_activity_item = 0x7f0a015f;
    public static final int dynamic_activity_image = 0x7f0a0160;
    public static final int dynamic_head = 0x7f0a01cc;
    public static final int dynamic_item_address = 0x7f0a016d;
    public static final int dynamic_item_address_icon = 0x7f0a016e;
    public static final int dynamic_item_address_title = 0x7f0a016f;
    public static final int dynamic_item_collect_btn = 0x7f0a0166;
    public static final int dynamic_item_collect_icon = 0x7f0a0174;
    public static final int dynamic_item_count = 0x7f0a016b;
    public static final int dynamic_item_good_btn = 0x7f0a0173;
    public static final int dynamic_item_good_title = 0x7f0a0175;
    public static final int dynamic_item_icon = 0x7f0a0164;
    public static final int dynamic_item_icon_title = 0x7f0a0165;
    public static final int dynamic_item_image = 0x7f0a0168;
    public static final int dynamic_item_intro_title = 0x7f0a0167;
    public static final int dynamic_item_news_price = 0x7f0a0169;
    public static final int dynamic_item_old_price_price = 0x7f0a016a;
    public static final int dynamic_item_one = 0x7f0a0162;
    public static final int dynamic_item_share = 0x7f0a0170;
    public static final int dynamic_item_share_icon = 0x7f0a0171;
    public static final int dynamic_item_share_title = 0x7f0a0172;
    public static final int dynamic_item_three = 0x7f0a016c;
    public static final int dynamic_list_activity_item = 0x7f0a0176;
    public static final int dynamic_list_pro_item = 0x7f0a0161;
    public static final int dynamic_pb_loadingbar = 0x7f0a0158;
    public static final int dynamic_refresh_list_plv = 0x7f0a00af;
    public static final int dynamic_shop_logo_view = 0x7f0a0163;
    public static final int edit_query = 0x7f0a0093;
    public static final int emojicon_icon = 0x7f0a01c1;
    public static final int emojis_backspace = 0x7f0a01c9;
    public static final int emojis_pager = 0x7f0a01c3;
    public static final int emojis_tab = 0x7f0a01c2;
    /**
     * The five emoji tab IDs run in order from 0x1c4 to 0x1c8, one per tab, matching the numeric
     * prefix in each name. They sit directly after emojis_pager (0x1c3) and before
     * emojis_backspace (0x1c9).
     */
    public static final int emojis_tab_0_people = 0x7f0a01c4;
    public static final int emojis_tab_1_nature = 0x7f0a01c5;
    public static final int emojis_tab_2_objects = 0x7f0a01c6;
    public static final int emojis_tab_3_cars = 0x7f0a01c7;
    public static final int emojis_tab_4_punctuation = 0x7f0a01c8;
    public static final int end = 0x7f0a0056;
    public static final int end_title = 0x7f0a00a9;
    public static final int error_button_layout = 0x7f0a015c;
    public static final int error_frame = 0x7f0a01ab;
    public static final int error_jump = 0x7f0a015e;
    public static final int error_reload = 0x7f0a015d;
    public static final int error_x = 0x7f0a01ac;
    public static final int et_put_identify = 0x7f0a023c;
    public static final int et_write_phone = 0x7f0a0245;
    public static final int ewmqqqun = 0x7f0a00ab;
    public static final int exit = 0x7f0a0005;
    public static final int expand_activities_button = 0x7f0a0082;
    public static final int expanded_menu = 0x7f0a0088;
    public static final int fl_inner = 0x7f0a0205;
    public static final int flip = 0x7f0a0066;
    public static final int fragment_billboard_iv = 0x7f0a01cd;
    public static final int fragment_billboard_iv_loading_tip = 0x7f0a01ce;
    public static final int fragment_refresh_list_pb_loadingbar = 0x7f0a01e4;
    public static final int fragment_refresh_list_plv = 0x7f0a01e3;
    public static final int fragment_simple_list_head = 0x7f0a01cf;
    public static final int fragment_simple_list_lv = 0x7f0a01d1;
    public static final int fragment_simple_list_pb_loadingbar = 0x7f0a01d2;
    public static final int fragment_simple_list_title = 0x7f0a01d0;
    public static final int give_good_btn = 0x7f0a00be;
    public static final int give_good_img = 0x7f0a00bf;
    public static final int give_good_text = 0x7f0a00c0;
    public static final int good_freame_layout = 0x7f0a00c3;
    public static final int good_label = 0x7f0a00e3;
    public static final int good_num = 0x7f0a00e4;
    public static final int good_pb_loadingbar = 0x7f0a00b0;
    public static final int good_user_head = 0x7f0a01ed;
    public static final int good_user_nick = 0x7f0a01ee;
    public static final int good_user_num = 0x7f0a00c2;
    public static final int good_user_signature = 0x7f0a01ef;
    public static final int good_view = 0x7f0a00c4;
    /**
     * gridView (0x220) and gridview (0x006) differ only in case. Java names are case-sensitive, so
     * these are two unrelated IDs. Swapping one for the other compiles without error but targets a
     * different view.
     */
    public static final int gridView = 0x7f0a0220;
    public static final int gridview = 0x7f0a0006;
    public static final int hScrollView = 0x7f0a0218;
    public static final int history_key = 0x7f0a018c;
    public static final int history_view = 0x7f0a0117;
    public static final int home = 0x7f0a0007;
    public static final int home_renzheng = 0x7f0a0129;
    public static final int icon = 0x7f0a0086;
    public static final int ifRoom = 0x7f0a0059;
    public static final int image = 0x7f0a0083;
    public static final int imageRemoveBtn = 0x7f0a021d;
    public static final int imageView = 0x7f0a021c;
    public static final int imagesLinearLayout = 0x7f0a0219;
    public static final int info_num = 0x7f0a00e1;
    public static final int info_one_image = 0x7f0a0144;
    public static final int info_one_price = 0x7f0a0145;
    public static final int info_three_image = 0x7f0a0148;
    public static final int info_three_price = 0x7f0a0149;
    public static final int info_two_image = 0x7f0a0146;
    public static final int info_two_price = 0x7f0a0147;
    public static final int inner_gridview_bar = 0x7f0a01d3;
    public static final int inner_gridview_content = 0x7f0a01d4;
    public static final int invisible = 0x7f0a005b;
    public static final int ivSearch = 0x7f0a0248;
    public static final int iv_clear = 0x7f0a023d;
    public static final int iv_contact = 0x7f0a0235;
    public static final int iv_contact_icon = 0x7f0a022e;
    public static final int label_one = 0x7f0a00ce;
    public static final int label_one_img = 0x7f0a00cd;
    public static final int label_three = 0x7f0a00d2;
    public static final int label_three_img = 0x7f0a00d1;
    public static final int label_two = 0x7f0a00d0;
    public static final int label_two_img = 0x7f0a00cf;
    public static final int label_view = 0x7f0a00cc;
    public static final int layout_adv_style_pointer_rl_vpi_container = 0x7f0a01f2;
    public static final int layout_adv_style_pointer_vp_page = 0x7f0a00fe;
    public static final int layout_adv_style_small_index_tv_atlas_number = 0x7f0a01f4;
    public static final int layout_adv_style_small_index_vp_page = 0x7f0a01f3;
    public static final int layout_order_textview_iv_arrow_down = 0x7f0a01fb;
    public static final int layout_order_textview_iv_arrow_up = 0x7f0a01fa;
    public static final int layout_order_textview_tv = 0x7f0a01f9;
    public static final int linearLayout = 0x7f0a00aa;
    public static final int listMode = 0x7f0a0048;
    public static final int list_item = 0x7f0a0085;
    public static final int list_item_text = 0x7f0a01f1;
    public static final int llSearch = 0x7f0a0249;
    public static final int llTitle = 0x7f0a0200;
    public static final int ll_back = 0x7f0a0247;
    public static final int loading = 0x7f0a01a9;
    public static final int loading_bar = 0x7f0a020b;
    public static final int loading_text = 0x7f0a015b;
    public static final int local_item_address_icon = 0x7f0a0179;
    public static final int local_item_address_title = 0x7f0a017a;
    public static final int local_item_icon = 0x7f0a017f;
    public static final int local_item_image = 0x7f0a017e;
    public static final int local_item_intro = 0x7f0a0177;
    public static final int local_item_intro_child = 0x7f0a0178;
    public static final int local_item_intro_title = 0x7f0a017d;
    public static final int local_item_name = 0x7f0a0180;
    public static final int local_item_time_icon = 0x7f0a017b;
    public static final int local_item_time_title = 0x7f0a017c;
    public static final int logoImageView = 0x7f0a0221;
    public static final int logo_forget_reg = 0x7f0a00b5;
    public static final int logo_headbar = 0x7f0a00b1;
    public static final int logo_ok = 0x7f0a00b4;
    public static final int logo_other = 0x7f0a00b6;
    public static final int logo_pwd_input = 0x7f0a00b3;
    public static final int logo_qq = 0x7f0a00b9;
    public static final int logo_username_input = 0x7f0a00b2;
    public static final int logo_weibo = 0x7f0a00b7;
    public static final int logo_weixin = 0x7f0a00b8;
    public static final int mainActionBottomBar = 0x7f0a00ba;
    public static final int mainActionContent = 0x7f0a00bb;
    public static final int mainRelLayout = 0x7f0a0210;
    public static final int manualOnly = 0x7f0a0061;
    public static final int mask_left = 0x7f0a01af;
    public static final int mask_right = 0x7f0a01ae;
    public static final int middle = 0x7f0a0057;
    public static final int mobile = 0x7f0a0152;
    public static final int more = 0x7f0a00c1;
    /**
     * From my_account_saveNickName at 0x008 onward, the my_ and pm_ entries mostly take
     * consecutive low indexes. The run has gaps, such as my_heard_name at 0x02b and
     * my_heard_update at 0x02c, so the indexes cannot be worked out from neighbouring names.
     */
    public static final int my_account_saveNickName = 0x7f0a0008;
    public static final int my_account_saveNickNameText = 0x7f0a0009;
    public static final int my_account_updateNickName = 0x7f0a000a;
    public static final int my_account_updateSignature = 0x7f0a000b;
    public static final int my_checkImage_checkImg = 0x7f0a000c;
    public static final int my_covertype_list = 0x7f0a000d;
    public static final int my_empty_layout = 0x7f0a002a;
    public static final int my_grid_feedback = 0x7f0a000e;
    public static final int my_grid_feedbackContact = 0x7f0a000f;
    public static final int my_grid_feedbackSub = 0x7f0a0010;
    public static final int my_grid_feedbackText = 0x7f0a0011;
    public static final int my_grid_heard_image = 0x7f0a0012;
    public static final int my_grid_heard_name = 0x7f0a0013;
    public static final int my_grid_heard_price = 0x7f0a0014;
    public static final int my_heard_image = 0x7f0a0015;
    public static final int my_heard_login = 0x7f0a0016;
    public static final int my_heard_name = 0x7f0a002b;
    public static final int my_heard_out = 0x7f0a0017;
    public static final int my_heard_reg = 0x7f0a0018;
    public static final int my_heard_update = 0x7f0a002c;
    public static final int my_in_layout = 0x7f0a0019;
    public static final int my_love_pro_grid = 0x7f0a001a;
    public static final int my_love_shop_grid = 0x7f0a001b;
    public static final int my_out_layout = 0x7f0a001c;
    public static final int my_pro_collect_line = 0x7f0a001d;
    public static final int my_pro_collect_text = 0x7f0a001e;
    public static final int my_shop_collect_line = 0x7f0a001f;
    public static final int my_shop_collect_text = 0x7f0a0020;
    public static final int my_signature_saveSignature = 0x7f0a0021;
    public static final int my_signature_saveSignatureText = 0x7f0a0022;
    public static final int my_signer = 0x7f0a0023;
    public static final int nameTextView = 0x7f0a0222;
    public static final int never = 0x7f0a0054;
    public static final int nick_name = 0x7f0a014f;
    public static final int no_search_view = 0x7f0a0121;
    public static final int normal = 0x7f0a0049;
    public static final int okImageView = 0x7f0a021f;
    public static final int oval = 0x7f0a005d;
    public static final int parent_scroll_line = 0x7f0a00bc;
    public static final int pm_detail = 0x7f0a002d;
    public static final int pm_dimen_name = 0x7f0a002e;
    public static final int pm_head_img = 0x7f0a002f;
    public static final int pm_list_image = 0x7f0a0030;
    public static final int pm_list_name = 0x7f0a0031;
    public static final int pm_list_view = 0x7f0a0032;
    public static final int pm_notice = 0x7f0a0033;
    public static final int pm_rule = 0x7f0a0034;
    public static final int pm_share_layout = 0x7f0a0035;
    public static final int pm_shop_address = 0x7f0a0036;
    public static final int pm_shop_name = 0x7f0a0037;
    public static final int pm_shop_phone_layout = 0x7f0a0038;
    public static final int pm_title = 0x7f0a0039;
    public static final int pm_title_short = 0x7f0a003a;
    public static final int pro_image_view = 0x7f0a00ed;
    public static final int pro_img = 0x7f0a0185;
    public static final int pro_item_icon = 0x7f0a0186;
    public static final int pro_item_intro = 0x7f0a0184;
    public static final int pro_item_intro_child = 0x7f0a0188;
    public static final int pro_item_money = 0x7f0a0189;
    public static final int pro_item_time_title = 0x7f0a018b;
    public static final int pro_name = 0x7f0a0187;
    public static final int pro_number = 0x7f0a01bb;
    public static final int pro_sale_price = 0x7f0a018a;
    public static final int product_attr = 0x7f0a00d3;
    public static final int product_collect = 0x7f0a00c5;
    public static final int product_collect_image = 0x7f0a00c6;
    public static final int product_collect_title = 0x7f0a00c7;
    public static final int product_comments = 0x7f0a00d4;
    public static final int product_comments_one = 0x7f0a00d8;
    public static final int product_comments_three = 0x7f0a00e0;
    public static final int product_comments_two = 0x7f0a00dc;
    public static final int product_context = 0x7f0a01fd;
    public static final int product_detail_fragment_img = 0x7f0a01e2;
    public static final int product_detail_fragment_name = 0x7f0a01de;
    public static final int product_detail_fragment_number = 0x7f0a01df;
    public static final int product_detail_fragment_size = 0x7f0a01e1;
    public static final int product_detail_fragment_texture = 0x7f0a01e0;
    public static final int product_detail_scroll = 0x7f0a01b8;
    public static final int product_detail_scroll_top = 0x7f0a00ee;
    public static final int product_detail_shop = 0x7f0a00f0;
    public static final int product_detail_type = 0x7f0a00ef;
    public static final int product_head = 0x7f0a00f1;
    public static final int product_head_back = 0x7f0a00f2;
    public static final int product_head_back_image = 0x7f0a00f3;
    public static final int product_head_home = 0x7f0a00f4;
    public static final int product_head_home_image = 0x7f0a00f5;
    /**
     * Each product image tab uses a tab, a title and a line ID. The numbers are not spaced evenly:
     * tab one's line (0x0f7) comes after its title (0x0ec), while tabs two and three take three
     * consecutive indexes each, 0x0f8 to 0x0fa and 0x0fb to 0x0fd.
     */
    public static final int product_img_tab_one = 0x7f0a00eb;
    public static final int product_img_tab_one_line = 0x7f0a00f7;
    public static final int product_img_tab_one_title = 0x7f0a00ec;
    public static final int product_img_tab_three = 0x7f0a00fb;
    public static final int product_img_tab_three_line = 0x7f0a00fd;
    public static final int product_img_tab_three_title = 0x7f0a00fc;
    public static final int product_img_tab_two = 0x7f0a00f8;
    public static final int product_img_tab_two_line = 0x7f0a00fa;
    public static final int product_img_tab_two_title = 0x7f0a00f9;
    public static final int product_item_mark = 0x7f0a00ea;
    public static final int product_item_name = 0x7f0a00e9;
    public static final int product_name = 0x7f0a00c8;
    public static final int product_news_price = 0x7f0a00ca;
    public static final int product_old_price = 0x7f0a00cb;
    public static final int product_price = 0x7f0a00c9;
    public static final int progressWheel = 0x7f0a01b3;
    public static final int progress_circular = 0x7f0a0024;
    public static final int progress_dialog = 0x7f0a01b2;
    public static final int progress_horizontal = 0x7f0a0025;
    public static final int pullDownFromTop = 0x7f0a0062;
    public static final int pullFromEnd = 0x7f0a0063;
    public static final int pullFromStart = 0x7f0a0064;
    public static final int pullUpFromBottom = 0x7f0a0065;
    public static final int pull_to_refresh_image = 0x7f0a0206;
    public static final int pull_to_refresh_progress = 0x7f0a0207;
    public static final int pull_to_refresh_sub_text = 0x7f0a0209;
    public static final int pull_to_refresh_text = 0x7f0a0208;
    public static final int radio = 0x7f0a008b;
    public static final int rect = 0x7f0a005e;
    public static final int refresh_bar = 0x7f0a01d7;
    public static final int refresh_container = 0x7f0a01d6;
    public static final int refresh_scrollview = 0x7f0a01d5;
    public static final int reg_headbar = 0x7f0a00ff;
    public static final int reg_ok = 0x7f0a0104;
    public static final int reg_pwd_input = 0x7f0a0101;
    public static final int reg_username_input = 0x7f0a0100;
    public static final int reg_verification = 0x7f0a0102;
    public static final int reg_verification_input = 0x7f0a0103;
    public static final int result_img = 0x7f0a0198;
    public static final int rl_country = 0x7f0a0242;
    public static final int rl_lv_item_bg = 0x7f0a0234;
    public static final int rotate = 0x7f0a0067;
    public static final int scrollview = 0x7f0a0026;
    public static final int search_badge = 0x7f0a0095;
    public static final int search_bar = 0x7f0a0094;
    public static final int search_box = 0x7f0a011e;
    public static final int search_btn = 0x7f0a0115;
    public static final int search_button = 0x7f0a0096;
    public static final int search_close_btn = 0x7f0a009b;
    public static final int search_commit_btn = 0x7f0a01e7;
    public static final int search_content_view = 0x7f0a0111;
    public static final int search_context = 0x7f0a0116;
    public static final int search_edit_frame = 0x7f0a0097;
    public static final int search_go_btn = 0x7f0a009d;
    public static final int search_goto_shop = 0x7f0a0196;
    public static final int search_head = 0x7f0a0110;
    public static final int search_head_home = 0x7f0a01e8;
    public static final int search_head_home_icon = 0x7f0a01e9;
    public static final int search_head_home_title = 0x7f0a01ea;
    public static final int search_head_view = 0x7f0a011c;
    public static final int search_input = 0x7f0a01e6;
    public static final int search_item_img = 0x7f0a00e7;
    public static final int search_item_mark = 0x7f0a018e;
    public static final int search_item_name = 0x7f0a018d;
    public static final int search_item_route = 0x7f0a0193;
    public static final int search_item_route_icon = 0x7f0a01a7;
    public static final int search_item_route_title = 0x7f0a01a8;
    public static final int search_item_shop = 0x7f0a0197;
    public static final int search_item_tel = 0x7f0a0195;
    public static final int search_list = 0x7f0a0118;
    public static final int search_ll_filter_bar = 0x7f0a01da;
    public static final int search_loadingbar = 0x7f0a011b;
    public static final int search_mag_icon = 0x7f0a0098;
    public static final int search_main_content = 0x7f0a01eb;
    public static final int search_one = 0x7f0a0199;
    public static final int search_otv_focus = 0x7f0a01dc;
    public static final int search_otv_price = 0x7f0a01dd;
    public static final int search_otv_time = 0x7f0a01db;
    public static final int search_pb_loadingbar = 0x7f0a0120;
    public static final int search_plate = 0x7f0a0099;
    public static final int search_psv_page = 0x7f0a01e5;
    public static final int search_refresh_list_plv = 0x7f0a011f;
    public static final int search_shop_mobile = 0x7f0a0194;
    public static final int search_shop_range = 0x7f0a018f;
    public static final int search_shop_slogan = 0x7f0a0191;
    public static final int search_show_way = 0x7f0a0192;
    public static final int search_src_text = 0x7f0a009a;
    public static final int search_table_address = 0x7f0a0190;
    public static final int search_two = 0x7f0a019a;
    public static final int search_type_btn = 0x7f0a0113;
    public static final int search_voice_btn = 0x7f0a009e;
    public static final int seller = 0x7f0a01d9;
    public static final int set_bind_qq = 0x7f0a003b;
    public static final int set_bind_qq_layout = 0x7f0a003c;
    public static final int set_bind_qq_text = 0x7f0a003d;
    public static final int set_bind_sina = 0x7f0a003e;
    public static final int set_bind_sina_layout = 0x7f0a003f;
    public static final int set_bind_sina_text = 0x7f0a0040;
    public static final int set_bind_weixin = 0x7f0a0041;
    public static final int set_bind_weixin_layout = 0x7f0a0042;
    public static final int set_bind_weixin_text = 0x7f0a0043;
    public static final int set_head_img = 0x7f0a0044;
    public static final int set_head_name = 0x7f0a0045;
    public static final int set_head_slogan = 0x7f0a0046;
    public static final int set_head_view = 0x7f0a0047;
    public static final int share_btn = 0x7f0a00ae;
    public static final int shop_activity_layout = 0x7f0a0132;
    public static final int shop_activity_num = 0x7f0a0133;
    public static final int shop_address_map = 0x7f0a00ad;
    public static final int shop_background = 0x7f0a014b;
    public static final int shop_collect_num = 0x7f0a0135;
    public static final int shop_create_time = 0x7f0a0156;
    public static final int shop_hot_num = 0x7f0a0131;
    public static final int shop_hot_view = 0x7f0a0130;
    public static final int shop_items = 0x7f0a014e;
    public static final int shop_logo = 0x7f0a014c;
    public static final int shop_main__intro_img = 0x7f0a012c;
    public static final int shop_main_background = 0x7f0a0127;
    public static final int shop_main_ban_collect = 0x7f0a0137;
    public static final int shop_main_ban_collect_content = 0x7f0a0136;
    public static final int shop_main_ban_collect_line = 0x7f0a0138;
    /**
     * shop_main_ban_content (0x258) is far from the other shop_main_ban_ IDs (0x136 to 0x13b).
     * Names that share a prefix do not promise nearby values.
     */
    public static final int shop_main_ban_content = 0x7f0a0258;
    public static final int shop_main_ban_sell = 0x7f0a013a;
    public static final int shop_main_ban_sell_content = 0x7f0a0139;
    public static final int shop_main_ban_sell_line = 0x7f0a013b;
    public static final int shop_main_collect_btn = 0x7f0a012d;
    public static final int shop_main_head = 0x7f0a00a5;
    public static final int shop_main_head_back = 0x7f0a00a6;
    public static final int shop_main_head_back_image = 0x7f0a00a7;
    public static final int shop_main_head_home = 0x7f0a00ac;
    public static final int shop_main_head_home_image = 0x7f0a00f6;
    public static final int shop_main_img = 0x7f0a0128;
    public static final int shop_main_innergridview = 0x7f0a014a;
    public static final int shop_main_item_image = 0x7f0a019b;
    public static final int shop_main_item_intro_title = 0x7f0a019c;
    public static final int shop_main_name = 0x7f0a012a;
    public static final int shop_main_scrollview = 0x7f0a0126;
    public static final int shop_main_search_box = 0x7f0a00a8;
    public static final int shop_main_tel_btn = 0x7f0a0125;
    public static final int shop_main_three_collect_content = 0x7f0a013c;
    public static final int shop_main_three_sell_content = 0x7f0a0143;
    public static final int shop_main_view = 0x7f0a0122;
    public static final int shop_msg_btn = 0x7f0a0124;
    public static final int shop_name = 0x7f0a014d;
    public static final int shop_pro_num = 0x7f0a012f;
    public static final int shop_renzheng = 0x7f0a00e8;
    public static final int shop_search_commit = 0x7f0a0112;
    public static final int shop_slogan = 0x7f0a012b;
    public static final int shop_top_one_image = 0x7f0a013d;
    public static final int shop_top_one_sale_price = 0x7f0a013e;
    public static final int shop_top_three_image = 0x7f0a0141;
    public static final int shop_top_three_sale_price = 0x7f0a0142;
    public static final int shop_top_two_image = 0x7f0a013f;
    public static final int shop_top_two_sale_price = 0x7f0a0140;
    public static final int shop_type = 0x7f0a0155;
    public static final int shortcut = 0x7f0a008a;
    public static final int show_cover_type_list = 0x7f0a0123;
    public static final int show_img = 0x7f0a020e;
    public static final int show_msg = 0x7f0a0119;
    public static final int show_pro_list = 0x7f0a012e;
    public static final int show_text = 0x7f0a011a;
    public static final int slider = 0x7f0a00bd;
    public static final int slogan = 0x7f0a0157;
    public static final int sourech_view = 0x7f0a0114;
    public static final int split_action_bar = 0x7f0a0027;
    public static final int submit_area = 0x7f0a009c;
    public static final int success_frame = 0x7f0a01ad;
    public static final int success_tick = 0x7f0a01b0;
    public static final int tabMode = 0x7f0a004a;
    public static final int tab_one_view = 0x7f0a0204;
    public static final int textCounterTextView = 0x7f0a0217;
    public static final int textEditText = 0x7f0a0215;
    public static final int three_content_one_price = 0x7f0a019d;
    public static final int three_content_three_price = 0x7f0a01ff;
    public static final int three_content_two_price = 0x7f0a01fe;
    public static final int title = 0x7f0a0087;
    public static final int titleEditText = 0x7f0a0212;
    public static final int titleLayout = 0x7f0a0211;
    public static final int title_text = 0x7f0a01b4;
    public static final int tv = 0x7f0a010e;
    public static final int tvJson = 0x7f0a0201;
    public static final int tv_contact = 0x7f0a0237;
    public static final int tv_contact_name = 0x7f0a022f;
    public static final int tv_contact_phones = 0x7f0a0230;
    public static final int tv_country = 0x7f0a0243;
    public static final int tv_country_num = 0x7f0a0244;
    public static final int tv_dialog_hint = 0x7f0a022b;
    public static final int tv_dialog_title = 0x7f0a024a;
    public static final int tv_identify_notify = 0x7f0a023a;
    public static final int tv_invite_hint = 0x7f0a0231;
    public static final int tv_name = 0x7f0a0236;
    public static final int tv_phone = 0x7f0a023b;
    public static final int tv_title = 0x7f0a0241;
    public static final int tv_unreceive_identify = 0x7f0a023f;
    public static final int underConstruacteTitle = 0x7f0a01ec;
    public static final int up = 0x7f0a0028;
    public static final int update_progress = 0x7f0a024b;
    public static final int user_head_img = 0x7f0a01fc;
    public static final int verification_btn = 0x7f0a0108;
    public static final int verification_headbar = 0x7f0a0105;
    public static final int verification_hint = 0x7f0a0106;
    public static final int verification_icon = 0x7f0a0107;
    public static final int verification_icon_title = 0x7f0a0109;
    public static final int verification_image = 0x7f0a010c;
    public static final int verification_input = 0x7f0a010a;
    public static final int verification_ok = 0x7f0a010b;
    public static final int visible = 0x7f0a005c;
    public static final int warning_frame = 0x7f0a01b1;
    public static final int webview = 0x7f0a0029;
    public static final int withText = 0x7f0a005a;
    public static final int wrap_content = 0x7f0a007d;
    public static final int x = 0x7f0a0068;
    public static final int y = 0x7f0a0069;
    /**
     * z holds 0x7f0a006a, which does not touch the 0x7f0a0259 used by action_settings. The highest
     * entry index in the class is 0x259, which is 601 in decimal.
     */
    public static final int z = 0x7f0a006a;

    /**
     * The class only holds static constants, so an instance has no state. The constructor is empty
     * and nothing here needs to create one.
     */
    public R$id()
    {
    }
}
