/*
 * Shows a session's symptoms in a list screen that is pushed onto the back stack in
 * R.id.container. Companion.showInstance builds the fragment with the Session parcelled under
 * "session". onViewCreated then tints the top close icon, wires both close buttons and a scroll
 * shadow, and subscribes to two view-model lists. Each list update replaces the recycler's adapter
 * outright: symptoms install a SymptomsAdapter and initial symptoms an InitialSymptomsAdapter, so
 * whichever LiveData emitted last decides what is shown. The close buttons and the system back
 * press all lead to popBackStack.
 */
package com.quavolin.ayadidoctor.ui.fragment.session;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseFragment;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.Session;
import com.quavolin.ayadidoctor.databinding.FragmentClientSymptomsBinding;
import com.quavolin.ayadidoctor.ui.adapter.InitialSymptomsAdapter;
import com.quavolin.ayadidoctor.ui.adapter.SymptomsAdapter;
import com.quavolin.ayadidoctor.vm.session.ClientSymptomsViewModel;

import extensions.AppUtils;
import extensions.ScrollShadowHelper;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

public final class ClientSymptomsFragment extends BaseFragment<FragmentClientSymptomsBinding> {
    private static final String TAG = ClientSymptomsFragment.class.getName();

    /**
     * The single shared instance through which showInstance and getTAG are reached; the null
     * argument selects the public constructor, which just delegates to the private one.
     */
    public static final Companion Companion = new Companion(null);

    /** For Kotlin callers, as @JvmStatic would give it. */
    public static void showInstance(FragmentManager fm, Session session) {
        Companion.showInstance(fm, session);
    }

    public final static class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }

        public final String getTAG() {
            return ClientSymptomsFragment.TAG;
        }

        /**
         * Replaces whatever is in R.id.container and records the change on the back stack, so
         * popBackStack later returns to the previous screen; the TAG lets the fragment be found by
         * tag afterwards.
         */
        public final void showInstance(FragmentManager fm, Session session) {
            Fragment fragment = new ClientSymptomsFragment();
            Bundle bundle = new Bundle();
            // The Session travels in the arguments bundle, which the fragment framework keeps
            // across fragment recreation.
            bundle.putParcelable("session", session);
            fragment.setArguments(bundle);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, fragment, getTAG());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    public ClientSymptomsViewModel getViewModel() {
        // The view model is resolved on first use from viewModelDelegate and kept in this
        // fragment's own ViewModelStore, so it outlives configuration changes but not the
        // fragment's final destruction.
        return (ClientSymptomsViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The owner producer returns this fragment and the store producer asks that owner for its
     * ViewModelStore; the null factory producer leaves creation to the fragment's default
     * view-model factory.
     */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(ClientSymptomsViewModel.class), new ClientSymptomsFragmentViewModelStoreProducer(new ClientSymptomsFragmentOwnerProducer(this)), null);

    public ClientSymptomsFragment() {
        super(FragmentClientSymptomsBinding.class);
    }

    @Override
    public boolean isNavigationBarLight() {
        return false;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        FragmentActivity requireActivity = requireActivity();
        // A system back press takes the same path as the close buttons, popping this screen off
        // the back stack.
        AppUtils.addBackPressedHandler(requireActivity, this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                ClientSymptomsFragment.this.popBackStack();
                return Unit.INSTANCE;
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Views and listeners are set up before the observers attach, so the recycler exists when
        // LiveData delivers its current value to a newly active observer.
        initViews();
        initListeners();
        initObservers();
    }

    private final void initViews() {
        ImageView imageView = getBinding().closeTopButton;
        Context requireContext = requireContext();
        int color = ContextCompat.getColor(requireContext, R.color.primary);
        Drawable drawable = ContextCompat.getDrawable(requireContext, R.drawable.ic_close);
        // The close icon is recoloured at runtime to the primary colour instead of keeping the
        // drawable's own colour.
        drawable.setTint(color);
        imageView.setImageDrawable(drawable);
    }


    private final void initObservers() {
        // Both observers use the view lifecycle, so they stop with the view and are not duplicated
        // when the view is recreated from the back stack.
        getViewModel().getSymptomsLD().observe(getViewLifecycleOwner(), new ClientSymptomsObserver(this, 0));
        getViewModel().getInitialSymptomsLD().observe(getViewLifecycleOwner(), new ClientSymptomsObserver(this, 1));
    }

    private final void initListeners() {
        FragmentClientSymptomsBinding binding = getBinding();

        // The int ids select the handler inside ClientSymptomsClickListener: 0 for the top button,
        // 1 for the bottom one.
        binding.closeTopButton.setOnClickListener(new ClientSymptomsClickListener(this, 0));
        binding.closeBottomBtn.setOnClickListener(new ClientSymptomsClickListener(this, 1));

        //add shadow (the last argument is the default-argument mask)
        RecyclerView recycler = binding.recycler;
        FrameLayout topContainer = binding.topContainer;
        // Shadow visibility on topContainer follows the scrolling of recycler.
        ScrollShadowHelper.addShadow(recycler, topContainer, 0.0f, 2);
    }

    private static final void initListeners$lambda_4$lambda_2(ClientSymptomsFragment this$0, View view) {
        this$0.popBackStack();
    }

    private static final void initListeners$lambda_4$lambda_3(ClientSymptomsFragment this$0, View view) {
        this$0.popBackStack();
    }

    private static final void initObservers$lambda_0(ClientSymptomsFragment this$0, List list) {
        RecyclerView recycler = this$0.getBinding().recycler;
        // A fresh adapter is built on every emission, so this list replaces whatever the other
        // observer installed last.
        recycler.setAdapter(new SymptomsAdapter(list));
    }

    private static final void initObservers$lambda_1(ClientSymptomsFragment this$0, List list) {
        RecyclerView recycler = this$0.getBinding().recycler;
        recycler.setAdapter(new InitialSymptomsAdapter(list));
    }

    /**
     * These public bridges let ClientSymptomsObserver and ClientSymptomsClickListener, which sit
     * outside this class, reach the private handlers.
     */
    public static void onSymptomsChanged(ClientSymptomsFragment fragment, List list) {
        initObservers$lambda_0(fragment, list);
    }

    public static void onInitialSymptomsChanged(ClientSymptomsFragment fragment, List list) {
        initObservers$lambda_1(fragment, list);
    }

    public static void onCloseTopClicked(ClientSymptomsFragment fragment, View view) {
        initListeners$lambda_4$lambda_2(fragment, view);
    }

    public static void onCloseBottomClicked(ClientSymptomsFragment fragment, View view) {
        initListeners$lambda_4$lambda_3(fragment, view);
    }
}
