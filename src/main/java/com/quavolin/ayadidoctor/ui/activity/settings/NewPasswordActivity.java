/*
 * Adapts the shared new-password screen to this app by overriding BaseNewPasswordActivity's hooks.
 * The language code comes from CorePreferences, the theme is AppTheme, and the view model is
 * PasswordViewModel, which must extend BaseNewPasswordViewModel for the final cast to succeed.
 */
package com.quavolin.ayadidoctor.ui.activity.settings;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.vm.settings.PasswordViewModel;

import passwordui.BaseNewPasswordActivity;

import app.password.BaseNewPasswordViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class NewPasswordActivity extends BaseNewPasswordActivity {
    @Override
    public String getAppLanguageCode() {
        return CorePreferences.INSTANCE.getAppLanguage();
    }

    @Override
    public int getThemeStyleRes() {
        return R.style.AppTheme;
    }

    @Override
    public BaseNewPasswordViewModel getViewModel() {
        // ViewModelProvider(this) returns the same PasswordViewModel for this activity on every
        // call, so repeated calls do not create new models.
        ViewModel model = new ViewModelProvider(this).get(PasswordViewModel.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(this).…ordViewModel::class.java)");
        return (BaseNewPasswordViewModel) model;
    }
}
