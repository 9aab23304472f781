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

  // The library, my-books and level bindings.
  public static final int actionIcon = R.id.action_icon;
  public static final int book_list = R.id.book_list;
  public static final int bottomSpace = R.id.bottom_space;
  public static final int container = R.id.container;
  public static final int contentLayout = R.id.content_layout;
  public static final int divider = R.id.divider;
  public static final int first_item_layout = R.id.first_item_layout;
  public static final int frame = R.id.frame;
  public static final int headerLayout = R.id.header_layout;
  public static final int inputIcon = R.id.input_icon;
  public static final int inputText = R.id.input_text;
  public static final int item_container = R.id.item_container;
  public static final int item_frame = R.id.item_frame;
  public static final int labelText = R.id.label_text;
  public static final int list = R.id.list;
  public static final int loadingAnimation = R.id.loading_animation;
  public static final int loadingLayout = R.id.loading_layout;
  public static final int optionLayout = R.id.option_layout;
  public static final int scrollView = R.id.scroll_view;
  public static final int second_item_layout = R.id.second_item_layout;
  public static final int statusImage = R.id.status_image;
  public static final int tagFlexbox = R.id.tag_flexbox;
  public static final int tagLayout = R.id.tag_layout;
  public static final int third_item_layout = R.id.third_item_layout;
  public static final int titleText = R.id.title_text;
  public static final int topSpace = R.id.top_space;
  // The home page and its reading-plan books.
  public static final int fragmentContainer = R.id.fragment_container;
  public static final int planBookTitle = R.id.plan_book_title;
  public static final int planBookRead = R.id.plan_book_read;
  public static final int planBookCover = R.id.plan_book_cover;
}
