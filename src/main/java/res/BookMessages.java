package res;

import com.alvetro.library.booknavigation.R;

/**
 * Icons of the home page's notices.
 */
public final class BookMessages {
  public static final int pushNoticeIcon = R.drawable.icon_push_notice;
}
