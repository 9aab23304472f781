/*
 * Supplies a member scope on the containing class whose one function is clone, which takes no
 * parameters and returns the built-in Any type.
 */
package app.builtins

import descriptors.ClassDescriptor
import descriptors.SourceElement
import descriptors.Visibilities
import impl.SimpleFunctionDescriptorImpl
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotations
import kotlin.reflect.jvm.internal.impl.descriptors.c_2
import name.Name
import scopes.GivenFunctionsMemberScope
import storage.StorageManager
import utils.builtIns

class CloneClassDescriptor(storageManager: StorageManager, containingClass: ClassDescriptor) : GivenFunctionsMemberScope(storageManager, containingClass) {

    protected override fun computeFunctions(): List<c_2> {


        val cloneFun = SimpleFunctionDescriptorImpl.create(
            containingClass,
            Annotations.g0.b(),
            Companion.CLONE_NAME,
            CallableMemberDescriptor.Kind.DECLARATION,
            SourceElement.NO_SOURCE
        )

        // In order, the arguments give no extension receiver, the class as dispatch receiver, no
        // type or value parameters, Any as return type, and OPEN modality with PROTECTED
        // visibility.
        cloneFun.initialize(
            null, containingClass.thisAsReceiverParameter, emptyList(),
            emptyList(), containingClass.builtIns.anyType, Modality.OPEN, Visibilities.PROTECTED
        )

        return listOf(cloneFun)
    }

    companion object {
        val CLONE_NAME = Name.identifier("clone")
    }
}
