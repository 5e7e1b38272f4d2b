package com.valtetor.shop;

/**
 * Raw resource ID. Open it with Resources.openRawResource, which returns the file's bytes
 * unprocessed.
 */
public final class R$raw {
    public static final int smssdk_pydb=0x7f050000;
}
