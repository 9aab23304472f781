/*
 * Collects resource ids for the order screens, mostly view ids found in their layouts plus one raw
 * resource; the constants only name ids and hold no views.
 */
package app.order;

/**
 * Resource ids read by the order module (the bundled region data of the address picker).
 */
public final class ViewIds {
  /**
   * provinceJson is a raw resource id, not a view id, so it cannot be passed to findViewById.
   */
  public static final int provinceJson = R.raw.province;

  public static final int evCollapsedText = R.id.ev_collapsed_text;

  public static final int evExpandedText = R.id.ev_expanded_text;

  public static final int evToggle = R.id.ev_toggle;

  public static final int image = R.id.image;

  public static final int priceLayout = R.id.priceLayout;

  public static final int tagLayout = R.id.tagLayout;
  public static final int fragmentContainer = R.id.fragment_container;
  public static final int divider = R.id.divider;
  public static final int titleText = R.id.titleText;
  public static final int submitText = R.id.submitText;
  public static final int icon_image = R.id.icon_image;
  public static final int subtitle_text = R.id.subtitle_text;
  /**
   * title_text is a different id from titleText above despite the similar name.
   */
  public static final int title_text = R.id.title_text;
  public static final int arc_bg = R.id.arc_bg;
  public static final int button_bar = R.id.button_bar;
  public static final int corner_image = R.id.corner_image;
  public static final int header_title = R.id.header_title;
  public static final int header_view = R.id.header_view;
  public static final int top_container = R.id.top_container;
  public static final int remarkText = R.id.remarkText;
  public static final int redeemLabel = R.id.redeemLabel;
  public static final int redeemCaption = R.id.redeemCaption;
  public static final int redeemHint = R.id.redeemHint;
  /**
   * tvBottomTips resolves to the same subtitle_text id as subtitle_text above, so both reach one
   * view.
   */
  public static final int tvBottomTips = R.id.subtitle_text;
}
