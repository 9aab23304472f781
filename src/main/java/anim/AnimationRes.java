package anim;

import com.alvetro.library.reading.R;

/** Lottie animations of the lesson result. */
public final class AnimationRes {
  /** The boy's loop after the treasure celebration. */
  public static final int BoyCompleteAnimation = R.raw.ggr_reading_boy_complete;
}
