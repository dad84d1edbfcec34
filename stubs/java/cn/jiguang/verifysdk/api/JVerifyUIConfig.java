// Stand-in for JVerification: the look of the sign-in page (the settings the app makes; none is shown here).
package cn.jiguang.verifysdk.api;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Toast;

public final class JVerifyUIConfig {
    public static final class Builder {
        public Builder setDialogTheme(int w, int h, int x, int y, boolean bottom) { return this; }
        public Builder setAuthBGImgPath(String s) { return this; }
        public Builder setNavColor(int c) { return this; }
        public Builder setLoadingView(View v, Animation a) { return this; }
        public Builder setLogoHidden(boolean b) { return this; }
        public Builder setNumberColor(int c) { return this; }
        public Builder setNumberTextBold(boolean b) { return this; }
        public Builder setNumberSize(int s) { return this; }
        public Builder setNumFieldOffsetY(int y) { return this; }
        public Builder setSloganTextColor(int c) { return this; }
        public Builder setSloganTextSize(int s) { return this; }
        public Builder setSloganOffsetY(int y) { return this; }
        public Builder setLogBtnImgPath(String s) { return this; }
        public Builder setLogBtnHeight(int h) { return this; }
        public Builder setLogBtnTextBold(boolean b) { return this; }
        public Builder setLogBtnTextSize(int s) { return this; }
        public Builder setLogBtnTextColor(int c) { return this; }
        public Builder setLogBtnOffsetY(int y) { return this; }
        public Builder setPrivacyCheckboxSize(int s) { return this; }
        public Builder setCheckedImgPath(String s) { return this; }
        public Builder setUncheckedImgPath(String s) { return this; }
        public Builder setPrivacyWithBookTitleMark(boolean b) { return this; }
        public Builder setPrivacyTopOffsetY(int y) { return this; }
        public Builder setPrivacyOffsetX(int x) { return this; }
        public Builder setPrivacyTextSize(int s) { return this; }
        public Builder enableHintToast(boolean b, Toast t) { return this; }
        public Builder setPrivacyTextCenterGravity(boolean b) { return this; }
        public Builder setPrivacyText(String a, String b, String c, String d) { return this; }
        public Builder setAppPrivacyOne(String name, String url) { return this; }
        public Builder setAppPrivacyTwo(String name, String url) { return this; }
        public Builder setAppPrivacyColor(int a, int b) { return this; }
        public Builder addCustomView(View v, boolean finish, JVerifyUIClickCallback c) { return this; }

        public JVerifyUIConfig build() {
            return new JVerifyUIConfig();
        }
    }
}
