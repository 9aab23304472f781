/*
 * Renders arrays of any dimension and element type as text by inspecting the default toString of
 * the array. That string starts with one '[' per dimension, followed by a type code. toArrayString
 * drives the recursive appendArray, which uses arrayDepth and componentTypeCode to pick a
 * primitive-specific Arrays.toString or per-element formatting.
 */
package util.array;

import java.util.Arrays;

public final class ArrayUtils {
    /**
     * Counts leading '[' characters of toString; for an int[][] the string begins "[[I", giving 2.
     */
    public static int arrayDepth(Object array) {
        int depth  = 0;
        for (int i = 0; i < array.toString().length(); i++) {
            if (array.toString().charAt(i) == '[') {
                depth += 1;
            } else {
                break;
            }
        }
        return depth;
    }

    /**
     * Returns the character right after the last '[', e.g. 'I' for int[][] or 'L' for an object
     * array, and char 0 for a non-array.
     */
    public static char componentTypeCode(Object array) {
        if (!isArray2(array)) {
            return 0;
        }
        String s = array.toString();
        s = s.substring(s.lastIndexOf("[") + 1, s.lastIndexOf("[") + 1 + 1);
        return s.charAt(0);
    }

    /**
     * Calls getClass, so a null argument throws NullPointerException.
     */
    public static boolean isArray2(Object object) {
        Class<?> clazz = object.getClass();
        return clazz.isArray();
    }

    public static String toArrayString(Object array) {
        StringBuilder builder = new StringBuilder();
        appendArray(builder, array);
        return builder.toString();
    }
    private static void appendArray(StringBuilder builder, Object array) {
        if (!isArray2(array)) {
            builder.append(("not a array!!"));
            return;
        }
        // One dimension is printed directly; deeper arrays go to the recursive branch below.
        int depth = arrayDepth(array);
        if (depth == 1) {
            char aChar = componentTypeCode(array);
            switch (aChar) {
                case 'I':
                    int[] tmp1 = (int[])array;
                    builder.append(Arrays.toString(tmp1));
                    break;
                case 'Z':
                    boolean[] tmp2 = (boolean[])array;
                    builder.append(Arrays.toString(tmp2));
                    break;
                case 'B':
                    byte[] tmp3 = (byte[])array;
                    builder.append(Arrays.toString(tmp3));
                    break;
                case 'S':
                    short[] tmp4 = (short[])array;
                    builder.append(Arrays.toString(tmp4));
                    break;
                case 'J':
                    long[] tmp5 = (long[])array;
                    builder.append(Arrays.toString(tmp5));
                    break;
                case 'F':
                    float[] tmp6 = (float[])array;
                    builder.append(Arrays.toString(tmp6));
                    break;
                case 'D':
                    double[] tmp7 = (double[])array;
                    builder.append(Arrays.toString(tmp7));
                    break;
                // Object elements are formatted one by one with FlavorViewModel.format and joined
                // with a bare comma, unlike the ", " separator of Arrays.toString.
                case 'L':
                    Object[] temp = (Object[])array;
                    builder.append("[");
                    for (int j = 0; j < temp.length; j++) {
                        builder.append(FlavorViewModel.format(temp[j]));
                        if (j != temp.length - 1) {
                            builder.append(",");
                        }
                    }
                    builder.append("]");
                    break;
                case 'C':
                    char[] tmp9 = (char[])array;
                    builder.append(Arrays.toString(tmp9));
                    break;
                default:
                    builder.append(Arrays.toString((Object[])array));
            }
            return ;
        }

        // recursive append
        Object[] tmp8 = (Object[])array;
        // Any multi-dimensional array is an Object[] of sub-arrays, so each row recurses;
        // int[][]{{1,2},{3}} becomes "[[1, 2],[3]]".
        builder.append("[");
        for (int i = 0; i < tmp8.length; i++) {
            appendArray(builder, tmp8[i]);
            if (i != tmp8.length - 1) {
                builder.append(",");
            }
        }
        builder.append("]");
    }
}
