package res;

import com.alvetro.library.booknavigation.R;

/**
 * Raw audio of the picture-book library (OtherBooksListV2Activity): the enter sound and the
 * background music.
 */
public final class RawRes {
  public static final int enter_sound = R.raw.enter_sound;
  public static final int bg_music = R.raw.bg_music;
}
