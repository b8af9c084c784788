// Stand-in for Geetest one-login (com.geetest.onelogin), which no registry serves: the style of
// the operator's auth page. One-tap login is not available here, so that page never shows and
// the builder only accepts the settings the app makes.
package com.geetest.onelogin.config;

import android.graphics.Typeface;

public class OneLoginThemeConfig {

    private OneLoginThemeConfig() {
    }

    /**
     * Every setter here ignores its arguments and only returns the builder, and build() gives a
     * config that carries none of them, while the SDK's builder keeps each setting to lay out the
     * operator's auth page.
     */
    public static class Builder {

        public Builder setAuthBGImgPath(String path) {
            return this;
        }

        public Builder setDialogTheme(boolean isDialog, int width, int height, int x, int y, boolean isBottom, boolean isWebViewDialogTheme) {
            return this;
        }

        public Builder setStatusBar(int statusBarColor, int navigationBarColor, boolean isLightColor) {
            return this;
        }

        public Builder setAuthNavLayout(int navColor, int authNavHeight, boolean authNavTransparent, boolean authNavGone) {
            return this;
        }

        public Builder setAuthNavTextView(String navText, int navTextColor, int navTextSize, boolean navTextNormal,
                                          String navWebViewText, int navWebViewTextColor, int navWebViewTextSize) {
            return this;
        }

        public Builder setAuthNavReturnImgView(String navReturnImgPath, int width, int height, boolean hidden, int offsetX) {
            return this;
        }

        public Builder setLogoImgView(String logoImgPath, int width, int height, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setNumberView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setSwitchView(String text, int color, int size, boolean hidden, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnLayout(String imgPath, int width, int height, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setLogBtnTextView(String text, int color, int size) {
            return this;
        }

        public Builder setLogBtnLoadingView(String imgPath, int width, int height, int offsetRightX) {
            return this;
        }

        public Builder setSloganView(int color, int size, int offsetY, int offsetBottomY, int offsetX) {
            return this;
        }

        public Builder setPrivacyCheckBox(String unCheckedImgPath, String checkedImgPath, boolean isChecked, int width, int height) {
            return this;
        }

        public Builder setPrivacyClauseText(String name1, String url1, String name2, String url2, String name3, String url3) {
            return this;
        }

        public Builder setPrivacyLayout(int width, int offsetY, int offsetBottomY, int offsetX, boolean isGravityCenter) {
            return this;
        }

        public Builder setPrivacyClauseView(int baseColor, int clauseColor, int size) {
            return this;
        }

        public Builder setPrivacyTextView(String textBefore, String textEnd, String textMiddle, String textLast) {
            return this;
        }

        public Builder setAuthNavTextViewTypeface(Typeface navTextTypeface, Typeface navWebViewTextTypeface) {
            return this;
        }

        public Builder setNumberViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSwitchViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setLogBtnTextViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setSloganViewTypeface(Typeface typeface) {
            return this;
        }

        public Builder setPrivacyClauseViewTypeface(Typeface baseTypeface, Typeface clauseTypeface) {
            return this;
        }

        public Builder setPrivacyUnCheckedToastText(String text) {
            return this;
        }

        public OneLoginThemeConfig build() {
            return new OneLoginThemeConfig();
        }
    }
}
