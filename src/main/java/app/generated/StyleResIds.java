/*
 * One public int constant holding a fixed style resource id value.
 */
package app.generated;

public final class StyleResIds {

  public static final int StyleResId = 2131886877;
}
