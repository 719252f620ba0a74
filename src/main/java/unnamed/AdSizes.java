/*
 * Holds three ad size strings, each written as width x height.
 */
package unnamed;

// Ad sizes.
public final class AdSizes
{
    public static String bannerSmall = "320x50";
    public static String bannerLarge = "640x100";
    public static String leaderboard = "768x90";
}
