/*
 * A profile card that inflates a fixed layout into itself and fills its views from therapist data
 * passed through setters. Each setter stores its value in the public field and refreshes the bound
 * views at once, hiding a section's holder when its value is null or empty; assigning the fields
 * directly skips that refresh. List values are shown as one string joined with four spaces, and
 * languages first pass through a label mapper. The constructor binds the layout before running the
 * update methods, since every update reads binding.
 */
package com.quavolin.shared.ui.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.databinding.ViewTherapistProfileBinding;

import app.model.Price;

import app.ui.profile.LanguageLabelMapper;
import app.ui.profile.ToggleDescriptionListener;

import app.util2.LocaleConfig;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class TherapistProfileView extends ConstraintLayout {

    public Integer experience;
    public String name;
    public String qualifications;
    public List<String> languages;
    public List<String> approaches;
    public List<String> specializations;
    public String bio;
    public String videoUrl;
    public String photoUrl;
    public Integer rating;
    public Price primaryAction;
    public Price secondaryAction;
    public String subtitle;
    public ViewTherapistProfileBinding binding;
    // Set by PreviewTherapistProfileFragment, which lays out the avatar, prices and bio itself.
    public String avatarUrl;
    public String avatarBlurHash;
    public Integer minPrice;
    public Integer maxPrice;
    public String about;
    public Integer aboutMaxLines;
    public static final int DEFAULT_VALUE = 0;

    /**
     * Formats experience in the locale of LocaleConfig.languageCode and places it into the years_n
     * string; under an English locale, 1200 becomes "1,200".
     */
    public final void setExperience(Integer number) {
        experience = number;
        TextView textview = binding.experienceTv;
        Context context = getContext();
        Object args[] = new Object[1];
        String numberFormat = null;
        NumberFormat nf;
        try {
            nf = NumberFormat.getInstance((new Locale(LocaleConfig.languageCode)));
            numberFormat = nf.format(experience);
        } catch (IllegalArgumentException i) {
            numberFormat = String.valueOf(experience);
        }
        args[0] = numberFormat;
        String s = context.getString(R.string.years_n, args);
        textview.setText((CharSequence)s);
    }

    public final void setLanguages(List<String> list) {
        languages = list;
        View view = binding.languagesHolder;
        int visibility;
        if (languages != null && !languages.isEmpty()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        List<String> list_1 = languages;
        // A null list hides the holder but leaves the previous text in languagesTv; an empty list
        // hides the holder and sets the text to empty.
        if (list_1 != null) {
            // In the trailing joinToString arguments, a limit of -1 means no limit, so the "..."
            // truncation text is never used; each entry goes through LanguageLabelMapper before
            // joining.
            String s = CollectionsKt.joinToString(list_1, "    ", "", "", -1, "...", new LanguageLabelMapper(this));
            binding.languagesTv.setText((CharSequence)s);
        }
    }
    public final void setName(String name) {
        this.name = name;
        TextView textview = binding.nameTv;
        String currentName = getName();
        textview.setText((CharSequence)currentName);
        String name2 = getName();
        // The view is hidden when the name is null or empty; a later non-empty name makes it
        // visible again.
        textview.setVisibility((name2 == null || name2.length() == 0) ? View.GONE : View.VISIBLE);
    }

    public final void setQualifications(String qualifications) {
        this.qualifications = qualifications;
        View view = binding.qualificationsHolder;
        String cq = getQualifications();
        // Only the holder's visibility depends on the value; qualificationsTv receives the text
        // either way.
        view.setVisibility((cq == null || cq.length() == 0) ? View.GONE : View.VISIBLE);
        TextView textview = binding.qualificationsTv;
        String currentQualificationCharSequence = getQualifications();
        textview.setText((CharSequence)currentQualificationCharSequence);
    }

    public TherapistProfileView(Context context, AttributeSet attributeset) {
        super(context, attributeset, 0);
        // Inflating with this view as root attaches the layout as its children, which bind then
        // looks up.
        View view = ViewGroup.inflate(context, R.layout.view_therapist_profile, (ViewGroup)this);
        ViewTherapistProfileBinding viewtherapistprofilebinding = ViewTherapistProfileBinding.bind(view);
        binding = viewtherapistprofilebinding;
        // These run after binding is set; with all fields still null, they hide the specialization
        // and approach holders and the play button.
        updateSpecializations();
        updateApproaches();
        updatePlayButton();
    }

    public final List<String> getApproaches() {
        return approaches;
    }

    public final Integer getExperience() {
        return experience;
    }

    public final String getName() {
        return name;
    }

    public final String getQualifications() {
        return qualifications;
    }

    public final List<String> getSpecializations() {
        return specializations;
    }

    public final String getVideoUrl() {
        return videoUrl;
    }

    public final void setApproaches(List<String> list) {
        approaches = list;
        updateApproaches();
    }

    public final void setSpecializations(List<String> list) {
        specializations = list;
        updateSpecializations();
    }

    public final void setVideoUrl(String s) {
        videoUrl = s;
        updatePlayButton();
    }

    public final void updateApproaches() {
        View view = binding.approachHolder;
        int visibility;
        if (approaches != null && !approaches.isEmpty()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        List<String> list = approaches;

        // This is the same joining as for languages but without a transform, so each string is
        // shown as given: ["Anxiety", "Sleep"] becomes "Anxiety    Sleep".
        if (list != null) {
            String s =
                    CollectionsKt.joinToString(
                            list, "    ", "", "", -1, "...", null
                    );
            binding.approachTv.setText((CharSequence)s);
        }
    }

    public final void updateSpecializations() {
        View view = binding.specializeHolder;
        int visibility;
        if (specializations != null && !specializations.isEmpty()) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        List<String> list = specializations;

        if (list != null) {
            String s =
                    CollectionsKt.joinToString(
                            list, "    ", "", "", -1, "...", null
                    );
            binding.specializeTv.setText((CharSequence)s);
        }
    }

    public final void updatePlayButton() {
        View view = binding.playVideoBtn;
        int visibility;
        // Only null hides the button; an empty URL string still shows it.
        if (videoUrl != null) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }
        view.setVisibility(visibility);
        // A new listener replaces the previous one on each call, so repeated updates do not stack
        // handlers.
        binding.playVideoBtn.setOnClickListener(new ToggleDescriptionListener(this, 0));
    }

}
