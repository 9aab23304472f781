package com.alvetro.library.parentcenter;

/**
 * Layout resource ids of the parent center's screens and dialogs.
 */
public final class LayoutRes {

    public static final int wechatBindingDialog = R.layout.wechat_binding_dialog;
}
