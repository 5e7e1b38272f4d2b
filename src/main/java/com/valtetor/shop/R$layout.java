package com.valtetor.shop;

/**
 * Layout resource IDs for LayoutInflater.inflate or setContentView, with type byte 0x03. The type
 * byte keeps these apart from other kinds of resource with the same index. For example, 0x7f030000
 * and 0x7f090000 are both index zero.
 */
public final class R$layout {
    /**
     * Every kind of ID is a plain int, so the compiler will accept a dimen or menu ID where a
     * layout is expected. The mistake only shows up when the resource is loaded at run time.
     */
    public static final int abc_action_bar_title_item=0x7f030000;
    /**
     * Entries follow name order with consecutive indices. Adding or renaming a layout can change
     * the number of every layout that sorts after it. Always refer to layouts by field name, and
     * never store or compare the raw numbers.
     */
    public static final int abc_action_bar_up_container=0x7f030001;
    public static final int abc_action_bar_view_list_nav_layout=0x7f030002;
    public static final int abc_action_menu_item_layout=0x7f030003;
    public static final int abc_action_menu_layout=0x7f030004;
    public static final int abc_action_mode_bar=0x7f030005;
    public static final int abc_action_mode_close_item_material=0x7f030006;
    public static final int abc_activity_chooser_view=0x7f030007;
    public static final int abc_activity_chooser_view_list_item=0x7f030008;
    public static final int abc_expanded_menu_layout=0x7f030009;
    public static final int abc_list_menu_item_checkbox=0x7f03000a;
    public static final int abc_list_menu_item_icon=0x7f03000b;
    public static final int abc_list_menu_item_layout=0x7f03000c;
    public static final int abc_list_menu_item_radio=0x7f03000d;
    public static final int abc_popup_menu_item_layout=0x7f03000e;
    public static final int abc_screen_content_include=0x7f03000f;
    public static final int abc_screen_simple=0x7f030010;
    public static final int abc_screen_simple_overlay_action_mode=0x7f030011;
    public static final int abc_screen_toolbar=0x7f030012;
    public static final int abc_search_dropdown_item_icons_2line=0x7f030013;
    public static final int abc_search_view=0x7f030014;
    public static final int abc_simple_dropdown_hint=0x7f030015;
    /**
     * The underscore decides the order here. "actionbar_" sorts before "activity_" because 'o'
     * comes before 'v', so this entry sits between the abc_ and activity_ groups.
     */
    public static final int actionbar_simple_title_with_btn=0x7f030016;
    public static final int activity_about=0x7f030017;
    public static final int activity_account_set=0x7f030018;
    public static final int activity_baidu_map_address=0x7f030019;
    public static final int activity_check_image=0x7f03001a;
    public static final int activity_cover_type=0x7f03001b;
    public static final int activity_feedback=0x7f03001c;
    public static final int activity_good_user_list=0x7f03001d;
    public static final int activity_logo=0x7f03001e;
    public static final int activity_main=0x7f03001f;
    public static final int activity_product_detail=0x7f030020;
    public static final int activity_product_image_detail=0x7f030021;
    public static final int activity_promotion_detail=0x7f030022;
    public static final int activity_promotion_list=0x7f030023;
    public static final int activity_reg=0x7f030024;
    public static final int activity_reg_mobile=0x7f030025;
    public static final int activity_reg_verification=0x7f030026;
    public static final int activity_sale_version=0x7f030027;
    public static final int activity_search=0x7f030028;
    public static final int activity_shop_index_search=0x7f030029;
    public static final int activity_shop_main=0x7f03002a;
    public static final int activity_shop_msg=0x7f03002b;
    public static final int activity_signature=0x7f03002c;
    public static final int activity_upda_nick_name=0x7f03002d;
    public static final int activity_user_comment_list=0x7f03002e;
    public static final int activity_welcome=0x7f03002f;
    public static final int adapter_dynamic_activity=0x7f030030;
    public static final int adapter_dynamic_item=0x7f030031;
    public static final int adapter_local_item=0x7f030032;
    public static final int adapter_my_item=0x7f030033;
    public static final int adapter_pro_item=0x7f030034;
    public static final int adapter_search_history_item=0x7f030035;
    public static final int adapter_search_item=0x7f030036;
    public static final int adapter_search_result_item=0x7f030037;
    public static final int adapter_shop_main_item=0x7f030038;
    public static final int adapter_user_comment_item=0x7f030039;
    public static final int address_item=0x7f03003a;
    public static final int alert_dialog=0x7f03003b;
    public static final int cover_type_item=0x7f03003c;
    /**
     * The double underscore is part of the name. Any code or XML that refers to these layouts must
     * use the name exactly as written.
     */
    public static final int crop__activity_crop=0x7f03003d;
    public static final int crop__layout_done_cancel=0x7f03003e;
    public static final int emojicon_grid=0x7f03003f;
    public static final int emojicon_item=0x7f030040;
    public static final int emojicons=0x7f030041;
    public static final int empty_collect_gridview=0x7f030042;
    public static final int f_grid_view_item=0x7f030043;
    public static final int fragment_address=0x7f030044;
    public static final int fragment_dynamic=0x7f030045;
    public static final int fragment_fix_ratio_image=0x7f030046;
    public static final int fragment_headbar_simple_list=0x7f030047;
    public static final int fragment_innergridview=0x7f030048;
    public static final int fragment_local=0x7f030049;
    public static final int fragment_my=0x7f03004a;
    public static final int fragment_pro_list=0x7f03004b;
    public static final int fragment_product_detail=0x7f03004c;
    public static final int fragment_refresh_list=0x7f03004d;
    public static final int fragment_refresh_scrollview=0x7f03004e;
    public static final int fragment_search=0x7f03004f;
    public static final int fragment_search_main=0x7f030050;
    public static final int fragment_simple_list=0x7f030051;
    public static final int fragment_underconstrucation=0x7f030052;
    public static final int i_good_list_item=0x7f030053;
    public static final int i_list_view_item=0x7f030054;
    public static final int indicator_layout=0x7f030055;
    /**
     * A name this short is still just a field name. Its index comes only from its place in the
     * sorted order.
     */
    public static final int item=0x7f030056;
    public static final int layout_adv_style_pointer_indicator=0x7f030057;
    public static final int layout_adv_style_small_index=0x7f030058;
    public static final int layout_advertisement_view=0x7f030059;
    public static final int layout_order_textview=0x7f03005a;
    public static final int layout_pro_good_well=0x7f03005b;
    public static final int layout_pro_more_tab_one=0x7f03005c;
    public static final int layout_pro_more_tab_two=0x7f03005d;
    public static final int layout_three_content=0x7f03005e;
    public static final int msg_box=0x7f03005f;
    public static final int my_footer_view=0x7f030060;
    public static final int page_show_user_info=0x7f030061;
    public static final int pop_search_type=0x7f030062;
    public static final int pop_shop_content=0x7f030063;
    public static final int product_more_tab=0x7f030064;
    public static final int pull_to_refresh_header_horizontal=0x7f030065;
    public static final int pull_to_refresh_header_vertical=0x7f030066;
    public static final int render_type_default=0x7f030067;
    public static final int render_type_text=0x7f030068;
    public static final int search_null_item=0x7f030069;
    public static final int skyblue_editpage=0x7f03006a;
    public static final int skyblue_editpage_at_layout=0x7f03006b;
    public static final int skyblue_editpage_inc_image_layout=0x7f03006c;
    public static final int skyblue_share_actionbar=0x7f03006d;
    public static final int skyblue_share_platform_list=0x7f03006e;
    public static final int skyblue_share_platform_list_item=0x7f03006f;
    public static final int slider_layout=0x7f030070;
    public static final int smssdk_back_verify_dialog=0x7f030071;
    public static final int smssdk_contact_detail_page=0x7f030072;
    public static final int smssdk_contact_list_page=0x7f030073;
    public static final int smssdk_contacts_listview_item=0x7f030074;
    public static final int smssdk_country_list_page=0x7f030075;
    public static final int smssdk_input_identify_num_page=0x7f030076;
    public static final int smssdk_listview_title_layout=0x7f030077;
    public static final int smssdk_progress_dialog=0x7f030078;
    public static final int smssdk_regist_page=0x7f030079;
    public static final int smssdk_search_title_layout=0x7f03007a;
    public static final int smssdk_send_msg_dialog=0x7f03007b;
    public static final int smssdk_title_layout=0x7f03007c;
    public static final int softupdate_progress=0x7f03007d;
    public static final int support_simple_spinner_dropdown_item=0x7f03007e;
    public static final int view_action_bottom_bar=0x7f03007f;
    /**
     * Worked number: 0x7f030080 ends in index 0x80, which is 128. This class therefore holds 129
     * layout IDs, from 0x00 to 0x80.
     */
    public static final int view_three_figure=0x7f030080;
}
