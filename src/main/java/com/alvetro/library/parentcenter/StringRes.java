/*
 * Keeps the string ids of the parent center's entry titles in one place, each pointing at an
 * R.string of the shared library module. The entry list and its click handling therefore use the
 * same ids.
 */
package com.alvetro.library.parentcenter;

import com.alvetro.library.R;

/**
 * The parent center's entry titles: ParentCenterPresenter.onItemClick tells the tapped entry by its
 * title (ParentCenterViewModel's items, WechatBindDialogFragment's bind button).
 */
public final class StringRes {
  public static final int readingSetting = R.string.ggr_parent_center_read_setting;
  public static final int recordingWorks = R.string.ggr_parent_center_recording_report;
  public static final int readingReport = R.string.ggr_parent_center_reading_report;
  /**
   * A separate string from bindWechat, so a bind started from the dialog can be told apart from
   * the bind started from the list entry.
   */
  public static final int bindWechatDialog = R.string.ggr_parent_center_bind_wechat_from_dialog;
  public static final int bindWechat = R.string.ggr_parent_center_bind_wechat;
  public static final int contactService = R.string.ggr_parent_center_customer_service;
  public static final int bindPhone = R.string.ggr_parent_center_bind_phone;
  public static final int trialVip = R.string.ggr_parent_center_try_vip;
  public static final int orderList = R.string.ggr_parent_center_order;
  public static final int getFreeVip = R.string.ggr_parent_center_redeem;
  public static final int faq = R.string.ggr_parent_center_questions;
  public static final int setting = R.string.ggr_parent_center_settings;
  public static final int checkIn = R.string.ggr_parent_center_daka;
}
