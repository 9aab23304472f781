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
}
