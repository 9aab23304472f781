/*
 * Each call logs a child-lock result of Close for the ParentCenter source, with a fixed rotate
 * pattern.
 */
package com.alvetro.library.booknavigation.newhome.ui.fragment

import app.dialogs.AppEvents

internal object ParentCenterCloseAction : () -> Unit {

    override fun invoke() {
        AppEvents.logChildLockResult(
            source = "ParentCenter",
            result = "Close",
            pattern = "Rotate 360 Degrees Clockwise"
        )
    }

}
