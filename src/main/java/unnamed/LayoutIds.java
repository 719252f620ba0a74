/*
 * Integer identifiers for the app's layout resources, one constant per layout, passed to
 * setContentView and LayoutInflater.inflate. Names appear in alphabetical order and the values run
 * consecutively in that order, each one its predecessor plus one.
 */
package unnamed;

/**
 * Holds only static final ints. Each value must match the layout the resource build assigned it
 * to; an ID with no layout makes setContentView or inflate throw Resources.NotFoundException.
 */
public final class LayoutIds {
  /**
   * The abs__ group takes the first twenty values, ending at
   * abs__screen_simple_overlay_action_mode.
   */
  public static final int abs__action_bar_home = 2130903040;
  public static final int abs__action_bar_tab = 2130903041;
  public static final int abs__action_bar_tab_bar_view = 2130903042;
  public static final int abs__action_bar_title_item = 2130903043;
  public static final int abs__action_menu_item_layout = 2130903044;
  public static final int abs__action_menu_layout = 2130903045;
  public static final int abs__action_mode_bar = 2130903046;
  public static final int abs__action_mode_close_item = 2130903047;
  public static final int abs__activity_chooser_view = 2130903048;
  public static final int abs__activity_chooser_view_list_item = 2130903049;
  public static final int abs__dialog_title_holo = 2130903050;
  public static final int abs__list_menu_item_checkbox = 2130903051;
  public static final int abs__list_menu_item_icon = 2130903052;
  public static final int abs__list_menu_item_layout = 2130903053;
  public static final int abs__list_menu_item_radio = 2130903054;
  public static final int abs__popup_menu_item_layout = 2130903055;
  public static final int abs__screen_action_bar = 2130903056;
  public static final int abs__screen_action_bar_overlay = 2130903057;
  public static final int abs__screen_simple = 2130903058;
  public static final int abs__screen_simple_overlay_action_mode = 2130903059;
  public static final int ads_fragment = 2130903060;
  /**
   * AdsManager inflates this layout or sets it as content. It must contain the content,
   * adContainer and homeAd views, which AdsManager looks up and uses without null checks.
   */
  public static final int ads_layout = 2130903061;
  public static final int alert_activity_layout = 2130903062;
  public static final int beta_warning = 2130903063;
  public static final int browser = 2130903064;
  public static final int color_picker = 2130903065;
  public static final int color_pref_widget = 2130903066;
  public static final int connection_indicator = 2130903067;
  public static final int content_layout = 2130903068;
  public static final int crop = 2130903069;
  public static final int crop_menu = 2130903070;
  public static final int download_limit = 2130903071;
  public static final int download_view = 2130903072;
  public static final int edit_layout = 2130903073;
  public static final int edit_panel = 2130903074;
  public static final int entry_details = 2130903075;
  public static final int home_button = 2130903076;
  public static final int home_layout = 2130903077;
  public static final int info_details = 2130903078;
  public static final int info_item = 2130903079;
  public static final int library_main = 2130903080;
  public static final int list = 2130903081;
  public static final int list_item = 2130903082;
  public static final int load_save = 2130903083;
  public static final int loading_panel = 2130903084;
  public static final int main = 2130903085;
  public static final int market_billing = 2130903086;
  public static final int offer_activity = 2130903087;
  public static final int offer_dialog = 2130903088;
  public static final int order_number_layout = 2130903089;
  public static final int pin = 2130903090;
  public static final int save = 2130903091;
  public static final int sherlock_spinner_dropdown_item = 2130903092;
  public static final int sherlock_spinner_item = 2130903093;
  public static final int store = 2130903094;
  public static final int store_entry = 2130903095;
  public static final int uploader = 2130903096;
  public static final int view_layout = 2130903097;
  public static final int viewer_layout = 2130903098;
  public static final int wallpaper_limit = 2130903099;
  /**
   * The last and highest value, giving sixty-one layout IDs in total.
   */
  public static final int widget = 2130903100;
}
