package app.order;

/**
 * Layout ids of the order module (activity, lists, items and the notice view).
 */
public final class IncludeIds {
  public static final int activityJlglOrder = R.layout.ggr_activity_jlgl_order;

  public static final int b = R.layout.ggr_activity_jlgl_order;

  public static final int s = R.layout.ggr_layout_expanded_view;
}
