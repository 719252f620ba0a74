/*
 * Int resource IDs for seven arrays, all in the 0x7f0d0000 block; the low half runs 0 to 6 in an
 * order unlike the alphabetical declarations, so abuse_reason, declared first, holds 0x7f0d0006.
 */
package com.actionbarsherlock;

public final class R$array {
    public static final int abuse_reason = 2131558406; // 0x7f0d0006
    public static final int content_rating_array = 2131558401; // 0x7f0d0001
    public static final int content_rating_array_header = 2131558400; // 0x7f0d0000
    public static final int content_rating_values = 2131558402; // 0x7f0d0002
    public static final int default_tags = 2131558405; // 0x7f0d0005
    public static final int market_content_rating_array = 2131558403; // 0x7f0d0003
    public static final int market_content_rating_values = 2131558404; // 0x7f0d0004
}
