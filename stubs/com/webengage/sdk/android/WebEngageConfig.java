// Stand-in for the WebEngage SDK's com.webengage.sdk.android.WebEngageConfig: its builder, holding nothing.
package com.webengage.sdk.android;

/**
 * Builder setters discard their values and build returns an empty config, whereas the SDK's config
 * keeps them.
 */
public class WebEngageConfig {

    public static class Builder {
        public Builder setWebEngageKey(String webEngageKey) {
            return this;
        }

        public Builder setDebugMode(boolean debugMode) {
            return this;
        }

        public Builder setPushSmallIcon(int resId) {
            return this;
        }

        public Builder setPushLargeIcon(int resId) {
            return this;
        }

        public Builder setPushAccentColor(int color) {
            return this;
        }

        public WebEngageConfig build() {
            return new WebEngageConfig();
        }
    }
}
