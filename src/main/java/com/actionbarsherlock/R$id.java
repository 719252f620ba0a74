/*
 * Int resource IDs for ids in the 0x7f07 block, declared alphabetically but numbered in a
 * different order. Subtracting the base 2131165184 (0x7f070000) gives each field's index:
 * wrap_content holds 0 and menu_edit the highest, 150 (0x96). Values group by prefix rather than
 * by name order, with ten short names at 0x00 to 0x09, the abs__ ids at 0x0a to 0x26 and the
 * remaining names from 0x27 upward. Like the other classes, these are compile-time int constants
 * that Java copies into callers.
 */
package com.actionbarsherlock;

public final class R$id {
    /**
     * The 29 abs__ ids hold exactly the indices 0x0a to 0x26 with none skipped; abs__home is the
     * lowest (2131165194) and abs__action_mode_bar the highest (2131165222).
     */
    public static final int abs__action_bar = 2131165218;
    public static final int abs__action_bar_container = 2131165217;
    public static final int abs__action_bar_subtitle = 2131165201;
    /**
     * abs__action_bar_title (index 0x10), abs__title (0x1b) and the plain title field (0x5d) are
     * three different ids; picking the wrong one compiles and resolves something else.
     */
    public static final int abs__action_bar_title = 2131165200;
    public static final int abs__action_context_bar = 2131165219;
    public static final int abs__action_menu_divider = 2131165196;
    public static final int abs__action_menu_presenter = 2131165197;
    public static final int abs__action_mode_bar = 2131165222;
    public static final int abs__action_mode_bar_stub = 2131165221;
    public static final int abs__action_mode_close_button = 2131165204;
    public static final int abs__activity_chooser_view_content = 2131165205;
    public static final int abs__checkbox = 2131165214;
    public static final int abs__content = 2131165213;
    public static final int abs__default_activity_button = 2131165208;
    public static final int abs__expand_activities_button = 2131165206;
    public static final int abs__home = 2131165194;
    public static final int abs__icon = 2131165210;
    public static final int abs__image = 2131165207;
    public static final int abs__imageButton = 2131165202;
    public static final int abs__list_item = 2131165209;
    public static final int abs__progress_circular = 2131165198;
    public static final int abs__progress_horizontal = 2131165199;
    public static final int abs__radio = 2131165216;
    public static final int abs__shortcut = 2131165215;
    public static final int abs__split_action_bar = 2131165220;
    public static final int abs__textButton = 2131165203;
    public static final int abs__title = 2131165211;
    public static final int abs__titleDivider = 2131165212;
    public static final int abs__up = 2131165195;
    /**
     * abuseBtn is the first name after the abs__ block, yet its value, 2131165267 (index 83 =
     * 0x53), sits mid-range; the lowest index after the abs__ block, 0x27, belongs to
     * mainAdsContainer.
     */
    public static final int abuseBtn = 2131165267;
    public static final int acTag = 2131165260;
    public static final int adContainer = 2131165225;
    public static final int adsContainer = 2131165285;
    public static final int aspectButton = 2131165242;
    public static final int bg = 2131165280;
    public static final int browserPanel = 2131165231;
    /**
     * btn (2131165228, index 0x2c) matches R$drawable.btn only by name; the two ints differ and
     * refer to different resource types.
     */
    public static final int btn = 2131165228;
    public static final int btnBuy = 2131165295;
    public static final int btnZoomIn = 2131165255;
    public static final int btnZoomOut = 2131165256;
    public static final int btnsPanel = 2131165319;
    /**
     * cancelBtn (index 0x43) and cancelButton (0x3c) are distinct ids, as are okBtn (0x80) and
     * okButton (0x39), and tvMsg (0x3f) and tvMessage (0x2b); near-identical names are not
     * aliases.
     */
    public static final int cancelBtn = 2131165251;
    public static final int cancelButton = 2131165244;
    public static final int cbApplyAll = 2131165311;
    public static final int cbDisable = 2131165230;
    public static final int cbPublic = 2131165261;
    public static final int colorPanel = 2131165232;
    public static final int colorView = 2131165233;
    public static final int commentLabel = 2131165271;
    public static final int content = 2131165224;
    public static final int contentImage = 2131165324;
    public static final int cropView = 2131165239;
    public static final int detailsPanel = 2131165264;
    public static final int disableHome = 2131165193;
    public static final int divider = 2131165291;
    public static final int downloadBtn = 2131165266;
    public static final int dwPanel = 2131165276;
    public static final int earnIcon = 2131165300;
    public static final int editPanel = 2131165257;
    public static final int etComment = 2131165258;
    public static final int etOrderNumber = 2131165309;
    /**
     * featuredBtn, featuredIconCt, featuredTitle, featuredDescription and featuredPrice run
     * consecutively from index 0x78 to 0x7c in that order, not the alphabetical one used for
     * declaration.
     */
    public static final int featuredBtn = 2131165304;
    public static final int featuredDescription = 2131165307;
    public static final int featuredIconCt = 2131165305;
    public static final int featuredPrice = 2131165308;
    public static final int featuredTitle = 2131165306;
    public static final int freeLabel = 2131165245;
    public static final int gallery = 2131165289;
    public static final int gridview = 2131165281;
    public static final int homeAd = 2131165226;
    public static final int homeAsUp = 2131165190;
    public static final int iconView = 2131165278;
    /**
     * image (0x89) and abs__image (0x17) are separate ids; so are content (0x28) and abs__content
     * (0x1d).
     */
    public static final int image = 2131165321;
    public static final int imageContainer = 2131165265;
    public static final int info = 2131165229;
    public static final int listMode = 2131165186;
    public static final int loadBtn = 2131165317;
    public static final int loadingPanel = 2131165254;
    public static final int loadingPb = 2131165290;
    public static final int main = 2131165252;
    public static final int mainAdsContainer = 2131165223;
    public static final int marketIcon = 2131165292;
    public static final int marketPanel = 2131165299;
    public static final int marketStub = 2131165298;
    public static final int menuPanel = 2131165240;
    /**
     * The ten menu_ ids take the ten highest indices, 0x8d to 0x96, but not in name order:
     * menu_preview is lowest at 0x8d and menu_edit highest at 0x96.
     */
    public static final int menu_crop = 2131165329;
    public static final int menu_edit = 2131165334;
    public static final int menu_load_save = 2131165331;
    public static final int menu_new_image = 2131165330;
    public static final int menu_preview = 2131165325;
    public static final int menu_set_wallpaper = 2131165333;
    public static final int menu_share = 2131165332;
    public static final int menu_wobble_add = 2131165326;
    public static final int menu_wobble_remove = 2131165328;
    public static final int menu_wobble_setting = 2131165327;
    public static final int nameBox = 2131165314;
    public static final int networkErrorView = 2131165286;
    public static final int noImageView = 2131165323;
    public static final int normal = 2131165185;
    public static final int okBtn = 2131165312;
    public static final int okButton = 2131165241;
    public static final int pager = 2131165287;
    public static final int pbConnecting = 2131165238;
    public static final int pbReload = 2131165296;
    /**
     * progress, progress_percent and progress_number are consecutive at 0x40, 0x41 and 0x42, so
     * percent comes before number numerically though number is declared first.
     */
    public static final int progress = 2131165248;
    public static final int progress_number = 2131165250;
    public static final int progress_percent = 2131165249;
    public static final int ratingBar = 2131165274;
    public static final int ratingContainer = 2131165273;
    public static final int retryBtn = 2131165237;
    public static final int rotateButton = 2131165243;
    public static final int saveBtn = 2131165316;
    public static final int saveView = 2131165313;
    public static final int sbAmount = 2131165294;
    public static final int seekBar = 2131165310;
    /**
     * seekRed, seekGreen and seekBlue hold consecutive indices 0x32, 0x33 and 0x34, the reverse of
     * their declaration order.
     */
    public static final int seekBlue = 2131165236;
    public static final int seekGreen = 2131165235;
    public static final int seekRed = 2131165234;
    public static final int sharePanel = 2131165275;
    public static final int showCustom = 2131165192;
    public static final int showHome = 2131165189;
    public static final int showTitle = 2131165191;
    public static final int spContentRating = 2131165263;
    public static final int tabMode = 2131165187;
    public static final int tagBtn = 2131165259;
    public static final int tagLabel = 2131165269;
    public static final int tapjoyBtn = 2131165303;
    public static final int title = 2131165277;
    public static final int tvBeta = 2131165279;
    public static final int tvComment = 2131165272;
    public static final int tvCredits = 2131165297;
    public static final int tvDate = 2131165284;
    public static final int tvDetails = 2131165282;
    public static final int tvDownloads = 2131165288;
    public static final int tvEarn = 2131165301;
    public static final int tvEarnDetails = 2131165302;
    public static final int tvFileSize = 2131165268;
    public static final int tvFree = 2131165246;
    public static final int tvMessage = 2131165227;
    public static final int tvMsg = 2131165247;
    public static final int tvName = 2131165315;
    public static final int tvPublic = 2131165262;
    public static final int tvPurchase = 2131165293;
    public static final int tvTag = 2131165270;
    public static final int tvTitle = 2131165283;
    /**
     * saveView, nameBox, tvName, saveBtn, loadBtn, uploadPanel, btnsPanel and uploadBtn run
     * consecutively from index 0x81 to 0x88, just below the menu_ block.
     */
    public static final int uploadBtn = 2131165320;
    public static final int uploadPanel = 2131165318;
    public static final int useLogo = 2131165188;
    public static final int view_main = 2131165322;
    public static final int wobbleView = 2131165253;
    /**
     * wrap_content, the last field declared, holds the base value itself, index 0; normal,
     * listMode, tabMode, useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome follow
     * at indices 1 through 9, ahead of every abs__ id.
     */
    public static final int wrap_content = 2131165184;
}
