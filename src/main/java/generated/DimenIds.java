package generated;

import com.alvetro.library.disney.R;

/** Offsets of the album info's book list, with and without the buy entrance. */
public final class DimenIds {
  public static final int offsetWithBuyEntrance = R.dimen.disney_offset_with_buy_entrance;

  public static final int offsetWithoutBuyEntrance = R.dimen.disney_offset_without_buy_entrance;
}
