package account;

/**
 * Resource ids read beside the account: the three status colours of an album's books (unlocked,
 * locked, read) and the "WeChat is not installed" text.
 */
public final class ColorRes2 {
  public static final int colorFirst = com.alvetro.library.coremodel.R.color.bookStatusUnlocked;

  public static final int colorSecond = com.alvetro.library.coremodel.R.color.bookStatusLocked;

  public static final int colorThird = com.alvetro.library.coremodel.R.color.bookStatusRead;

  public static final int colorFourth = com.alvetro.library.coremodel.R.string.wechat_not_installed;
}
