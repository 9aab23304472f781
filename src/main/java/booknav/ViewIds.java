/*
 * Re-exports view ids from the booknavigation module's R.id as int constants under the booknav
 * package, so view lookups in that package read from one table. Each field copies its R.id value
 * when the class is initialised, so the number always follows the resource build and is never
 * fixed here.
 */
package booknav;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the book-detail screen: its activity, fragment, sub-lesson items, core-words dialog
 * and the try-VIP share dialog.
 */
public final class ViewIds {
  /**
   * An id resolves only within a view tree whose layout declares it; findViewById on any other
   * tree returns null, so match each id to the layout being inflated before using it.
   */
  public static final int fragment_container = R.id.fragment_container;
  public static final int coverImage = R.id.coverImage;
  public static final int favoriteIcon = R.id.favoriteIcon;
  public static final int backButton = R.id.backButton;
  public static final int headerLayout = R.id.headerLayout;
  public static final int coreWordsTitle = R.id.coreWordsTitle;
  public static final int coreWordsFlow = R.id.coreWordsFlow;
  public static final int detailButtonLayout = R.id.detailButtonLayout;
  public static final int ebookLayout = R.id.ebookLayout;
  public static final int detailButtonText = R.id.detailButtonText;
  public static final int themesView = R.id.themesView;
  public static final int publisherText = R.id.publisherText;
  public static final int levelText = R.id.levelText;
  public static final int lexileLayout = R.id.lexileLayout;
  public static final int lexileText = R.id.lexileText;
  public static final int subLessonContainer = R.id.subLessonContainer;
  public static final int recordCompleteIcon = R.id.recordCompleteIcon;
  public static final int recordBadge = R.id.recordBadge;
  /**
   * Apart from the layout-name renames in LayoutRes, each field here keeps the exact spelling of
   * its resource, camel-case or snake_case alike, so searching the layouts for the field name
   * finds the view.
   */
  public static final int titleText = R.id.titleText;
  public static final int vipShareButton = R.id.vipShareButton;
  public static final int banner = R.id.banner;
  public static final int completeRibbonIcon = R.id.completeRibbonIcon;
  public static final int detailMainRecord = R.id.detailMainRecord;
  public static final int detailSubLessonIcon = R.id.detailSubLessonIcon;
  public static final int subLessonTypeIcon = R.id.subLessonTypeIcon;
  public static final int subLessonTypeText = R.id.subLessonTypeText;
  /**
   * close_button and close are two distinct ids; use the one declared in the layout currently
   * inflated, since the other will not be found there.
   */
  public static final int close_button = R.id.close_button;
  public static final int words_title = R.id.words_title;
  public static final int words_container = R.id.words_container;
  public static final int word_sets_section = R.id.word_sets_section;
  public static final int word_sets_title = R.id.word_sets_title;
  public static final int word_sets_container = R.id.word_sets_container;
  public static final int word_text = R.id.word_text;
  public static final int word_part = R.id.word_part;
  public static final int word_chinese = R.id.word_chinese;
  public static final int close = R.id.close;
  public static final int divider = R.id.divider;
  public static final int bookCover = R.id.bookCover;
  public static final int bookTitle = R.id.bookTitle;
  public static final int bookLock = R.id.bookLock;
  public static final int recyclerView = R.id.recyclerView;
  public static final int share_wechat_friend = R.id.share_wechat_friend;
  public static final int share_wechat_circle = R.id.share_wechat_circle;
}
