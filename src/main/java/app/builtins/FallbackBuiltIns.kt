/*
 * Provides one built-ins instance with its own lock-based storage manager, whose module is created
 * on construction.
 */
package app.builtins

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.deserialization.PlatformDependentDeclarationFilter
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

private class FallbackBuiltIns private constructor() : KotlinBuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {


    init {
        createBuiltInsModule(true)
    }

    /**
     * The All filter admits every platform-dependent declaration.
     */
    protected override fun getPlatformDependentDeclarationFilter(): PlatformDependentDeclarationFilter.All {
        return PlatformDependentDeclarationFilter.All.INSTANCE
    }

    companion object {
        /**
         * Created once when the companion initializes.
         */
        val instance= FallbackBuiltIns()
    }
}
