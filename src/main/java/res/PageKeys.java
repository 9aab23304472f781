package res;

import com.alvetro.library.disney.R;

/** Sounds of pages: the album detail's background music and the video exit dialog's voice. */
public final class PageKeys {
  public static final int ALBUM_DETAIL = R.raw.media_bgm_disney_album;

  public static final int exitAudio = R.raw.effect_video_exit;
}
