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
}
