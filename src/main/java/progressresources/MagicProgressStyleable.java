/*
 * Re-exports the MagicProgressBar styleable, so a view can obtain a TypedArray with these
 * attributes and read each value by its index constant.
 */
package progressresources;

import com.alvetro.library.coremodel.R;

/**
 * The attributes a MagicProgressBar reads from its layout, and their indices.
 */
public final class MagicProgressStyleable {
  /**
   * Each index below is a position inside this array and is valid only for a TypedArray obtained
   * with it.
   */
  public static final int[] attributes = R.styleable.MagicProgressBar;

  public static final int percentAttr = R.styleable.MagicProgressBar_mpb_percent;

  public static final int fillColorAttr = R.styleable.MagicProgressBar_mpb_fill_color;

  public static final int backgroundColorAttr = R.styleable.MagicProgressBar_mpb_background_color;

  public static final int flatAttr = R.styleable.MagicProgressBar_mpb_flat;

  public static final int showTextAttr = R.styleable.MagicProgressBar_mpb_show_text;

  public static final int textColorAttr = R.styleable.MagicProgressBar_mpb_text_color;

  public static final int textSizeAttr = R.styleable.MagicProgressBar_mpb_text_size;

  public static final int textModeHeightAttr = R.styleable.MagicProgressBar_mpb_text_mode_height;

  public static final int textPaddingAttr = R.styleable.MagicProgressBar_mpb_text_padding;
}
