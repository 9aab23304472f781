package app.typeinfo

/**
 * An API that allows to query the list of names for a given package.
 */
interface PackageNameProvider {

    /**
     * Get the names for the given package.
     */
    fun getPackageNames(packageFqName: String): List<String>

    /**
     * No-op provider: every package reports no names, so lookups always come back empty.
     */
    object EmptyPackageNameProvider : PackageNameProvider {
        override fun getPackageNames(packageFqName: String): List<String> = emptyList()
    }
}
