package util;

import java.util.Collection;

/**
 * Collection helpers of the lantaro json templates.
 */
public final class FlavorViewModel {
    private FlavorViewModel() {
    }

    /** True for null or an empty collection. */
    public static boolean isEmpty(Collection<?> collection) {
        return collection == null || collection.isEmpty();
    }
}
