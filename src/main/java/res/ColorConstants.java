package res;

import com.alvetro.library.disney.R;

/** Colours of the Disney roadmap when the album's own colours are missing. */
public final class ColorConstants {
  public static final int DEFAULT_COLOR = R.color.disney_default_bg;

  public static final int arcBackground = R.color.disney_arc_bg;

  public static final int albumUnavailable = R.color.disney_album_unavailable;

  public static final int albumAvailable = R.color.disney_album_available;
}
