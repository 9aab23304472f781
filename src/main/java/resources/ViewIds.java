/*
 * Exposes view ids from the booknavigation R class as constants that pages look their views up by.
 * Several constants share one id. RELATIVE_CONTAINER and anchorLayout both resolve to
 * R.id.anchor_layout, and RECYCLER_VIEW and recyclerView both resolve to R.id.recycler_view, so
 * the same view is found under either name. Each value is fixed by the R class, so renaming a
 * constant leaves its id unchanged.
 */
package resources;

import com.alvetro.library.booknavigation.R;

/**
 * View ids of the all-books page.
 */
public final class ViewIds {
  public static final int RECYCLER_VIEW = R.id.recycler_view;
  /**
   * Same id as anchorLayout on the next line; both find the one anchor_layout view.
   */
  public static final int RELATIVE_CONTAINER = R.id.anchor_layout;
  public static final int anchorLayout = R.id.anchor_layout;

  // View ids of the home page's rows and of the reading-plan page and its header.
  public static final int headerPrimaryEntry = R.id.weekly_book;
  public static final int headerBottomEntry = R.id.reset_weekly_tasks;
  public static final int headerSecondaryEntry = R.id.task_mode;
  public static final int headerLottie = R.id.header_lottie;
  public static final int headerLottieIndicator = R.id.header_lottie_indicator;
  /**
   * The reading-plan tab uses the layout's first tab id, and the vocabulary tab uses the second.
   */
  public static final int readingPlanTab = R.id.tab_first;
  public static final int vocabularyTab = R.id.tab_second;
  public static final int readingPlanIndicator = R.id.reading_plan_indicator;
  public static final int vocabularyIndicator = R.id.vocabulary_indicator;
  public static final int readingPlanUnderline = R.id.reading_plan_underline;
  public static final int vocabularyUnderline = R.id.vocabulary_underline;
  public static final int tabTitle = R.id.tab_title;
  public static final int tabContainer = R.id.tab_container;
  public static final int bannerTitle = R.id.banner_title;
  public static final int bannerList = R.id.banner_list;
  public static final int bannerContent = R.id.banner_content;
  public static final int bannerImage = R.id.banner_image;
  /**
   * Same id as RECYCLER_VIEW above, so either constant finds the same list.
   */
  public static final int recyclerView = R.id.recycler_view;
  public static final int layout = R.id.layout;
  public static final int guideline = R.id.guideline;
  public static final int imageView = R.id.image_view;
  public static final int divider = R.id.divider;
  public static final int progressBar = R.id.progress_bar;
  public static final int subtitle = R.id.subtitle;
  public static final int primaryText = R.id.primary_text;
  public static final int timeText = R.id.time_text;
  public static final int label1 = R.id.label1;
  public static final int label2 = R.id.label2;
  public static final int label3 = R.id.label3;
  public static final int detailText = R.id.detail_text;
  public static final int countText = R.id.count_text;
  public static final int percentText = R.id.percent_text;
  public static final int statusText = R.id.status_text;
  public static final int noteText = R.id.note_text;
  public static final int badgeText = R.id.badge_text;
}
