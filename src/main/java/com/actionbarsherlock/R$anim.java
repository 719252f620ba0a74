/*
 * Int resource IDs for two animations, 0x7f040000 and 0x7f040001.
 */
package com.actionbarsherlock;

public final class R$anim {
    public static final int rotate = 2130968576; // 0x7f040000
    public static final int slide_in_top = 2130968577; // 0x7f040001
}
