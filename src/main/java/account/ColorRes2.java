package account;

import com.alvetro.library.coremodel.R;

/**
 * Colour resource ids of a book's state in an album: unlocked, locked, read.
 */
public final class ColorRes2 {

    public static final int colorFirst = R.color.albumBookUnlocked;

    public static final int colorSecond = R.color.albumBookLocked;

    public static final int colorThird = R.color.albumBookRead;
}
