/*
 * Shows the therapist profile preview. On each creation, the preview profile fragment's companion
 * displays the fragment on this activity's support fragment manager. The layout binding class is
 * handed to the base activity through the constructor.
 */
package com.quavolin.ayadidoctor.ui.activity.preview;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import com.quavolin.ayadidoctor.databinding.ActivityPreviewAvailabilityBinding;
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewTherapistProfileFragment;

import kotlin.jvm.internal.Intrinsics;

public final class PreviewAvailabilityActivity extends BaseTherapistActivity<ActivityPreviewAvailabilityBinding> {
    public PreviewAvailabilityActivity() {
        super(ActivityPreviewAvailabilityBinding.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate must run first, as Android requires, so the support fragment manager is
        // ready and has restored any saved fragments before a new one is shown.
        super.onCreate(savedInstanceState);
        PreviewTherapistProfileFragment.Companion companion = PreviewTherapistProfileFragment.Companion;
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        companion.showInstance(supportFragmentManager);
    }
}
