// Stand-in for the ShanYan one-key login SDK's look of its login page (see
// com.chuanglan.shanyan_sdk.OneKeyLoginManager). That page never opens here, so the builder takes the
// app's settings and keeps none of them.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanUIConfig {

    private ShanYanUIConfig() {
    }

    /**
     * Each setter hands back the same builder, so the app's chained calls still run, but no
     * argument is stored: the drawables, texts, sizes and the custom view are dropped, and the
     * click listener given to addCustomView is never called, where ShanYan's builder keeps them
     * for its login page.
     */
    public static class Builder {
        public Builder setActivityTranslateAnim(String enterAnim, String exitAnim) { return this; }
        public Builder setDialogTheme(boolean dialog, int widthDp, int heightDp, int offsetX, int offsetY, boolean bottomOrOutsideClose) { return this; }
        public Builder setAuthBGImgPath(Drawable background) { return this; }
        public Builder setNavText(String text) { return this; }
        public Builder setNavReturnImgPath(Drawable image) { return this; }
        public Builder setNavReturnBtnOffsetRightX(int dp) { return this; }
        public Builder setNavReturnBtnWidth(int dp) { return this; }
        public Builder setNavReturnBtnHeight(int dp) { return this; }
        public Builder addCustomView(View view, boolean finishOnClick, boolean inNavBar, ShanYanCustomInterface onClick) { return this; }
        public Builder setLogoHidden(boolean hidden) { return this; }
        public Builder setNumFieldOffsetY(int dp) { return this; }
        public Builder setNumberBold(boolean bold) { return this; }
        public Builder setNumberSize(int sp) { return this; }
        public Builder setSloganOffsetY(int dp) { return this; }
        public Builder setSloganTextSize(int sp) { return this; }
        public Builder setLogBtnOffsetY(int dp) { return this; }
        public Builder setLogBtnText(String text) { return this; }
        public Builder setLogBtnTextSize(int sp) { return this; }
        public Builder setLogBtnImgPath(Drawable image) { return this; }
        public Builder setCheckedImgPath(Drawable image) { return this; }
        public Builder setUncheckedImgPath(Drawable image) { return this; }
        public Builder setCheckBoxWH(int widthDp, int heightDp) { return this; }
        public Builder setPrivacyOffsetX(int dp) { return this; }
        public Builder setPrivacyOffsetBottomY(int dp) { return this; }
        public Builder setPrivacyWidth(int dp) { return this; }
        public Builder setPrivacyGravityHorizontalCenter(boolean center) { return this; }
        public Builder setPrivacyOffsetGravityLeft(boolean left) { return this; }
        public Builder setPrivacyTextSize(int sp) { return this; }
        public Builder setOperatorPrivacyAtLast(boolean last) { return this; }
        public Builder setPrivacySmhHidden(boolean hidden) { return this; }
        public Builder setPrivacyState(boolean checked) { return this; }
        public Builder setAppPrivacyColor(int textColor, int linkColor) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setPrivacyText(String before, String between1, String between2, String between3, String after) { return this; }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig();
        }
    }
}
