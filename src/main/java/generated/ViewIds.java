/*
 * Maps the Disney library's view ids onto the names the lesson card, course header and album info
 * code looks them up by. Most constants mirror their id name in camel case. Some do not, so check
 * the assigned value before searching the layouts.
 */
package generated;

import com.alvetro.library.disney.R;

/**
 * View ids of the Disney lesson card, course header and album info layouts.
 */
public final class ViewIds {
  public static final int bookMask = R.id.book_mask;

  public static final int bookCoverLayout = R.id.book_cover_layout;

  public static final int headerLayout = R.id.header_layout;

  public static final int nextText = R.id.next_text;

  public static final int levelText = R.id.level_text;

  public static final int bottomText = R.id.bottom_text;

  public static final int labelText = R.id.label_text;

  public static final int footerText = R.id.footer_text;

  public static final int detailMask = R.id.detail_mask;

  public static final int badgeText = R.id.badge_text;

  public static final int hintText = R.id.hint_text;

  public static final int contentLayout = R.id.content_layout;

  public static final int detailCover = R.id.detail_cover;

  public static final int detailIcon = R.id.detail_icon;

  public static final int guideline = R.id.guideline;

  public static final int albumLabel = R.id.album_label;

  public static final int buyStub = R.id.buy_stub;

  /**
   * The name albumImage refers to the layout's covered_image view, not to an id of the same name.
   */
  public static final int albumImage = R.id.covered_image;

  public static final int cornerMask = R.id.corner_mask;
}
