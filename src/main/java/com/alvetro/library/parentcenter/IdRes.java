package com.alvetro.library.parentcenter;

/**
 * View ids of the parent center's screens and dialogs.
 */
public final class IdRes {

    public static final int confirmButton = R.id.confirmButton;
}
