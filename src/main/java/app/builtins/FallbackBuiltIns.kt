package app.builtins

import builtins.KotlinBuiltIns
import filter.PlatformDependentDeclarationFilter
import storage.LockBasedStorageManager

private class FallbackBuiltIns private constructor() : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {


    init {
        // Runs during construction, so the module exists before instance is published.
        createBuiltInsModule(true)
    }

    protected override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All {
        return PlatformDependentDeclarationFilter.All
    }

    companion object {
        /**
         * Built eagerly when the companion initializes, and shared by all users.
         */
        val instance= FallbackBuiltIns()
    }
}
