// Stand-in for the WebEngage SDK's com.webengage.sdk.android.User: keeps the logged-in user id only.
package com.webengage.sdk.android;

import com.webengage.sdk.android.utils.Gender;

import java.util.Map;

public class User {
    private String userId;

    User() {
    }

    public void login(String userId) {
        this.userId = userId;
    }

    public void logout() {
        userId = null;
    }

    /** Stand-in only: the id given to login, null after logout. */
    public String getUserId() {
        return userId;
    }

    public void setBirthDate(String birthDate) {
    }

    public void setFirstName(String firstName) {
    }

    public void setEmail(String email) {
    }

    public void setGender(Gender gender) {
    }

    public void setAttributes(Map<String, ?> attributes) {
    }
}
