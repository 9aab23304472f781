package com.alvetro.library.booknavigation.newhome.ui.fragment

import app.dialogs.AppEvents

internal object ParentCenterCloseAction : () -> Unit {

    /**
     * Only records the child-lock close event; it does not close anything itself.
     */
    override fun invoke() {
        AppEvents.instance.logChildLockResult(
            pagePosition = "ParentCenter",
            actionPosition = "Close",
            gestures = "Rotate 360 Degrees Clockwise"
        )
    }

}
