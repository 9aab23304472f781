/*
 * One public int constant holding a fixed resource id value.
 */
package app.generated;

public final class SingleResIds {

  public static final int ResIdOne = 2131755058;
}
