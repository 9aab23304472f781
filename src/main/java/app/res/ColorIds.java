package app.res;

/**
 * Colour ids of the app module.
 */
public final class ColorIds {
  // The dimmed background behind the home page's guide.
  public static final int blackAlpha85 = R.color.black_alpha_85;
}
