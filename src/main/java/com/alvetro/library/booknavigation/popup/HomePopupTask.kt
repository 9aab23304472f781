/*
 * Base for home popups that the manager orders by priority, showing each only when canShow is
 * true.
 */
package com.alvetro.library.booknavigation.popup

/**
 * 底层的抽象类，所有的弹窗都必须继承一个类
 */

abstract class HomePopupTask {
    abstract val priority: Int
    abstract fun show(manager: HomePopupManager)
    abstract fun canShow(): Boolean
    override fun hashCode(): Int {
        return priority
    }

    override fun toString(): String {
        return super.toString() + super.hashCode()
    }
}
