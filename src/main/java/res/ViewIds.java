package res;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the level, reading-setting and Lexile layouts.
 */
public final class ViewIds {
  public static final int back = R.id.back;

  public static final int fragment_container = R.id.fragment_container;

  public static final int backButton = R.id.back_button;

  public static final int levelList = R.id.level_list;

  public static final int levelImage = R.id.level_image;

  // The home's dialogs (VipDialog, NoticeDialog).
  public static final int vipTitle = R.id.vip_title;

  public static final int lottieAnimation = R.id.lottie_animation;

  public static final int noticeIcon = R.id.notice_icon;

  public static final int noticeDesc = R.id.notice_desc;

  public static final int noticeButton = R.id.notice_button;
}
