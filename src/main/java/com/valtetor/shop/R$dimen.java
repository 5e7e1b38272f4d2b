package com.valtetor.shop;

/**
 * Each constant is a dimension resource ID, not a size in pixels. Pass it to
 * Resources.getDimension or getDimensionPixelSize to get the size for the current configuration.
 * Every value starts with 0x7f09. The 0x7f byte marks this app's own package, 0x09 marks the dimen
 * type, and the low 16 bits are the entry index.
 */
public final class R$dimen {
    /**
     * Indices start at zero and run in name order with no gaps. A new name sorted into the middle
     * therefore moves every later value by one. Never write these numbers to files or preferences,
     * or keep them from one build to the next.
     */
    public static final int abc_action_bar_default_height_material=0x7f090000;
    public static final int abc_action_bar_default_padding_material=0x7f090001;
    public static final int abc_action_bar_icon_vertical_padding_material=0x7f090002;
    public static final int abc_action_bar_progress_bar_size=0x7f090003;
    public static final int abc_action_bar_stacked_max_height=0x7f090004;
    public static final int abc_action_bar_stacked_tab_max_width=0x7f090005;
    public static final int abc_action_bar_subtitle_bottom_margin_material=0x7f090006;
    public static final int abc_action_bar_subtitle_top_margin_material=0x7f090007;
    public static final int abc_action_button_min_height_material=0x7f090008;
    public static final int abc_action_button_min_width_material=0x7f090009;
    public static final int abc_action_button_min_width_overflow_material=0x7f09000a;
    public static final int abc_button_inset_horizontal_material=0x7f09000b;
    public static final int abc_button_inset_vertical_material=0x7f09000c;
    public static final int abc_button_padding_horizontal_material=0x7f09000d;
    public static final int abc_button_padding_vertical_material=0x7f09000e;
    public static final int abc_config_prefDialogWidth=0x7f09000f;
    public static final int abc_control_corner_material=0x7f090010;
    public static final int abc_control_inset_material=0x7f090011;
    public static final int abc_control_padding_material=0x7f090012;
    public static final int abc_dropdownitem_icon_width=0x7f090013;
    public static final int abc_dropdownitem_text_padding_left=0x7f090014;
    public static final int abc_dropdownitem_text_padding_right=0x7f090015;
    public static final int abc_panel_menu_list_width=0x7f090016;
    public static final int abc_search_view_preferred_width=0x7f090017;
    public static final int abc_search_view_text_min_width=0x7f090018;
    public static final int abc_text_size_body_1_material=0x7f090019;
    public static final int abc_text_size_body_2_material=0x7f09001a;
    public static final int abc_text_size_button_material=0x7f09001b;
    public static final int abc_text_size_caption_material=0x7f09001c;
    public static final int abc_text_size_display_1_material=0x7f09001d;
    public static final int abc_text_size_display_2_material=0x7f09001e;
    public static final int abc_text_size_display_3_material=0x7f09001f;
    public static final int abc_text_size_display_4_material=0x7f090020;
    public static final int abc_text_size_headline_material=0x7f090021;
    public static final int abc_text_size_large_material=0x7f090022;
    public static final int abc_text_size_medium_material=0x7f090023;
    public static final int abc_text_size_menu_material=0x7f090024;
    public static final int abc_text_size_small_material=0x7f090025;
    public static final int abc_text_size_subhead_material=0x7f090026;
    public static final int abc_text_size_subtitle_material_toolbar=0x7f090027;
    public static final int abc_text_size_title_material=0x7f090028;
    public static final int abc_text_size_title_material_toolbar=0x7f090029;
    /**
     * These are compile-time constants, so Java copies each number into the code that uses it.
     * Code built against an older set keeps the old numbers until it is rebuilt.
     */
    public static final int activity_horizontal_margin=0x7f09002a;
    public static final int activity_vertical_margin=0x7f09002b;
    public static final int alert_width=0x7f09002c;
    public static final int common_circle_width=0x7f09002d;
    public static final int common_item_weight=0x7f09002e;
    public static final int crop__bar_height=0x7f09002f;
    public static final int dialog_fixed_height_major=0x7f090030;
    public static final int dialog_fixed_height_minor=0x7f090031;
    public static final int dialog_fixed_width_major=0x7f090032;
    public static final int dialog_fixed_width_minor=0x7f090033;
    public static final int disabled_alpha_material_dark=0x7f090034;
    public static final int disabled_alpha_material_light=0x7f090035;
    public static final int fbutton_default_conner_radius=0x7f090036;
    public static final int fbutton_default_padding_bottom=0x7f090037;
    public static final int fbutton_default_padding_left=0x7f090038;
    public static final int fbutton_default_padding_right=0x7f090039;
    public static final int fbutton_default_padding_top=0x7f09003a;
    public static final int fbutton_default_shadow_height=0x7f09003b;
    /**
     * The numbers in these names are sorted as text, not by value. They order the same way here
     * only because every suffix has two digits.
     */
    public static final int front_12=0x7f09003c;
    public static final int front_14=0x7f09003d;
    public static final int front_15=0x7f09003e;
    public static final int front_16=0x7f09003f;
    public static final int front_18=0x7f090040;
    public static final int front_20=0x7f090041;
    public static final int front_22=0x7f090042;
    public static final int header_footer_left_right_padding=0x7f090043;
    public static final int header_footer_top_bottom_padding=0x7f090044;
    public static final int indicator_corner_radius=0x7f090045;
    public static final int indicator_internal_padding=0x7f090046;
    public static final int indicator_right_padding=0x7f090047;
    public static final int my_collect_bottom_line_weight=0x7f090048;
    public static final int my_collect_height=0x7f090049;
    public static final int my_grid_empty_height=0x7f09004a;
    public static final int my_grid_img_height=0x7f09004b;
    public static final int my_grid_item_height=0x7f09004c;
    public static final int my_grid_item_weight=0x7f09004d;
    public static final int my_grid_max_height=0x7f09004e;
    public static final int my_grid_min_height=0x7f09004f;
    public static final int my_heard_height=0x7f090050;
    public static final int my_heard_image_height_weight=0x7f090051;
    public static final int my_login_button_height=0x7f090052;
    public static final int my_logout_button_weight=0x7f090053;
    public static final int my_more_button_height=0x7f090054;
    /**
     * A shorter name sorts before a longer name that starts with it. That is why n_padding_normal
     * gets a lower index than n_padding_normal_b.
     */
    public static final int n_padding_normal=0x7f090055;
    public static final int n_padding_normal_b=0x7f090056;
    public static final int n_padding_normal_h=0x7f090057;
    public static final int n_padding_normal_h_b=0x7f090058;
    public static final int n_padding_normal_s=0x7f090059;
    public static final int progress_circle_radius=0x7f09005a;
    public static final int promotion_heard_height=0x7f09005b;
    public static final int promotion_list_heard_height=0x7f09005c;
    public static final int promotion_share_height=0x7f09005d;
    public static final int set_heard_height=0x7f09005e;
    public static final int set_heard_weight=0x7f09005f;
    public static final int shop_like_image_height=0x7f090060;
    /**
     * Worked number: 0x7f090061 ends in index 0x61, which is 97. This class therefore holds 98
     * IDs, from 0x00 to 0x61.
     */
    public static final int shop_main_like_bottom=0x7f090061;
}
