// Stand-in for the ShanYan one-key login SDK (com.chuanglan.shanyan_sdk), written from this app's callers.
// The auth page's look. No auth page is ever shown here, so the builder only records the settings.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.Toast;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Each builder call stores its values under a fixed key, one value as itself and several as an
 * Object[], and a repeated call replaces the earlier entry; build copies the settings and custom
 * views into read-only collections.
 */
public class ShanYanUIConfig {

    private final Map<String, Object> settings;
    private final List<View> customViews;

    private ShanYanUIConfig(Builder builder) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
    }

    public Map<String, Object> getSettings() {
        return settings;
    }

    public List<View> getCustomViews() {
        return customViews;
    }

    public static class Builder {
        private final Map<String, Object> settings = new LinkedHashMap<>();
        private final List<View> customViews = new ArrayList<>();

        private Builder put(String key, Object... values) {
            settings.put(key, values.length == 1 ? values[0] : values);
            return this;
        }

        public Builder setNavText(String text) { return put("navText", text); }
        public Builder setNavHidden(boolean hidden) { return put("navHidden", hidden); }
        public Builder setBackHidden(boolean hidden) { return put("backHidden", hidden); }
        public Builder setAuthBackground(Drawable drawable) { return put("authBackground", drawable); }
        public Builder setBackgroundFullScreen(boolean fullScreen) { return put("backgroundFullScreen", fullScreen); }
        public Builder setDialogMode(boolean dialog, int width, int height, int offsetX, int offsetY, boolean bottom) {
            return put("dialogMode", dialog, width, height, offsetX, offsetY, bottom);
        }
        public Builder setContentView(View view) { return put("contentView", view); }
        public Builder setLogo(Drawable drawable) { return put("logo", drawable); }
        public Builder setLogoWidth(int width) { return put("logoWidth", width); }
        public Builder setLogoHeight(int height) { return put("logoHeight", height); }
        public Builder setLogoOffsetY(int offsetY) { return put("logoOffsetY", offsetY); }
        public Builder setLogoHidden(boolean hidden) { return put("logoHidden", hidden); }
        public Builder setNumberColor(int color) { return put("numberColor", color); }
        public Builder setNumberSize(int size) { return put("numberSize", size); }
        public Builder setNumberBold(boolean bold) { return put("numberBold", bold); }
        public Builder setNumberOffsetY(int offsetY) { return put("numberOffsetY", offsetY); }
        public Builder setLoginButtonText(String text) { return put("loginButtonText", text); }
        public Builder setLoginButtonTextColor(int color) { return put("loginButtonTextColor", color); }
        public Builder setLoginButtonTextSize(int size) { return put("loginButtonTextSize", size); }
        public Builder setLoginButtonTextBold(boolean bold) { return put("loginButtonTextBold", bold); }
        public Builder setLoginButtonWidth(int width) { return put("loginButtonWidth", width); }
        public Builder setLoginButtonHeight(int height) { return put("loginButtonHeight", height); }
        public Builder setLoginButtonOffsetY(int offsetY) { return put("loginButtonOffsetY", offsetY); }
        public Builder setLoginButtonBackground(Drawable drawable) { return put("loginButtonBackground", drawable); }
        public Builder setPrivacyText(String text1, String text2, String text3, String text4, String text5) {
            return put("privacyText", text1, text2, text3, text4, text5);
        }
        public Builder setPrivacyTextSize(int size) { return put("privacyTextSize", size); }
        public Builder setPrivacyOffsetX(int offsetX) { return put("privacyOffsetX", offsetX); }
        public Builder setPrivacyOffsetY(int offsetY) { return put("privacyOffsetY", offsetY); }
        public Builder setPrivacyOne(String name, String url) { return put("privacyOne", name, url); }
        public Builder setPrivacyTwo(String name, String url) { return put("privacyTwo", name, url); }
        public Builder setPrivacyThree(String name, String url) { return put("privacyThree", name, url); }
        public Builder setPrivacyColors(int baseColor, int nameColor) { return put("privacyColors", baseColor, nameColor); }
        public Builder setPrivacyGravityCenter(boolean center) { return put("privacyGravityCenter", center); }
        public Builder setPrivacyDefaultChecked(boolean checked) { return put("privacyDefaultChecked", checked); }
        public Builder setPrivacyToast(Toast toast) { return put("privacyToast", toast); }
        public Builder setPrivacyNameBold(boolean bold) { return put("privacyNameBold", bold); }
        public Builder setPrivacyBookQuotes(boolean quotes) { return put("privacyBookQuotes", quotes); }
        public Builder setCheckBoxHidden(boolean hidden) { return put("checkBoxHidden", hidden); }
        public Builder setCheckBoxMargin(int left, int top, int right, int bottom) { return put("checkBoxMargin", left, top, right, bottom); }
        public Builder setCheckBoxSize(int width, int height) { return put("checkBoxSize", width, height); }
        public Builder setUncheckedImage(Drawable drawable) { return put("uncheckedImage", drawable); }
        public Builder setCheckedImage(Drawable drawable) { return put("checkedImage", drawable); }
        public Builder setSloganTextColor(int color) { return put("sloganTextColor", color); }
        public Builder setSloganTextSize(int size) { return put("sloganTextSize", size); }
        public Builder setSloganOffsetY(int offsetY) { return put("sloganOffsetY", offsetY); }

        /**
         * Only the view is kept in this stub: finishAfterClick, isInNavigationBar and the listener
         * are ignored, so no ShanYanCustomInterface is ever called, whereas the SDK calls it when
         * that view on its auth page is tapped.
         */
        public Builder addCustomView(View view, boolean finishAfterClick, boolean isInNavigationBar, ShanYanCustomInterface listener) {
            customViews.add(view);
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }
    }
}
