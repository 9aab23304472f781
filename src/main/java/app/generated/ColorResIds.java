/*
 * Four public int constants grouped as color resource ids, holding fixed literal values and no
 * behavior.
 */
package app.generated;

public final class ColorResIds {

  public static final int ColorResIdA = 2131099867;

  public static final int ColorResIdB = 2131099876;

  public static final int ColorResIdC = 2131099938;

  public static final int ColorResIdD = 2131099940;
}
