/*
 * Gives the word bank layouts' view ids names used in code, each equal to its R.id value. Some
 * names share one id, so a lookup by either name finds the same view.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * View ids of the word bank screens and list items.
 */
public final class ViewIds {
  public static final int back = R.id.back;
  public static final int btn_back_words_detail = R.id.btn_back_words_detail;
  public static final int closeButton = R.id.closeButton;
  public static final int close_view = R.id.close_view;
  public static final int collectedMark = R.id.collectedMark;
  public static final int container = R.id.container;
  public static final int divider = R.id.divider;
  /**
   * The first of three stub ids; the other two follow in secondStub and thirdStub.
   */
  public static final int firstStub = R.id.firstStub;
  /**
   * fragmentContainer and game_container are both R.id.game_container.
   */
  public static final int fragmentContainer = R.id.game_container;
  public static final int fragment_words_detail_bottom_panel = R.id.fragment_words_detail_bottom_panel;
  public static final int fragment_words_detail_top_panel = R.id.fragment_words_detail_top_panel;
  public static final int gameArrow = R.id.gameArrow;
  public static final int gameIcon = R.id.gameIcon;
  public static final int gameItemIcon = R.id.gameItemIcon;
  public static final int gameList = R.id.gameList;
  /**
   * Same id as fragmentContainer.
   */
  public static final int game_container = R.id.game_container;
  public static final int headerView = R.id.headerView;
  public static final int image = R.id.image;
  public static final int itemBackground = R.id.itemBackground;
  public static final int itemText = R.id.itemText;
  public static final int iv_indicator = R.id.iv_indicator;
  public static final int list_layout = R.id.list_layout;
  public static final int lv_shadow = R.id.lv_shadow;
  public static final int overlay = R.id.overlay;
  /**
   * pager and vp_words_detail are both R.id.pager.
   */
  public static final int pager = R.id.pager;
  public static final int progressLayout = R.id.progressLayout;
  public static final int recyclerList = R.id.recyclerList;
  public static final int recyclerView = R.id.recyclerView;
  /**
   * The score animation view and, below, the score text and star ids.
   */
  public static final int score_animview = R.id.score_animview;
  public static final int secondStub = R.id.secondStub;
  public static final int separator = R.id.separator;
  public static final int tab_card = R.id.tab_card;
  public static final int tab_sentence = R.id.tab_sentence;
  public static final int thirdStub = R.id.thirdStub;
  public static final int titleText = R.id.titleText;
  public static final int tv_score = R.id.tv_score;
  public static final int v_score_star = R.id.v_score_star;
  /**
   * Same id as pager, under another name.
   */
  public static final int vp_words_detail = R.id.pager;
  /**
   * The word item's background, image and text views.
   */
  public static final int wordBackground = R.id.wordBackground;
  public static final int wordImage = R.id.wordImage;
  public static final int wordText = R.id.wordText;
}
