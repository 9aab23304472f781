package res;

import com.alvetro.library.disney.R;

/** Themes of the video lesson's dialogs. */
public final class StyleIds {
  public static final int confirmDialog = R.style.DisneyConfirmDialog;

  public static final int exitDialog = R.style.DisneyExitDialog;
}
