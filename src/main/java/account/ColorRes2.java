package account;

import com.alvetro.library.R;

/**
 * Resource ids read beside the account: the three status colours of an album's books (unlocked,
 * locked, read) and the text shown when WeChat is not installed (ShareHelper).
 */
public final class ColorRes2 {
  public static final int colorFourth = R.string.share_wechat_not_installed;
  public static final int colorFirst = com.alvetro.library.coremodel.R.color.bookStatusUnlocked;
  public static final int colorSecond = com.alvetro.library.coremodel.R.color.bookStatusLocked;
  public static final int colorThird = com.alvetro.library.coremodel.R.color.bookStatusRead;
}
