package res;

import com.alvetro.library.booknavigation.R;

/**
 * Raw audio of the home page (HomeBookActivity's background music).
 */
public final class AudioRes {
  public static final int homeAudio = R.raw.home_bgm;
}
