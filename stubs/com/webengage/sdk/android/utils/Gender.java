// Stand-in for the WebEngage SDK's com.webengage.sdk.android.utils.Gender.
package com.webengage.sdk.android.utils;

public enum Gender {
    MALE, FEMALE, OTHER
}
