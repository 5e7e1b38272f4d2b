package com.valtetor.shop;

/**
 * Menu resource IDs, with type byte 0x0e. Pass them to MenuInflater.inflate. The eleven entries
 * take indices 0x00 to 0x0a.
 */
public final class R$menu {
    public static final int menu_about=0x7f0e0000;
    public static final int menu_account_set=0x7f0e0001;
    public static final int menu_baidu_map_address=0x7f0e0002;
    public static final int menu_check_image=0x7f0e0003;
    public static final int menu_cover_type=0x7f0e0004;
    public static final int menu_feedback=0x7f0e0005;
    public static final int menu_promotion_detail=0x7f0e0006;
    public static final int menu_promotion_list=0x7f0e0007;
    public static final int menu_signature=0x7f0e0008;
    public static final int menu_upda_nick_name=0x7f0e0009;
    public static final int menu_welcome=0x7f0e000a;
}
