package app.collections

object CollectionUtils {

    /**
     * Adds [collection] to [collection1]. [collection1] is returned as is when [collection] is empty and is reused
     * when it is a [LinkedHashSet]; otherwise a new [LinkedHashSet] holding both is returned.
     */
    @JvmStatic
    fun <T> union(collection1: Collection<T>?, collection: Collection<T>): Collection<T>? {
        if (collection.isEmpty()) {
            return collection1
        }
        // A null first argument returns collection itself, not a copy.
        if (collection1 == null) {
            return collection
        }
        // A LinkedHashSet argument is mutated in place, so every holder of that set sees the added
        // items.
        return if (collection1 is LinkedHashSet<T>) {
            collection1.addAll(collection)
            collection1
        } else {
            LinkedHashSet(collection1).apply {
                addAll(collection)
            }
        }
    }

}
