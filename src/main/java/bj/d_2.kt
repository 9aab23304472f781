/*
 * d_2 passes storageManager and containingClass to fk.e_2 and overrides h. The override picks a
 * list according to the kind of k(), which it casts to FunctionClassDescriptor.
 */
package bj

import kk.i_2
import kotlin.collections.p_2
import kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.c_2

class d_2(storageManager: i_2, containingClass: FunctionClassDescriptor) : fk.e_2(storageManager, containingClass) {

    /**
     * Function and SuspendFunction both pass e_2.D.a's result to p_2.d, with the flag false and
     * true respectively; every other kind gets p_2.i().
     */
    protected override fun h(): List<c_2> {
        val kind = (k() as FunctionClassDescriptor).J0()
        val list = when (kind) {
            kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor.Kind.Function -> p_2.d(e_2.D.a(k() as FunctionClassDescriptor, false))
            kotlin.reflect.jvm.internal.impl.builtins.functions.FunctionClassDescriptor.Kind.SuspendFunction -> p_2.d(e_2.D.a(k() as FunctionClassDescriptor, true))
            else -> p_2.i()
        }
        return list
    }
}
