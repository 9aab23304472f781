/*
 * Gives the Disney roadmap views' custom attribute sets names outside the disney module. Each
 * int[] is an attribute set passed to obtainStyledAttributes, and each int after it is an index
 * into the TypedArray that set produces. An index is only meaningful with its own set's array. For
 * example, after obtainStyledAttributes(attrs, SuperView), getResourceId(SuperView_loadingLayout,
 * 0) reads the loading layout, or 0 when it is not given.
 */
package res;

import com.alvetro.library.disney.R;

/** Styleables of the Disney roadmap views. */
public final class RStyleables {
  /**
   * SuperView's three indexes each name a layout: one for loading, one for empty and one for
   * error.
   */
  public static final int[] SuperView = R.styleable.SuperView;
  public static final int SuperView_loadingLayout = R.styleable.SuperView_loadingLayout;
  public static final int SuperView_emptyLayout = R.styleable.SuperView_emptyLayout;
  public static final int SuperView_errorLayout = R.styleable.SuperView_errorLayout;

  public static final int[] CornerMaskView = R.styleable.CornerMaskView;
  /**
   * Index of the platform android:radius attribute within this set, read beside the four
   * per-corner radii and the mask's background colour.
   */
  public static final int CornerMaskView_android_radius = R.styleable.CornerMaskView_android_radius;
  public static final int CornerMaskView_topLeftRadius = R.styleable.CornerMaskView_topLeftRadius;
  public static final int CornerMaskView_topRightRadius = R.styleable.CornerMaskView_topRightRadius;
  public static final int CornerMaskView_bottomLeftRadius = R.styleable.CornerMaskView_bottomLeftRadius;
  public static final int CornerMaskView_bottomRightRadius = R.styleable.CornerMaskView_bottomRightRadius;
  public static final int CornerMaskView_corner_mask_bg_color = R.styleable.CornerMaskView_corner_mask_bg_color;

  public static final int[] RoundRelativeLayout = R.styleable.RoundRelativeLayout;
  /**
   * RoundRelativeLayout has its own radius and corner indexes; they index RoundRelativeLayout's
   * TypedArray only, even where the attribute names match CornerMaskView's.
   */
  public static final int RoundRelativeLayout_radius = R.styleable.RoundRelativeLayout_radius;
  public static final int RoundRelativeLayout_topLeftRadius = R.styleable.RoundRelativeLayout_topLeftRadius;
  public static final int RoundRelativeLayout_topRightRadius = R.styleable.RoundRelativeLayout_topRightRadius;
  public static final int RoundRelativeLayout_bottomLeftRadius = R.styleable.RoundRelativeLayout_bottomLeftRadius;
  public static final int RoundRelativeLayout_bottomRightRadius = R.styleable.RoundRelativeLayout_bottomRightRadius;

  public static final int[] TopArcTransparentView = R.styleable.TopArcTransparentView;
  public static final int TopArcTransparentView_top_arc_bg_color = R.styleable.TopArcTransparentView_top_arc_bg_color;
  /**
   * The radius and height attributes are ratios rather than dimensions, read with the arc's
   * background colour.
   */
  public static final int TopArcTransparentView_top_arc_radius_ratio = R.styleable.TopArcTransparentView_top_arc_radius_ratio;
  public static final int TopArcTransparentView_top_arc_height_ratio = R.styleable.TopArcTransparentView_top_arc_height_ratio;
}
