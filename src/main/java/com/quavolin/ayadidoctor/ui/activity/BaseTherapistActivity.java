/*
 * Supplies the theme style and language code that LightNavigationBarHost asks for, so each
 * activity extending it shares one style resource and the language kept in CorePreferences. The
 * binding class goes straight to the base constructor.
 */
package com.quavolin.ayadidoctor.ui.activity;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;

import androidx.viewbinding.ViewBinding;

import base.LightNavigationBarHost;

public abstract class BaseTherapistActivity<BINDING extends ViewBinding> extends LightNavigationBarHost<BINDING> {
    public BaseTherapistActivity(Class<BINDING> viewType) {
        super(viewType);
    }
    //region LightNavigationBarHost Implementation
    @Override
    public int getThemeStyleRes() {
        return R.style.AppTheme;
    }
    @Override
    public String getAppLanguageCode() {
        // The language is read again on each call, so a change saved in CorePreferences is picked
        // up the next time the host asks.
        return CorePreferences.INSTANCE.getAppLanguage();
    }
    //endregion LightNavigationBarHost Implementation
}
