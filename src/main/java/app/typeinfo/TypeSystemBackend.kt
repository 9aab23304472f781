package app.typeinfo

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * Backend interface which allows for platform specific handling of types.
 */
interface TypeSystemBackend<out T> {


    /**
     * The descriptor may be null; implementations decide what T stands for in that case.
     */
    fun loadClass(descriptor: ClassDescriptor?): T

    /**
     * An optional API to get the internal name for a given descriptor. The default implementation returns null.
     */
    fun getInternalName(classDescriptor: ClassDescriptor): String? = null

    /**
     * Get the common supertype for a list of types.
     */
    fun getCommonSupertype(types: Collection<KotlinType?>): KotlinType?

    /**
     * Provides the signature for the descriptor.
     */
    fun getSignature(descriptor: ClassDescriptor?): String?

    /**
     * For a given type this method returns another type that should be used instead. The default implementation
     * returns null.
     */
    fun expandType(kotlinType: KotlinType): KotlinType? = null

    /**
     * Returns true unless an implementation overrides it.
     */
    fun isEnabled(): Boolean = true

    /**
     * Links the type to a class descriptor; what is kept is up to the implementation.
     */
    fun recordType(kotlinType: KotlinType, attribute: ClassDescriptor)

}
