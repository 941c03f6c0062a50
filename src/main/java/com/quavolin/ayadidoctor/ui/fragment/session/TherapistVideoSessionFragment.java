/*
 * Runs the therapist's side of a video session on top of SessionVideoFragment, opened by
 * Companion.showInstance with RoomSettings parcelled under "room_settings". The view model is
 * built lazily through a custom factory. factoryDelegate reads the settings, pairs them with both
 * VideoViews from the binding and packs them into SessionRoomConfigs. viewModelDelegate then hands
 * that factory to a ViewModelProvider over this fragment's store. onViewCreated observes a logo
 * and a patient avatar, and each emission repaints the same avatar image with a matching
 * background.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.RoomSettings;
import com.quavolin.ayadidoctor.utils.AnalyticsUtils;
import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;
import com.quavolin.ayadidoctor.vm.session.TherapistVideoSessionViewModel;
import com.quavolin.ayadidoctor.vm.session.TherapistVideoSessionViewModelFactory;
import com.quavolin.shared.databinding.FragmentSessionVideoBinding;
import com.quavolin.shared.enums.Avatar;
import com.twilio.video.VideoView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import app.model.SessionRoomConfigs;
import app.model.TwilioRoomConfigs;

import session.video.SessionVideoFragment;

public final class TherapistVideoSessionFragment extends SessionVideoFragment {
    private static final String TAG = TherapistVideoSessionFragment.class.getName();

    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, as @JvmStatic would give it. */
    public static void showInstance(FragmentManager fm, RoomSettings roomSettings) {
        Companion.showInstance(fm, roomSettings);
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getTAG() {
            return TherapistVideoSessionFragment.TAG;
        }

        /**
         * Performs the same replace-and-add-to-back-stack as ClientSymptomsFragment, so popping
         * the back stack returns to the screen that opened the session, such as the waiting room.
         */
        public final void showInstance(FragmentManager fm, RoomSettings roomSettings) {
            Fragment fragment = new TherapistVideoSessionFragment();
            Bundle bundle = new Bundle();
            bundle.putParcelable("room_settings", roomSettings);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, fragment, getTAG());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    /**
     * This lazy reads the binding and calls requireContext(), so the first getViewModel() must
     * come after the view exists; initObservers calls it after super.onViewCreated.
     */
    private final Lazy factoryDelegate = LazyKt.lazy(new Function0<TherapistVideoSessionViewModelFactory>() {
        @Override
        public TherapistVideoSessionViewModelFactory invoke() {
            Bundle arguments = TherapistVideoSessionFragment.this.getArguments();
            RoomSettings settings;
            // Missing arguments or a missing settings entry are tolerated: both media flags then
            // default to false, and the room name and token get fallback values.
            if (arguments == null) {
                settings = null;
            } else {
                settings = (RoomSettings) arguments.getParcelable("room_settings");
            }
            boolean videoEnabled = settings == null ? false : settings.getVideoEnabled();
            boolean micEnabled = settings != null ? settings.getMicEnabled() : false;
            // The VideoView references are taken from the binding when the factory is first built
            // and kept for the fragment's lifetime, since the lazy never recomputes.
            VideoView secondaryVideoView = access$getBinding(TherapistVideoSessionFragment.this).secondaryVideoView;
            VideoView primaryVideoView = access$getBinding(TherapistVideoSessionFragment.this).primaryVideoView;
            String token;
            TwilioRoomConfigs roomConfigs;
            // A null at any link of the chain settings, roomConfigs, accessToken falls back to an
            // empty token; the room name below follows the same rule using roomId.
            if (settings == null || (roomConfigs = settings.getRoomConfigs()) == null || (token = roomConfigs.accessToken) == null) {
                token = "";
            }
            String roomName;
            TwilioRoomConfigs roomConfigs1;
            if (settings == null || (roomConfigs1 = settings.getRoomConfigs()) == null
                    || (roomName = roomConfigs1.roomId) == null) {
                roomName = "";
            }
            SessionRoomConfigs config = new SessionRoomConfigs(videoEnabled, micEnabled, secondaryVideoView, primaryVideoView, roomName, token);
            Context context = TherapistVideoSessionFragment.this.requireContext();
            AnalyticsUtils analytics = AnalyticsUtilsKt.getAnalytics(TherapistVideoSessionFragment.this);
            // The whole arguments bundle, which may be null, is passed on in addition to the
            // config derived from it.
            Bundle arguments1 = TherapistVideoSessionFragment.this.getArguments();
            return new TherapistVideoSessionViewModelFactory(TherapistVideoSessionFragment.this, context, config,
                    analytics, arguments1);
        }
    });

    /**
     * Gives the anonymous factory lambda above the binding typed as FragmentSessionVideoBinding.
     */
    public static final FragmentSessionVideoBinding access$getBinding(TherapistVideoSessionFragment fragment) {
        return (FragmentSessionVideoBinding) fragment.getBinding();
    }

    private final TherapistVideoSessionViewModelFactory getFactory() {
        // The first call builds the factory through factoryDelegate; later calls return the same
        // instance.
        return (TherapistVideoSessionViewModelFactory) this.factoryDelegate.getValue();
    }

    @Override
    public TherapistVideoSessionViewModel getViewModel() {
        return (TherapistVideoSessionViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * ViewModelProvider over this fragment's own store returns the stored
     * TherapistVideoSessionViewModel if one exists, and consults the factory only when none is
     * stored yet.
     */
    private final Lazy viewModelDelegate = LazyKt.lazy(new Function0<TherapistVideoSessionViewModel>() {
        @Override
        public TherapistVideoSessionViewModel invoke() {
            TherapistVideoSessionFragment fragment = TherapistVideoSessionFragment.this;
            TherapistVideoSessionViewModelFactory factory = fragment.getFactory();
            ViewModelStore viewModelStore = fragment.getViewModelStore();
            return new ViewModelProvider(viewModelStore, factory).get(TherapistVideoSessionViewModel.class);
        }
    });

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The observers attach after the base class has set up the view, and they use the view
        // lifecycle, so they are removed along with the view.
        initObservers();
    }

    private final void initObservers() {
        // Both streams target avatarIv, so whichever emits last decides the image and its
        // background.
        getViewModel().getLogoResLD().observe(getViewLifecycleOwner(), new TherapistVideoObserver(this, 0));
        getViewModel().getPatientAvatarLD().observe(getViewLifecycleOwner(), new TherapistVideoObserver(this, 1));
    }

    private static final void initObservers$lambda_1(TherapistVideoSessionFragment this$0, Integer res) {
        AppCompatImageView avatarImage = ((FragmentSessionVideoBinding) this$0.getBinding()).avatarIv;
        avatarImage.setImageResource(res.intValue());
        // The logo sits on a transparent background, clearing the white one the avatar handler may
        // have set.
        avatarImage.setBackgroundResource(R.color.transparent);
    }

    private static final void initObservers$lambda_3(TherapistVideoSessionFragment this$0, Avatar avatar) {
        AppCompatImageView avatarImage = ((FragmentSessionVideoBinding) this$0.getBinding()).avatarIv;
        avatarImage.setImageResource(avatar.getAvatarRes());
        // Patient avatars get the greyscale_white background, which the logo handler resets to
        // transparent.
        avatarImage.setBackgroundResource(R.color.greyscale_white);
    }

    /**
     * These are the entry points for TherapistVideoObserver, which cannot reach the private
     * handlers.
     */
    public static void onLogoResChanged(TherapistVideoSessionFragment fragment, Integer integer) {
        initObservers$lambda_1(fragment, integer);
    }

    public static void onPatientAvatarChanged(TherapistVideoSessionFragment fragment, Avatar avatar) {
        initObservers$lambda_3(fragment, avatar);
    }
}
