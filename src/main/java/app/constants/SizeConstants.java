/*
 * Groups three named integer constants, including a zero value, for shared use.
 */
package app.constants;

public class SizeConstants {
    public static final int ZERO = 0;
    public static final int ENTITY = 13;
    public static final int VIEW_MODEL = 51;
}
