package res;

import com.alvetro.library.booknavigation.R;

/**
 * Dimension resource ids of the home layouts.
 */
public final class DimenIds {
  // The VIP upgrade title drops in by the enter distance and overshoots by the bounce offset.
  public static final int titleEnterDistance = R.dimen.vip_title_enter_distance;
  public static final int titleBounceOffset = R.dimen.vip_title_bounce_offset;

  // Tab title size of the my-books page.
  public static final int titleSize = R.dimen.title_size;
  // The reading-plan list's spacing and separators.
  public static final int separatorWidth = R.dimen.plan_separator_width;
  public static final int size14dp = R.dimen.size_14dp;
  public static final int itemSpacing = R.dimen.plan_item_spacing;
  public static final int lastItemSpacing = R.dimen.plan_last_item_spacing;
  public static final int separatorTop = R.dimen.plan_separator_top;
  public static final int other_book_item_width = R.dimen.other_book_item_width;
  public static final int other_book_item_height = R.dimen.other_book_item_height;
  public static final int dp_2 = R.dimen.filter_dp_2;
  public static final int dp_4 = R.dimen.filter_dp_4;
  public static final int dp_6 = R.dimen.filter_dp_6;
  public static final int dp_28 = R.dimen.filter_dp_28;
  public static final int dp_36 = R.dimen.filter_dp_36;
  public static final int searchPopupItemMargin = R.dimen.search_popup_item_margin;
  public static final int searchPopupPaddingVertical = R.dimen.search_popup_padding_vertical;
  public static final int searchPopupOffsetY = R.dimen.search_popup_offset_y;
}
