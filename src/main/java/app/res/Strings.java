package app.res;

import com.alvetro.library.disney.R;

/** Strings of the Disney course detail. */
public final class Strings {
  public static final int amountLearnedFormat = R.string.disney_amount_learned;
}
