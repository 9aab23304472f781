/*
 * Maps the order module's list and line spacing names to dimension resource ids.
 */
package app.order;

/**
 * Dimension ids of the order module.
 */
public final class DimenIds {
  public static final int listMarginTop = R.dimen.ggr_order_list_margin_top;

  public static final int listMarginTopWithNotice = R.dimen.ggr_order_list_margin_top_notice;
  public static final int firstLineMargin = R.dimen.ggr_order_first_line_margin;
  public static final int lineMargin = R.dimen.ggr_order_line_margin;
}
