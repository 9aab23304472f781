/*
 * Builds a property descriptor from a getter method and an optional setter method. The name comes
 * from overriddenProperty, while visibility and source come from the getter. The property counts
 * as writable only when a setter is passed, and it is always created with the DECLARATION kind.
 */
package app.descriptor

import dj.b0_2
import dj.c_2
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.e_2
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.f_2

class SyntheticPropertyDescriptor(
    ownerDescriptor: c_2,
    getterMethod: e_2,
    setterMethod: e_2?,
    overriddenProperty: b0_2
) : PropertyDescriptorBase(
    ownerDescriptor,
    f_2.g0.b(),
    getterMethod.m(),
    getterMethod.visibility,
    setterMethod != null,
    overriddenProperty.name,
    getterMethod.source,
    null,
    CallableMemberDescriptor.Kind.DECLARATION,
    false,
    null
)
