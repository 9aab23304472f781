package account;

/**
 * String ids read beside the account: the status of an album's book (Album.AlbumBook.statusStr,
 * which AlbumBookBindingImpl binds with setTextRes: unlocked, locked, read) and the text shown
 * when WeChat is not installed (ShareHelper).
 */
public final class ColorRes2 {
  public static final int wechatNotInstalled = com.alvetro.library.coremodel.R.string.wechat_not_installed;

  public static final int colorFirst = com.alvetro.library.coremodel.R.string.album_book_unlocked;

  public static final int colorSecond = com.alvetro.library.coremodel.R.string.album_book_locked;

  public static final int colorThird = com.alvetro.library.coremodel.R.string.album_book_read;
}
