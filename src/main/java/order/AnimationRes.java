/*
 * Re-exports the ExpandedView styleable array and its attribute indexes. A view passes attributes
 * to obtainStyledAttributes and reads each value at the matching index.
 */
package order;

/**
 * The ExpandedView styleable and its attribute indexes.
 */
public final class AnimationRes {
  public static final int[] attributes = R.styleable.ExpandedView;

  public static final int collapsedIconAttr = R.styleable.ExpandedView_ev_collapsedIcon;

  public static final int expandedIconAttr = R.styleable.ExpandedView_ev_expandedIcon;

  public static final int expandedAttr = R.styleable.ExpandedView_ev_expanded;

  public static final int maxLinesAttr = R.styleable.ExpandedView_ev_maxLines;

  public static final int textAttr = R.styleable.ExpandedView_ev_text;

  public static final int textSizeAttr = R.styleable.ExpandedView_ev_textSize;
}
