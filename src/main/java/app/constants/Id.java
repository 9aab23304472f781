/*
 * Constants holding the reading library's view ids for the result pages, in two naming styles,
 * camelCase and upper case. Most map to reading_complete ids whose suffix matches the field name,
 * but several differ, so check the id before reusing a field.
 */
package app.constants;

import com.alvetro.library.reading.R;

/** View ids of the lesson result pages. */
public final class Id {
  /**
   * This is not the same id as titleText (the header title) or TITLE_TEXT.
   */
  public static final int title = R.id.reading_complete_title;
  public static final int rootLayout = R.id.reading_complete_root;
  public static final int leftText = R.id.reading_complete_left_text;
  public static final int rightText = R.id.reading_complete_right_text;
  public static final int firstTab = R.id.reading_complete_first_tab;
  public static final int secondTab = R.id.reading_complete_second_tab;
  public static final int emptyText = R.id.reading_complete_empty_text;
  public static final int fragmentContainer = R.id.reading_complete_fragment_container;
  public static final int contentTitleText = R.id.reading_complete_content_title;
  public static final int wordsText = R.id.reading_complete_words_text;
  public static final int taskText = R.id.reading_complete_task_text;
  /**
   * actionText refers to the action layout's id.
   */
  public static final int actionText = R.id.reading_complete_action_layout;
  public static final int taskLayout = R.id.reading_complete_task_layout;
  public static final int contentFrame = R.id.reading_complete_content_frame;
  /**
   * ICON_IMAGE and RECYCLER_VIEW use ids without the reading_complete prefix.
   */
  public static final int ICON_IMAGE = R.id.iconImage;
  public static final int WORD_DIVIDER = R.id.reading_complete_word_divider;
  public static final int RECYCLER_VIEW = R.id.recyclerView;
  public static final int BEST_SCORE_ROW = R.id.reading_complete_best_score_row;
  public static final int DIVIDER = R.id.reading_complete_divider;
  public static final int SCORE_ROW = R.id.reading_complete_score_row;
  public static final int LEFT_CONTAINER = R.id.reading_complete_left_container;
  public static final int LEFT_LABEL = R.id.reading_complete_left_label;
  public static final int RIGHT_LABEL = R.id.reading_complete_right_label;
  public static final int CONFETTI_ANIMATION = R.id.reading_complete_confetti;
  public static final int SPACER = R.id.reading_complete_spacer;
  public static final int STAR_ANIMATION = R.id.reading_complete_star;
  public static final int SCORE_TEXT = R.id.reading_complete_score_text;
  public static final int BEST_SCORE_TEXT = R.id.reading_complete_best_score_text;
  public static final int TITLE_TEXT = R.id.reading_complete_title_text;
  /**
   * headerView and the three fields after it are ids inside the result header.
   */
  public static final int headerView = R.id.reading_complete_header;
  public static final int titleText = R.id.reading_complete_header_title;
  public static final int subtitleText = R.id.reading_complete_header_subtitle;
  public static final int shareImage = R.id.reading_complete_share_image;
}
