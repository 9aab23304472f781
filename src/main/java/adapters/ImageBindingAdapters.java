package adapters;

import android.view.View;

/**
 * Binding adapters for image views: a click that is taken only while it is enabled (the word
 * detail's playback button plays the child's recording only when there is one).
 */
public final class ImageBindingAdapters {
  private ImageBindingAdapters() {
  }

  public static void setOnClick(View view, View.OnClickListener listener, boolean enabled) {
    view.setOnClickListener(enabled ? listener : null);
    view.setClickable(enabled);
  }
}
