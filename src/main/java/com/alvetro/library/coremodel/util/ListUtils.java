/*
 * Splits a list into consecutive chunks of at most length elements; for example, 5 items with
 * length 2 give [0,1], [2,3], [4]. A null or empty list yields an empty result.
 */
package com.alvetro.library.coremodel.util;

import java.util.ArrayList;
import java.util.List;

public class ListUtils {

    public static <T> List<List<T>> partition(List<T> list, int length) {
        List<List<T>> parts = new ArrayList<>();
        if (list == null || list.size() == 0) {
            return parts;
        }

        final int N = list.size();
        for (int i = 0; i < N; i += length) {
            // Each chunk is a subList view backed by the source list, not a copy.
            parts.add(list.subList(i, Math.min(N, i + length)));
        }

        return parts;
    }

}
