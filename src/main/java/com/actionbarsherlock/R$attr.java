/*
 * Int resource IDs for custom attributes, declared alphabetically and holding 2130771968 through
 * 2130772053, which is 0x7f010000 through 0x7f010055. The upper half, 0x7f01, is shared by the
 * whole class and differs from the other resource classes here (0x7f02 for drawables, 0x7f07 for
 * ids), so a value alone tells which class it belongs to. The fields are static final ints with
 * constant initializers, so Java inlines them into every class that reads them, and a changed
 * value only reaches callers that are recompiled.
 */
package com.actionbarsherlock;

public final class R$attr {
    /**
     * Declaration position and value are unrelated: absForceOverflow, the first field, is
     * 0x7f010039 (index 57), while index 0 belongs to titleTextStyle further down.
     */
    public static final int absForceOverflow = 2130772025;
    public static final int actionBarDivider = 2130771982;
    public static final int actionBarItemBackground = 2130771983;
    public static final int actionBarSize = 2130771981;
    public static final int actionBarSplitStyle = 2130771979;
    public static final int actionBarStyle = 2130771978;
    public static final int actionBarTabBarStyle = 2130771975;
    public static final int actionBarTabStyle = 2130771974;
    public static final int actionBarTabTextStyle = 2130771976;
    public static final int actionBarWidgetTheme = 2130771980;
    public static final int actionButtonStyle = 2130772011;
    public static final int actionDropDownStyle = 2130772010;
    public static final int actionMenuTextAppearance = 2130771984;
    public static final int actionMenuTextColor = 2130771985;
    public static final int actionModeBackground = 2130771988;
    public static final int actionModeCloseButtonStyle = 2130771987;
    public static final int actionModeCloseDrawable = 2130771990;
    public static final int actionModePopupWindowStyle = 2130771992;
    public static final int actionModeShareDrawable = 2130771991;
    public static final int actionModeSplitBackground = 2130771989;
    public static final int actionModeStyle = 2130771986;
    public static final int actionOverflowButtonStyle = 2130771977;
    public static final int actionSpinnerItemStyle = 2130772016;
    public static final int activatedBackgroundIndicator = 2130772024;
    public static final int activityChooserViewStyle = 2130772023;
    /**
     * background (0x7f010002), backgroundSplit (0x7f010003), backgroundStacked (0x7f010040) and
     * backgroundColor (0x7f010052) are four separate attributes despite the shared prefix;
     * 2130772032 minus 2130771968 is 64, hence 0x40 for backgroundStacked.
     */
    public static final int background = 2130771970;
    public static final int backgroundColor = 2130772050;
    public static final int backgroundSplit = 2130771971;
    public static final int backgroundStacked = 2130772032;
    public static final int buttonStyleSmall = 2130771993;
    public static final int customNavigationLayout = 2130772033;
    public static final int displayOptions = 2130772027;
    /**
     * divider here is 0x7f010005, while R$id.divider is 2131165291 (0x7f07006b); both are plain
     * ints, so passing one where the other is meant compiles but refers to a different resource.
     */
    public static final int divider = 2130771973;
    public static final int dividerVertical = 2130772009;
    public static final int dropDownListViewStyle = 2130772013;
    public static final int dropdownListPreferredItemHeight = 2130772015;
    public static final int expandActivityOverflowButtonDrawable = 2130772048;
    public static final int headerBackground = 2130772042;
    public static final int height = 2130771972;
    public static final int homeAsUpIndicator = 2130772012;
    public static final int homeLayout = 2130772034;
    public static final int horizontalDivider = 2130772040;
    /**
     * icon (0x7f01003e) shares its name with R$drawable.icon, 2130837639 (0x7f020087), but not its
     * value.
     */
    public static final int icon = 2130772030;
    public static final int indeterminateProgressStyle = 2130772036;
    public static final int initialActivityCount = 2130772047;
    /**
     * isGoneWithoutAd holds the highest value in the class, 2130772053, index 0x55 = 85 above the
     * base; the top four indices, 0x52 to 0x55, are backgroundColor, keywords, refreshInterval and
     * isGoneWithoutAd.
     */
    public static final int isGoneWithoutAd = 2130772053;
    public static final int itemBackground = 2130772043;
    public static final int itemIconDisabledAlpha = 2130772045;
    public static final int itemPadding = 2130772038;
    public static final int itemTextAppearance = 2130772039;
    public static final int keywords = 2130772051;
    public static final int listPopupWindowStyle = 2130772022;
    public static final int listPreferredItemHeightSmall = 2130772003;
    public static final int listPreferredItemPaddingLeft = 2130772004;
    public static final int listPreferredItemPaddingRight = 2130772005;
    public static final int logo = 2130772031;
    public static final int navigationMode = 2130772026;
    public static final int popupMenuStyle = 2130772014;
    public static final int preserveIconSpacing = 2130772046;
    public static final int progressBarPadding = 2130772037;
    public static final int progressBarStyle = 2130772035;
    public static final int refreshInterval = 2130772052;
    public static final int spinnerDropDownItemStyle = 2130772002;
    public static final int spinnerItemStyle = 2130772001;
    public static final int subtitle = 2130772029;
    public static final int subtitleTextStyle = 2130771969;
    public static final int testing = 2130772049;
    public static final int textAppearanceLargePopupMenu = 2130771995;
    public static final int textAppearanceListItemSmall = 2130772006;
    public static final int textAppearanceSmall = 2130771997;
    public static final int textAppearanceSmallPopupMenu = 2130771996;
    public static final int textColorPrimary = 2130771998;
    public static final int textColorPrimaryDisableOnly = 2130771999;
    public static final int textColorPrimaryInverse = 2130772000;
    /**
     * title is 2130772028 (0x7f01003c) and subtitle the next value, 0x7f01003d; R$id.title is an
     * unrelated number, 2131165277.
     */
    public static final int title = 2130772028;
    /**
     * titleTextStyle holds the base itself, 2130771968 = 0x7f010000, so subtracting that number
     * from any field gives its zero-based index, e.g. actionBarStyle 2130771978 gives 10 = 0x0a.
     */
    public static final int titleTextStyle = 2130771968;
    public static final int verticalDivider = 2130772041;
    /**
     * windowNoTitle, windowActionBar, windowActionBarOverlay, windowActionModeOverlay and
     * windowSplitActionBar hold the five consecutive values 0x7f010031 to 0x7f010035, whereas
     * windowContentOverlay (0x7f01001a), windowMinWidthMajor and windowMinWidthMinor (0x7f010027,
     * 0x7f010028) and windowAnimationStyle (0x7f01004c) sit elsewhere in the range.
     */
    public static final int windowActionBar = 2130772018;
    public static final int windowActionBarOverlay = 2130772019;
    public static final int windowActionModeOverlay = 2130772020;
    public static final int windowAnimationStyle = 2130772044;
    public static final int windowContentOverlay = 2130771994;
    public static final int windowMinWidthMajor = 2130772007;
    public static final int windowMinWidthMinor = 2130772008;
    public static final int windowNoTitle = 2130772017;
    public static final int windowSplitActionBar = 2130772021;
}
