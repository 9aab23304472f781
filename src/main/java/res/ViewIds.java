/*
 * Names view ids for the booknavigation and disney modules' layouts. The level, reading-setting,
 * Lexile, home, library and my-books screens use booknavigation ids. The Disney roadmap, album,
 * dialog and lesson views use disney ids. The unqualified R is the booknavigation module's, so
 * every disney id is written with the full class name. Some ids appear twice under different
 * constant names, so two constants can hold one id.
 */
package res;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the level, reading-setting and Lexile layouts.
 */
public final class ViewIds {
  /**
   * The level screens' back view; backButton below names a different id, back_button.
   */
  public static final int back = R.id.back;

  /**
   * fragmentContainer, further down, reads this same fragment_container id.
   */
  public static final int fragment_container = R.id.fragment_container;

  public static final int backButton = R.id.back_button;

  public static final int levelList = R.id.level_list;

  public static final int levelImage = R.id.level_image;

  // The home's dialogs (VipDialog, NoticeDialog).
  public static final int vipTitle = R.id.vip_title;

  /**
   * The VIP dialog's animation view, used next to vipTitle.
   */
  public static final int lottieAnimation = R.id.lottie_animation;

  /**
   * The notice dialog's icon, description and button ids follow.
   */
  public static final int noticeIcon = R.id.notice_icon;

  public static final int noticeDesc = R.id.notice_desc;

  public static final int noticeButton = R.id.notice_button;

  /**
   * From here to cancelButton every id comes from the disney module's R, for the roadmap page, its
   * album info and lesson list, and its loading, empty and error states.
   */
  public static final int bgTop = com.alvetro.library.disney.R.id.bg_top;

  public static final int imgAlbumInfo = com.alvetro.library.disney.R.id.img_album_info;

  public static final int topArcView = com.alvetro.library.disney.R.id.top_arc_view;

  public static final int lessonList = com.alvetro.library.disney.R.id.lesson_list;

  public static final int btnPurchase = com.alvetro.library.disney.R.id.btn_purchase;

  public static final int loading = com.alvetro.library.disney.R.id.loading;

  public static final int mask = com.alvetro.library.disney.R.id.mask;

  public static final int icon = com.alvetro.library.disney.R.id.icon;

  public static final int img_label = com.alvetro.library.disney.R.id.img_label;

  public static final int tag_title = com.alvetro.library.disney.R.id.tag_title;

  public static final int desc = com.alvetro.library.disney.R.id.desc;

  public static final int subTitle = com.alvetro.library.disney.R.id.subTitle;

  public static final int banner = com.alvetro.library.disney.R.id.banner;

  public static final int loading_container = com.alvetro.library.disney.R.id.loading_container;

  /**
   * The empty and error states have separate reload buttons, so a handler attached to one does not
   * cover the other.
   */
  public static final int emptyReloadButton = com.alvetro.library.disney.R.id.empty_reload_button;

  public static final int errorReloadButton = com.alvetro.library.disney.R.id.error_reload_button;

  public static final int errorImage = com.alvetro.library.disney.R.id.error_image;

  public static final int errorLayout = com.alvetro.library.disney.R.id.error_layout;

  public static final int errorBackButton = com.alvetro.library.disney.R.id.error_back_button;

  /**
   * The video exit dialog's exit and resume buttons, followed by the confirm dialog's confirm and
   * cancel buttons.
   */
  public static final int exitButton = com.alvetro.library.disney.R.id.exit_button;

  public static final int resumeButton = com.alvetro.library.disney.R.id.resume_button;

  public static final int confirmButton = com.alvetro.library.disney.R.id.confirm_button;

  public static final int cancelButton = com.alvetro.library.disney.R.id.cancel_button;
  // The library, my-books and level bindings.
  public static final int actionIcon = R.id.action_icon;
  /**
   * Back on the booknavigation R for the library, my-books and level bindings.
   */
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
  /**
   * loading_animation, further down, reads this same id.
   */
  public static final int loadingAnimation = R.id.loading_animation;
  /**
   * loading_layout, further down, reads this same id.
   */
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
  /**
   * The reading-plan book's title, read mark and cover.
   */
  public static final int planBookTitle = R.id.plan_book_title;
  public static final int planBookRead = R.id.plan_book_read;
  public static final int planBookCover = R.id.plan_book_cover;
  public static final int itemName = R.id.item_name;
  public static final int itemSelectedIcon = R.id.item_selected_icon;
  public static final int error = R.id.error;
  public static final int footer = R.id.footer;
  public static final int header_bar = R.id.header_bar;
  public static final int books_recycler_view = R.id.books_recycler_view;
  public static final int theme_view = R.id.theme_view;
  /**
   * Same id as loadingLayout above, under the name the home bindings use.
   */
  public static final int loading_layout = R.id.loading_layout;
  /**
   * Same id as loadingAnimation above.
   */
  public static final int loading_animation = R.id.loading_animation;
  public static final int pined_header = R.id.pined_header;
  /**
   * The last ids again come from the disney module's R, for the album detail's star header, group
   * cards and sub-lesson items with their cover, lock and type views.
   */
  public static final int imgStar = com.alvetro.library.disney.R.id.img_star;
  public static final int labelGroup = com.alvetro.library.disney.R.id.label_group;
  public static final int bgCard = com.alvetro.library.disney.R.id.bg_card;
  public static final int groupDesc = com.alvetro.library.disney.R.id.group_desc;
  public static final int subLessonList = com.alvetro.library.disney.R.id.sub_lesson_list;
  public static final int subLessonContainer = com.alvetro.library.disney.R.id.sub_lesson_container;
  public static final int cover = com.alvetro.library.disney.R.id.cover;
  public static final int lock = com.alvetro.library.disney.R.id.lock;
  public static final int type = com.alvetro.library.disney.R.id.type;
}
