package res;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the home layouts.
 */
public final class ViewIds {
  public static final int vipTitle = R.id.vip_title;
  public static final int lottieAnimation = R.id.lottie_animation;
  public static final int noticeIcon = R.id.notice_icon;
  public static final int noticeDesc = R.id.notice_desc;
  public static final int noticeButton = R.id.notice_button;
}
