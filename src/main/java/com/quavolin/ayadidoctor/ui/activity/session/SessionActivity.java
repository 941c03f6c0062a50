/*
 * Hosts a session flow. A SessionViewModel is created lazily from a saved-state factory fed with
 * the launch intent's extras, and it exposes two live data streams of Session values. Each
 * emission opens either the waiting-room fragment or the client-symptoms fragment. The model lives
 * in the activity's ViewModelStore through ViewModelStoreProducer, so it outlasts configuration
 * changes. onCreate sets the theme and registers both observers through SessionObserver, whose id
 * 0 or 1 routes to the matching opener.
 */
package com.quavolin.ayadidoctor.ui.activity.session;

import android.app.Application;
import android.os.Bundle;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.ViewModelProvider;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.databinding.ActivitySessionBinding;
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity;
import com.quavolin.ayadidoctor.ui.fragment.session.ClientSymptomsFragment;
import com.quavolin.ayadidoctor.ui.fragment.session.TherapistWaitingRoomFragment;
import com.quavolin.ayadidoctor.vm.session.SessionViewModel;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

public final class SessionActivity extends BaseTherapistActivity<ActivitySessionBinding> {
    public static final Companion Companion = new Companion(null);
    public static final String DESTINATION_TAG_KEY = "destination_tag";
    public static final String SESSION_KEY = "session";
    /**
     * Resolved on the first getValue and cached after that, so every getViewModel call returns the
     * same SessionViewModel.
     */
    private final Lazy viewModelDelegate;

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public SessionActivity() {
        super(ActivitySessionBinding.class);
        // Builds the view model factory from the application and the intent extras.
        final class SavedStateFactoryProducer extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public SavedStateFactoryProducer() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                Application application = SessionActivity.this.getApplication();
                Bundle extras = SessionActivity.this.getIntent().getExtras();
                // Passing the intent extras as default arguments lets a SavedStateHandle in the
                // view model read the values the activity was launched with.
                return new SavedStateViewModelFactory(application, SessionActivity.this, extras);
            }
        }
        SavedStateFactoryProducer factoryProducer = new SavedStateFactoryProducer();
        // ViewModelLazy takes the model class, a store producer and a factory producer. Neither
        // producer runs until getViewModel is first called, so the application, intent and store
        // are read only after the activity is attached rather than during construction.
        viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(SessionViewModel.class),
                new ViewModelStoreProducer(this), factoryProducer);
    }

    /**
     * Must not be called before onCreate, because the producers read the application, the intent
     * and the view model store, which are unavailable before the activity is attached.
     */
    private final SessionViewModel getViewModel() {
        return (SessionViewModel) this.viewModelDelegate.getValue();
    }

    private final void initObservers() {
        // Both observers are bound to this activity's lifecycle, so they deliver only while it is
        // started and are removed on destroy; id 0 is the waiting room.
        getViewModel().getShowWaitingRoom().observe(this, new SessionObserver(this, 0));
        // Id 1, like any id other than 0 in SessionObserver, opens the client symptoms screen.
        getViewModel().getShowClientSymptoms().observe(this, new SessionObserver(this, 1));
    }

    /**
     * Static entry points that SessionObserver calls by id; each only forwards to its private
     * opener.
     */
    public static void initObservers$lambda$0(SessionActivity sessionActivity, Session session) {
        openWaitingRoomFragment(sessionActivity, session);
    }

    public static void initObservers$lambda$1(SessionActivity sessionActivity, Session session) {
        openClientSymptomsFragment(sessionActivity, session);
    }

    /**
     * Checks that the emitted Session is non-null before handing it and the support fragment
     * manager to the symptoms fragment's companion; a null emission throws here.
     */
    private static final void openClientSymptomsFragment(SessionActivity sessionActivity, Session session) {
        Intrinsics.checkNotNullParameter(sessionActivity, "this$0");
        ClientSymptomsFragment.Companion companion = ClientSymptomsFragment.Companion;
        FragmentManager supportFragmentManager = sessionActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullExpressionValue(session, "it");
        companion.showInstance(supportFragmentManager, session);
    }

    /**
     * Same checks as the symptoms opener, but it shows the waiting-room fragment for the emitted
     * session.
     */
    private static final void openWaitingRoomFragment(SessionActivity sessionActivity, Session session) {
        Intrinsics.checkNotNullParameter(sessionActivity, "this$0");
        TherapistWaitingRoomFragment.Companion companion = TherapistWaitingRoomFragment.Companion;
        FragmentManager supportFragmentManager = sessionActivity.getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
        Intrinsics.checkNotNullExpressionValue(session, "it");
        companion.showInstance(supportFragmentManager, session);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Applied before observers are registered, so any fragment shown by an emission already
        // uses AppTheme.
        setTheme(R.style.AppTheme);
        initObservers();
    }
}
