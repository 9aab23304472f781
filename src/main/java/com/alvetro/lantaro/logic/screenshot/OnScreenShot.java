/*
 * Callback that receives a screenshot's location as a string.
 */
package com.alvetro.lantaro.logic.screenshot;

/**
 * 屏幕截图回调接口
 */
public interface OnScreenShot {

    void onScreenShot(String screenShotUrl);
}
