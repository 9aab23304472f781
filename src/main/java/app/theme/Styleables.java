/*
 * Gives RecordingView's styleable array and its attribute indexes short names, each equal to its
 * R.styleable value.
 */
package app.theme;

import com.alvetro.library.R;

/**
 * RecordingView's attributes.
 */
public final class Styleables {
  /**
   * The array is passed to obtainStyledAttributes, and the three ints below are indexes into the
   * TypedArray it returns.
   */
  public static final int[] recordingView = R.styleable.RecordingView;
  public static final int recordingViewColor = R.styleable.RecordingView_rv_color;
  public static final int recordingViewSize = R.styleable.RecordingView_rv_size;
  public static final int recordingViewStrokeWidth = R.styleable.RecordingView_rv_stroke_width;
}
