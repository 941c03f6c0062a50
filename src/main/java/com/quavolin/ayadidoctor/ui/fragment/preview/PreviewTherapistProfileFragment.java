/*
 * Shows the user stored in CorePreferences as a therapist profile preview and lets them start the
 * booking flow from it. The view model is created lazily through FragmentProvider and
 * ViewModelStoreProvider, so it lives in this fragment's own store. Once the view exists, two
 * navigation LiveData streams are observed and open the select-time or select-type screens in the
 * parent fragment manager. The book button only notifies the view model, and the profile view is
 * filled field by field, including an optional blur hash decoder for the avatar placeholder. The
 * system back press and the toolbar close icon both pop the back stack.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;

import app.ui.BaseFragment;

import app.util2.Base83Codec;

import app.util.EditTextUtils;

import utils.AppUtils;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.Tag;
import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.databinding.FragmentPreviewTherapistProfileBinding;
import com.quavolin.ayadidoctor.vm.preview.PreviewTherapistProfileViewModel;
import com.quavolin.shared.databinding.ViewTherapistProfileBinding;
import com.quavolin.shared.enums.SessionType;
import com.quavolin.shared.ui.custom.TherapistProfileView;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.ShapeAppearanceModel;

import app.ui.profile.CutoutEdgeTreatment;
import app.ui.profile.MoreButtonPreDrawListener;
import app.ui.profile.ToggleDescriptionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class PreviewTherapistProfileFragment extends BaseFragment<FragmentPreviewTherapistProfileBinding> {
    /**
     * Holds the same string that showInstance passes to addToBackStack.
     */
    public static final String BOOKING_FLOW_TAG = "booking_flow";
    public static final Companion Companion = new Companion((DefaultConstructorMarker)null);
    /**
     * Used by the Companion as the fragment tag in the replace transaction.
     */
    private static final String TAG = PreviewTherapistProfileFragment.class.getName();
    /**
     * Resolved on the first getValue call, not in the constructor.
     */
    private final Lazy viewModelDelegate;

    public PreviewTherapistProfileFragment() {
        super(FragmentPreviewTherapistProfileBinding.class);
        // The owner producer returns this fragment, so the view model is scoped to this fragment's
        // ViewModelStore rather than to the activity.
        Function0 delegateProducer = new FragmentProvider(this);

        this.viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(
                this,
                Reflection.getOrCreateKotlinClass(PreviewTherapistProfileViewModel.class),
                new ViewModelStoreProvider(delegateProducer),
                null
        );
    }

    @Override
    public PreviewTherapistProfileViewModel getViewModel() {
        // The first call creates the view model in this fragment's store; later calls return the
        // same instance.
        return (PreviewTherapistProfileViewModel)this.viewModelDelegate
                .getValue();
    }

    @Override
    public boolean isNavigationBarLight() {
        return false;
    }

    @Override
    public boolean isStatusBarLight() {
        return false;
    }

    @Override
    public int getStatusBarColorRes() {
        return R.color.transparent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FragmentActivity activity = this.requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // The callback is registered with the activity together with this fragment; invoking it
        // pops this fragment's back stack.
        AppUtils.registerBackCallback(activity, this, new Function0() {
            public Object invoke() {
                this.popBack();
                return Unit.INSTANCE;
            }

            public final void popBack() {
                PreviewTherapistProfileFragment.this.popBackStack();
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        // Observers use the view lifecycle owner, so they stop when the view is destroyed and are
        // attached again if the view is recreated.
        this.initObservers();
        this.initListeners();
        this.updateTherapistInfo();
        Toolbar toolbar = ((FragmentPreviewTherapistProfileBinding)this.getBinding()).toolbar;
        Intrinsics.checkNotNullExpressionValue(toolbar, "binding.toolbar");
        // The close icon does the same as the back callback registered in onCreate.
        EditTextUtils.setupNavigationIcon(toolbar, R.drawable.ic_close, R.color.greyscale_white, new Function0() {
            public Object invoke() {
                this.popBack();
                return Unit.INSTANCE;
            }

            public final void popBack() {
                PreviewTherapistProfileFragment.this.popBackStack();
            }
        });
    }

    /**
     * The book button only calls onBookBtnClick; navigation then arrives through the LiveData
     * observed in initObservers. The insets listener is set on the root view so the top system-bar
     * inset can position the guideline.
     */
    private final void initListeners() {
        ((FragmentPreviewTherapistProfileBinding)this.getBinding()).bookBtn.setOnClickListener(view -> handleBookClick(this, view));
        ConstraintLayout root = ((FragmentPreviewTherapistProfileBinding)this.getBinding()).getRoot();
        ViewCompat.setOnApplyWindowInsetsListener(root, (v, insets) -> handleWindowInsets(this, v, insets));
    }

    private final void initObservers() {
        // Kind 0 receives a SessionType and opens the select-time screen; kind 1 receives Unit and
        // opens the select-type screen.
        this.getViewModel().getNavigateToSelectTimeLD().observe(this.getViewLifecycleOwner(), new PreviewTherapistProfileObserver(this, 0));
        this.getViewModel().getNavigateToSelectTypeLD().observe(this.getViewLifecycleOwner(), new PreviewTherapistProfileObserver(this, 1));
    }

    /**
     * Expects CorePreferences to hold a user, since its fields are read with no null check.
     */
    private final void updateTherapistInfo() {
        User therapist = CorePreferences.INSTANCE.getUser();
        TherapistProfileView therapistProfile = ((FragmentPreviewTherapistProfileBinding)this.getBinding()).therapistProfile;
        therapistProfile.setName(therapist.getFullName());
        therapistProfile.setExperience(therapist.getExperience());
        therapistProfile.setQualifications(therapist.getQualification());
        Iterable specialities = (Iterable)therapist.getSpeciality();
        // collectionSizeOrDefault sizes the list from the collection when it has a size and falls
        // back to 10 otherwise; each Tag is mapped to its name, keeping order.
        Object specializationNames = new ArrayList(CollectionsKt.collectionSizeOrDefault(specialities, 10));
        for (Object item: specialities) {
            Tag tag = (Tag)item;
            ((Collection)specializationNames).add(tag.getName());
        }

        therapistProfile.setSpecializations((List)specializationNames);
        // Same Tag-to-name mapping as the specialities, applied to the treatments for the
        // approaches list.
        Iterable treatments = (Iterable)therapist.getTreatment();
        Collection approachNames = (Collection)(new ArrayList(CollectionsKt.collectionSizeOrDefault(treatments, 10)));
        Iterator iterator = treatments.iterator();

        while(iterator.hasNext()) {
            Object item = iterator.next();
            Tag tag = (Tag)item;
            approachNames.add(tag.getName());
        }

        therapistProfile.setApproaches((List)approachNames);

        // Avatar: shown only when there is an url, with a blur hash placeholder when one is set
        therapistProfile.avatarUrl = therapist.getAvatarUrl();
        therapistProfile.avatarBlurHash = null;
        // The avatar view is shown only when there is a URL; with a null URL it is GONE, though
        // the load below still runs.
        therapistProfile.binding.avatarIv.setVisibility(therapistProfile.avatarUrl != null ? View.VISIBLE : View.GONE);
        ShapeableImageView shapedAvatar = therapistProfile.binding.avatarIv;
        ShapeAppearanceModel.Builder shapeBuilder = new ShapeAppearanceModel.Builder();
        // Gives only the bottom edge of the avatar shape a CutoutEdgeTreatment built from 60 and
        // 0.
        shapeBuilder.setBottomEdge(new CutoutEdgeTreatment(60.0F, 0));
        shapedAvatar.setShapeAppearanceModel(shapeBuilder.build());
        ImageView avatarView = therapistProfile.binding.avatarIv;
        String avatarUrl = therapistProfile.avatarUrl;
        String blurHash = therapistProfile.avatarBlurHash;
        // Stays null unless the blur hash branch starts a load, in which case the plain load after
        // the branch is skipped.
        Object avatarTarget = null;
        if (blurHash != null) {
            Bitmap placeholderBitmap = null;
            Base83Codec decoder = Base83Codec.instance;
            // A blur hash needs at least 6 characters: one size character, one max-AC character
            // and four DC characters.
            if (blurHash.length() >= 6) {
                int sizeFlag = decoder.decode83(blurHash, 0, 1);
                // The size character packs both component counts in base 9, e.g. a flag of 21
                // gives numX 4 and numY 3.
                int numX = sizeFlag % 9 + 1;
                int numY = sizeFlag / 9 + 1;
                // The DC takes 4 characters and every other component 2, so the length must be 4 +
                // 2 × numX × numY, e.g. 28 for 4 × 3; any other length leaves the placeholder
                // bitmap null.
                if (blurHash.length() == numX * 2 * numY + 4) {
                    // Maps the max-AC character to a scale, e.g. a decoded 82 gives 83 / 166 =
                    // 0.5.
                    float maxAc = (decoder.decode83(blurHash, 1, 2) + 1) / 166.0F;
                    int componentCount = numX * numY;
                    float[][] colors = new float[componentCount][];
                    for (int i = 0; i < componentCount; i++) {
                        float[] color;
                        if (i == 0) {
                            // Characters 2 to 6 hold the average colour as one packed RGB value,
                            // split into its red, green and blue bytes and converted to linear
                            // light.
                            int value = decoder.decode83(blurHash, 2, 6);
                            color = new float[]{decoder.srgbToLinear(value >> 16), decoder.srgbToLinear(value >> 8 & 0xff),
                                    decoder.srgbToLinear(value & 0xff)};
                        } else {
                            // Component i reads the two characters starting at 4 + 2i, e.g. i = 1
                            // reads characters 6 and 7, right after the DC.
                            int from = i * 2 + 4;
                            int value = decoder.decode83(blurHash, from, from + 2);
                            float scale = 1.0F * maxAc;
                            // The value holds three base-19 digits, e.g. 1000 gives red 2, green
                            // 14 and blue 12; each digit minus 9 is divided by 9 and then scaled
                            // by maxAc through FloatScaler.
                            int quantR = value / 361;
                            int quantG = value / 19 % 19;
                            int quantB = value % 19;
                            color = new float[]{FloatScaler.scaleByFactor(quantR - 9, 9.0F, decoder, scale),
                                    FloatScaler.scaleByFactor(quantG - 9, 9.0F, decoder, scale),
                                    FloatScaler.scaleByFactor(quantB - 9, 9.0F, decoder, scale)};
                        }
                        colors[i] = color;
                    }
                    // The placeholder is always rendered at 20 × 20 pixels, whatever the component
                    // counts.
                    int[] pixels = new int[400];
                    // Cosine tables are kept in static maps on Base83Codec keyed by count × 20 and
                    // are reused across calls; the flag passed to cosineBasis marks whether the
                    // array was just created.
                    HashMap cosinesXCache = Base83Codec.decodeCache;
                    int cosinesXSize = numX * 20;
                    boolean calculateCosX = !cosinesXCache.containsKey(cosinesXSize);
                    double[] cosinesX;
                    if (calculateCosX) {
                        cosinesX = new double[cosinesXSize];
                        cosinesXCache.put(cosinesXSize, cosinesX);
                    } else {
                        cosinesX = (double[]) cosinesXCache.get(cosinesXSize);
                    }
                    HashMap cosinesYCache = Base83Codec.encodeCache;
                    int cosinesYSize = numY * 20;
                    boolean calculateCosY = !cosinesYCache.containsKey(cosinesYSize);
                    double[] cosinesY;
                    if (calculateCosY) {
                        cosinesY = new double[cosinesYSize];
                        cosinesYCache.put(cosinesYSize, cosinesY);
                    } else {
                        cosinesY = (double[]) cosinesYCache.get(cosinesYSize);
                    }
                    // Each of the 400 pixels sums every component's colour weighted by the product
                    // of its horizontal and vertical cosine basis, then converts the linear sums
                    // back to sRGB.
                    for (int y = 0; y < 20; y++) {
                        for (int x = 0; x < 20; x++) {
                            float red = 0.0F;
                            float green = 0.0F;
                            float blue = 0.0F;
                            for (int j = 0; j < numY; j++) {
                                for (int i = 0; i < numX; i++) {
                                    double basisX = decoder.cosineBasis(cosinesX, calculateCosX, i, numX, x, 20);
                                    float basis = (float) (decoder.cosineBasis(cosinesY, calculateCosY, j, numY, y, 20) * basisX);
                                    // Index j × numX + i matches the order in which the colours
                                    // were decoded above.
                                    float[] color = colors[j * numX + i];
                                    red = color[0] * basis + red;
                                    green = color[1] * basis + green;
                                    blue = color[2] * basis + blue;
                                }
                            }
                            pixels[y * 20 + x] = Color.rgb(decoder.linearToSrgb(red), decoder.linearToSrgb(green),
                                    decoder.linearToSrgb(blue));
                        }
                    }
                    // Built only when both length checks pass; otherwise placeholderBitmap stays
                    // null when the BitmapDrawable below is created.
                    placeholderBitmap = Bitmap.createBitmap(pixels, 20, 20, Bitmap.Config.ARGB_8888);
                }
            }
            // Only reached when a blur hash is present, so the placeholder drawable is created for
            // every non-null hash, valid or not.
            avatarTarget = Glide.with(avatarView.getContext()).load(avatarUrl)
                    .placeholder(new BitmapDrawable(avatarView.getContext().getResources(), placeholderBitmap))
                    .into(avatarView);
        }
        if (avatarTarget == null) {
            Glide.with(avatarView.getContext()).load(avatarUrl).into(avatarView);
        }

        therapistProfile.minPrice = null;
        therapistProfile.maxPrice = null;
        // The preview shows no price range: both prices are cleared and their holder is hidden.
        therapistProfile.binding.pricesHolder.setVisibility(View.GONE);
        therapistProfile.setLanguages(therapist.getVideoLanguages());

        // About section: hidden when empty, otherwise either collapsible or fully expanded
        therapistProfile.about = therapist.getBio();
        therapistProfile.aboutMaxLines = null;
        String about = therapistProfile.about;
        // A null bio and an empty bio count alike as no about text.
        boolean hasAbout = about != null && about.length() != 0;
        therapistProfile.binding.aboutTv.setVisibility(hasAbout ? View.VISIBLE : View.GONE);
        therapistProfile.binding.aboutHeaderTv.setVisibility(hasAbout ? View.VISIBLE : View.GONE);
        therapistProfile.binding.showMore.setVisibility(hasAbout ? View.VISIBLE : View.GONE);
        ViewTherapistProfileBinding profileBinding = therapistProfile.binding;
        // Three cases: no text hides the whole section; a line limit makes the text collapsible
        // with a show-more button; otherwise the full text is shown without the button.
        if (!hasAbout) {
            profileBinding.aboutHeaderTv.setVisibility(View.GONE);
            profileBinding.aboutTv.setVisibility(View.GONE);
            profileBinding.showMore.setVisibility(View.GONE);
        } else if (therapistProfile.aboutMaxLines != null) {
            String aboutText = therapistProfile.about;
            boolean hasText = aboutText != null && aboutText.length() > 0;
            TextView aboutTv = profileBinding.aboutTv;
            Integer maxLines = therapistProfile.aboutMaxLines;
            // A null limit falls back to 5 lines.
            aboutTv.setMaxLines(maxLines == null ? 5 : maxLines.intValue());
            profileBinding.aboutTv.setText(therapistProfile.about);
            profileBinding.aboutTv.setVisibility(hasText ? View.VISIBLE : View.GONE);
            profileBinding.aboutHeaderTv.setVisibility(hasText ? View.VISIBLE : View.GONE);
            // The show-more click and the pre-draw check are both handed the profile view, and the
            // pre-draw listener also receives hasText.
            profileBinding.showMore.setOnClickListener(new ToggleDescriptionListener(therapistProfile, 1));
            profileBinding.aboutTv.getViewTreeObserver().addOnPreDrawListener(
                    new MoreButtonPreDrawListener(profileBinding, therapistProfile, hasText));
        } else {
            profileBinding.aboutHeaderTv.setVisibility(View.VISIBLE);
            profileBinding.aboutTv.setVisibility(View.VISIBLE);
            // No line limit, so the full bio is shown and the show-more button is not needed.
            profileBinding.aboutTv.setMaxLines(Integer.MAX_VALUE);
            profileBinding.aboutTv.setText(therapistProfile.about);
            profileBinding.showMore.setVisibility(View.GONE);
        }
    }

    private static final void handleBookClick$lambda$3(PreviewTherapistProfileFragment this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.getViewModel().onBookBtnClick();
    }

    /**
     * Opens the select-time screen in the parent fragment manager with the session type the view
     * model emitted.
     */
    private static final void handleSessionTypeSelected$lambda$0(PreviewTherapistProfileFragment this$0, SessionType it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PreviewSelectTimeFragment.Companion companion = PreviewSelectTimeFragment.Companion;
        FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        Intrinsics.checkNotNullExpressionValue(it, "it");
        companion.showInstance(parentFragmentManager, it);
    }

    /**
     * Opens the select-type screen in the parent fragment manager; the Unit value carries no data.
     */
    private static final void handleSelectTypeNavigation$lambda$1(PreviewTherapistProfileFragment this$0, Unit it) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PreviewSelectTypeFragment.Companion companion = PreviewSelectTypeFragment.Companion;
        FragmentManager parentFragmentManager = this$0.getParentFragmentManager();
        Intrinsics.checkNotNullExpressionValue(parentFragmentManager, "parentFragmentManager");
        companion.showInstance(parentFragmentManager);
    }

    private static final WindowInsetsCompat handleWindowInsets$lambda$2(PreviewTherapistProfileFragment this$0, View v, WindowInsetsCompat windowInsets) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Only the top system-bar inset is used: it moves the guideline so content starts below
        // the status bar.
        Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
        Intrinsics.checkNotNullExpressionValue(insets, "windowInsets.getInsets(W…Compat.Type.systemBars())");
        ((FragmentPreviewTherapistProfileBinding)this$0.getBinding()).insetsGuideline.setGuidelineBegin(insets.top);
        // Returning CONSUMED means child views receive no further insets from this dispatch.
        WindowInsetsCompat CONSUMED = WindowInsetsCompat.CONSUMED;
        return CONSUMED;
    }

    /**
     * These static wrappers give the click listener, the insets listener and
     * PreviewTherapistProfileObserver access to the private lambda bodies.
     */
    public static void handleBookClick(PreviewTherapistProfileFragment fragment, View view) {
        handleBookClick$lambda$3(fragment, view);
    }

    public static void handleSessionTypeSelected(PreviewTherapistProfileFragment fragment, SessionType type) {
        handleSessionTypeSelected$lambda$0(fragment, type);
    }

    public static void handleSelectTypeNavigation(PreviewTherapistProfileFragment fragment, Unit unit) {
        handleSelectTypeNavigation$lambda$1(fragment, unit);
    }

    public static WindowInsetsCompat handleWindowInsets(PreviewTherapistProfileFragment fragment, View view, WindowInsetsCompat windowInsets) {
        return handleWindowInsets$lambda$2(fragment, view, windowInsets);
    }

    /**
     * Holds the tag and the entry point that puts this screen into the booking flow.
     */
    public static final class Companion {
        private Companion() {
        }

        public final String getTAG() {
            return PreviewTherapistProfileFragment.TAG;
        }

        /**
         * Replaces whatever is in R.id.container with a new instance and records a back-stack
         * entry named booking_flow, so popping returns to the previous screen; commit schedules
         * the transaction rather than running it at once.
         */
        public final void showInstance(FragmentManager fm) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            PreviewTherapistProfileFragment fragment = new PreviewTherapistProfileFragment();
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, fragment, this.getTAG());
            transaction.addToBackStack("booking_flow");
            transaction.commit();
        }

        /**
         * Used by the static Companion field initializer, which passes null for the marker.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
