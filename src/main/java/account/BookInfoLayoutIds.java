/*
 * Gives the layout ids of the dialogs and book-info items as int constants. Each one is read from
 * the library's R, coremodel's R or booknavigation's R, as its field names.
 */
package account;

import com.alvetro.library.R;

/**
 * Layout ids of the account-side dialogs (share panel, follow-account dialog, permission guide, the
 * restriction dialog).
 */
public final class BookInfoLayoutIds {
  public static final int sharePannel = R.layout.share_pannel;

  public static final int followAccountDialog = R.layout.follow_account_dialog;

  public static final int dialogPermissionGuide = R.layout.dialog_permission_guide;

  /**
   * restrictionDialog comes from coremodel's R, under the resource name restriction_device_dialog.
   */
  public static final int restrictionDialog = com.alvetro.library.coremodel.R.layout.restriction_device_dialog;
  public static final int vipPurchaseDialog = R.layout.vip_purchase_dialog;
  public static final int dialogCircleUnlock = R.layout.dialog_circle_unlock;

  public static final int ggr_item_fragment = R.layout.ggr_item_fragment;

  public static final int fragment_tree_item = R.layout.fragment_tree_item;

  /**
   * booksInfoCommon and itemRelatedBook read coremodel's R, not the library R imported here.
   */
  public static final int booksInfoCommon = com.alvetro.library.coremodel.R.layout.ggr_layout_books_info_common;

  public static final int itemRelatedBook = com.alvetro.library.coremodel.R.layout.ggr_item_related_book;

  public static final int operationDialog = com.alvetro.library.coremodel.R.layout.dialog_operation;
  /**
   * Holds the same id as booksInfoCommon, since both read ggr_layout_books_info_common, so either
   * name works and both follow any change to that layout.
   */
  public static final int layoutBooksInfoCommon = com.alvetro.library.coremodel.R.layout.ggr_layout_books_info_common;

  /**
   * Same id as ggr_layout_books_info_small further down; both read coremodel's layout of that
   * name.
   */
  public static final int layoutBooksInfoSmall = com.alvetro.library.coremodel.R.layout.ggr_layout_books_info_small;

  public static final int layoutStars = com.alvetro.library.coremodel.R.layout.ggr_layout_stars;

  public static final int viewEditBabyinfo = com.alvetro.library.coremodel.R.layout.ggr_view_edit_babyinfo;

  // The upgrade's guide dialog (GuideDialog)
  public static final int dialogUpgradeGuide = R.layout.dialog_upgrade_guide;
  // The book-navigation item bindings include these.
  public static final int ggr_layout_books_info_small = com.alvetro.library.coremodel.R.layout.ggr_layout_books_info_small;
  /**
   * Same id as itemRelatedBook above, both reading ggr_item_related_book.
   */
  public static final int relatedBook = com.alvetro.library.coremodel.R.layout.ggr_item_related_book;
  // The rating dialog of the home (homedialog.FavorableDialog).
  public static final int favorableDialog = com.alvetro.library.booknavigation.R.layout.favorable_dialog;
}
