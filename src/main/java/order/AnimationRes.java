package order;

/**
 * The ExpandedView styleable and its attribute indexes.
 */
public final class AnimationRes {
  public static final int[] Z = R.styleable.ExpandedView;

  public static final int a0 = R.styleable.ExpandedView_ev_collapsedIcon;

  public static final int b0 = R.styleable.ExpandedView_ev_expandedIcon;

  public static final int c0 = R.styleable.ExpandedView_ev_expanded;

  public static final int d0 = R.styleable.ExpandedView_ev_maxLines;

  public static final int e0 = R.styleable.ExpandedView_ev_text;

  public static final int f0 = R.styleable.ExpandedView_ev_textSize;
}
