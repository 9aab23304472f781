/*
 * Property delegate that hands PushManager's companion the JLGLPushImpl object.
 */
package push

import kotlin.reflect.KProperty

class InstanceHolder {
    operator fun getValue(companion: PushManager.Companion, property: KProperty<*>): JLGLPushImpl {
        return JLGLPushImpl
    }
}
