package res;

import com.alvetro.library.disney.R;

/** The album info panel's enter and exit animations. */
public final class AnimConstants {
  public static final int ENTER_ANIM = R.anim.slide_in_right;

  public static final int EXIT_ANIM = R.anim.slide_out_left;
}
