/*
 * Names layout resource ids for the booknavigation module's screens. These include the level,
 * reading-setting and Lexile pages, the home page with its reading-plan tab, the library and
 * my-books pages, search popups, and the confirm, message, VIP upgrade and notice dialogs. Each
 * value is read from that module's R.layout. Many constants keep the resource's own name, but
 * several do not: book_info_item holds ggr_item_books_other_mine, level_item holds ggr_level_tab,
 * and other_book_list holds ggr_fragment_other_book_mine_tab.
 */
package res;

import com.alvetro.library.booknavigation.R;

/**
 * Layout resource ids of the level, reading-setting and Lexile screens and of the two-button
 * confirm dialog.
 */
public final class LayoutRes {
  public static final int activity_lexile_intro = R.layout.activity_lexile_intro;

  public static final int activity_level_desc = R.layout.activity_level_desc;

  public static final int fragmentLevelDesc = R.layout.fragment_level_desc;

  public static final int itemLevelDesc = R.layout.item_level_desc;

  /**
   * The two-button confirm dialog's layout, whose child views are named in IdRes.
   */
  public static final int CONFIRM_DIALOG = R.layout.confirm_dialog;
  public static final int MESSAGE_DIALOG = R.layout.message_dialog;
  public static final int vipUpgradeDialog = R.layout.dialog_vip_upgrade;
  public static final int noticeDialog = R.layout.dialog_notice;

  // The library, my-books and level bindings.
  public static final int book_info_item = R.layout.ggr_item_books_other_mine;
  /**
   * The library, my-books and level layouts that follow mix names copied from the resource with
   * shorter aliases, so a resource can be found under either.
   */
  public static final int ggr_index_footer_view = R.layout.ggr_index_footer_view;
  public static final int ggr_layout_book_level = R.layout.ggr_layout_book_level;
  public static final int ggr_layout_books_info_small = R.layout.ggr_layout_books_info_small;
  public static final int level_item = R.layout.ggr_level_tab;
  public static final int other_book_list = R.layout.ggr_fragment_other_book_mine_tab;
  public static final int word = R.layout.ggr_item_core_word;

  // The level-switch page.
  public static final int activity_level_switch = R.layout.ggr_layout_switch_level;

  // The reading-setting page.
  public static final int readSetting = R.layout.ggr_layout_read_setting;

  // The my-books page and its tags.
  public static final int fragmentMy = R.layout.ggr_fragment_my;
  /**
   * Holds ggr_layout_my_index_item, one tag on the my-books page.
   */
  public static final int itemHistoryTag = R.layout.ggr_layout_my_index_item;
  // The home page (HomeBookActivity), its reading-plan tab and vocabulary cards.
  public static final int homeBookActivity = R.layout.ggr_activity_home_book;
  public static final int fragmentReadingPlan = R.layout.ggr_fragment_reading_plan;
  public static final int readingPlanHeader = R.layout.ggr_reading_plan_header;
  public static final int readingPlanItem = R.layout.ggr_item_reading_plan_book;
  public static final int ggr_new_home_vocabulary_item_card = R.layout.ggr_new_home_vocabulary_item_card;
  public static final int searchPopup = R.layout.ggr_search_popup;
  public static final int searchPopupItem = R.layout.ggr_search_popup_item;
  public static final int filter_load_more = R.layout.ggr_filter_load_more;
  public static final int adapter_other_book_item = R.layout.ggr_item_books_other_filter;
  /**
   * Holds ggr_layout_all_books, so the constant name and the resource name differ.
   */
  public static final int fragment_all_books_and_mine = R.layout.ggr_layout_all_books;
  public static final int tab_first = R.layout.tab_first;
  public static final int tab_second = R.layout.tab_second;
  public static final int activity_other_books_list_v2 = R.layout.activity_other_books_list_v2;
}
