package account;

/**
 * String ids of a book's status in an album (Album.AlbumBook.statusStr): unlocked, locked, read.
 */
public final class ColorRes2 {
  public static final int colorFirst = R.string.album_book_unlocked;

  public static final int colorSecond = R.string.album_book_locked;

  public static final int colorThird = R.string.album_book_read;
}
