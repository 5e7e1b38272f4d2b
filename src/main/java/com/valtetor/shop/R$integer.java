package com.valtetor.shop;

/**
 * Integer resource IDs, with type byte 0x0b. Read each one through getInteger.
 */
public final class R$integer {
    public static final int abc_config_activityDefaultDur=0x7f0b0000;
    public static final int abc_config_activityShortDur=0x7f0b0001;
    public static final int abc_max_action_buttons=0x7f0b0002;
}
