/*
 * Shows a header for one session type (colour, icon, price and length), a refreshable list in the
 * slots recycler and an empty state. Companion.showInstance puts the SessionType in the arguments
 * and swaps the fragment into the container. Those arguments reach the view model through the
 * saved-state factory. The view model is created lazily on the first getViewModel() call and is
 * scoped to this fragment. onViewCreated attaches the LiveData observers and the listeners, then
 * creates the adapter and sets it on the recycler.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.ui.BaseFragment;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.databinding.FragmentPreviewSelectTimeBinding;
import com.quavolin.ayadidoctor.ui.adapter.PreviewSessionsAdapter;
import com.quavolin.ayadidoctor.vm.preview.PreviewSelectTimeSharedViewModel;
import com.quavolin.shared.enums.SessionType;
import com.google.android.material.appbar.MaterialToolbar;


import app.util.EditTextUtils;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import app.util2.LocaleConfig;

import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import androidx.core.content.ContextCompat;

public final class PreviewSelectTimeFragment extends BaseFragment<FragmentPreviewSelectTimeBinding> {
    /**
     * Fully qualified class name, which showInstance uses as the fragment tag.
     */
    private static final String TAG = PreviewSelectTimeFragment.class.getName();
    /**
     * Assigned only in onViewCreated. Both the list handler and onViewCreated throw an
     * uninitialized-property exception if it is still null.
     */
    private PreviewSessionsAdapter adapter;
    /**
     * Nothing is built until getValue() runs. Only then is the factory producer called, reading
     * requireApp() and getArguments() at that moment.
     */
    private final Lazy viewModel$delegate;
    public static final Companion Companion = new Companion(null);
    /**
     * Argument key for the session type. showInstance writes the same literal "type".
     */
    public static final String TYPE_KEY = "type";

    public PreviewSelectTimeFragment() {
        super(FragmentPreviewSelectTimeBinding.class);
        // Creates the factory on request. SavedStateViewModelFactory gets this fragment as the
        // saved-state owner and its arguments as defaults, so the view model's SavedStateHandle
        // starts with the "type" entry.
        final class _viewModel$2 extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
            public _viewModel$2() {
                super(0);
            }

            @Override
            public final ViewModelProvider.Factory invoke() {
                Application application = PreviewSelectTimeFragment.this.requireApp();
                Bundle arguments = PreviewSelectTimeFragment.this.getArguments();
                return new SavedStateViewModelFactory(application, PreviewSelectTimeFragment.this, arguments);
            }
        }
        _viewModel$2 factoryProducer = new _viewModel$2();
        PreviewSelectTimeFragment$special$$inlined$viewModels$default$1 ownerProducer = new PreviewSelectTimeFragment$special$$inlined$viewModels$default$1(this);
        // Combines the view model class, a store producer that reads this fragment's store, and
        // the factory producer. The resulting Lazy creates the view model once and then returns
        // the same instance.
        viewModel$delegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(PreviewSelectTimeSharedViewModel.class),
                new PreviewSelectTimeFragment$special$$inlined$viewModels$default$2(ownerProducer), factoryProducer);
    }

    /**
     * Casts the lazily held view model. The first call triggers its creation through the factory
     * above.
     */
    @Override
    public PreviewSelectTimeSharedViewModel getViewModel() {
        return (PreviewSelectTimeSharedViewModel) this.viewModel$delegate.getValue();
    }

    /**
     * Registers five observers against the view lifecycle rather than the fragment. They stop when
     * the view is destroyed and are added again for each new view.
     */
    private final void initObservers() {
        getViewModel().getUpdateTypeHeaderLD().observe(getViewLifecycleOwner(), new PreviewSelectTimeObserver(this, 0));
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), new PreviewSelectTimeObserver(this, 1));
        getViewModel().getOnSessionsLoadedLD().observe(getViewLifecycleOwner(), new PreviewSelectTimeObserver(this, 2));
        getViewModel().getEmptyStateTherapistLD().observe(getViewLifecycleOwner(), new PreviewSelectTimeObserver(this, 3));
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), new PreviewSelectTimeObserver(this, 4));
    }

    /**
     * Fills the header for the given session type. Colour and icon come from the type. The length
     * and the stored user's price come from two switches over WhenMappings, and both numbers are
     * formatted for the current language.
     */
    private static final void initObservers$lambda_0(PreviewSelectTimeFragment previewSelectTimeFragment, SessionType sessionType) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        Context requireContext = previewSelectTimeFragment.requireContext();
        int color = sessionType.getColor();
        int resolvedColor = ContextCompat.getColor(requireContext, color);
        User user = CorePreferences.INSTANCE.getUser();
        ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).typeContainer.setBackgroundColor(resolvedColor);
        ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).sessionIv.setImageResource(sessionType.getChipIcon());
        int[] mapping = WhenMappings.$EnumSwitchMapping$0;
        int mapped = mapping[sessionType.ordinal()];
        // The length starts at 25 minutes. VIDEO (mapped 1) raises it to 50, while VIDEO_SMALL (2)
        // and CHAT (3) keep 25.
        int minutes = 25;
        switch (mapped) {
            case 1:
                minutes = 50;
                break;
            case 2:
            case 3:
                break;
            // A type missing from WhenMappings has the mapped value 0 and ends here with
            // NoWhenBranchMatchedException.
            default:
                throw new NoWhenBranchMatchedException();
        }
        int price;
        // The same mapping picks the price field. VIDEO reads getVideoPrice, VIDEO_SMALL reads
        // getVideoSmallPrice and CHAT reads getChatPrice.
        switch (mapping[sessionType.ordinal()]) {
            case 1:
                price = user.getVideoPrice();
                break;
            case 2:
                price = user.getVideoSmallPrice();
                break;
            case 3:
                price = user.getChatPrice();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        TextView formatPriceTv = ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).formatPriceTv;
        Context context = previewSelectTimeFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Integer priceValue = price;
        Intrinsics.checkNotNullParameter(context, "context");
        Object[] priceArgs = new Object[1];
        // Prices are stored in hundredths
        double amount;
        if (priceValue == null) {
            amount = 0.0;
        } else {
            priceValue.intValue();
            // For example, a stored price of 1250 becomes 12.5, and 1500 becomes 15.0.
            amount = priceValue.intValue() / 100.0;
        }
        Double amountValue = amount;
        String formattedPrice;
        try {
            // NumberFormat for the language's locale drops trailing zeros, so 15.0 prints as "15"
            // and 12.5 as "12.5" under an English locale. If this throws IllegalArgumentException,
            // the plain String.valueOf text, such as "15.0", is used instead.
            formattedPrice = NumberFormat.getInstance(new Locale(LocaleConfig.languageCode)).format(amountValue);
            Intrinsics.checkNotNullExpressionValue(formattedPrice, "{\n            NumberForm\u2026.format(number)\n        }");
        } catch (IllegalArgumentException e) {
            formattedPrice = String.valueOf(amountValue);
        }
        priceArgs[0] = formattedPrice;
        // The formatted amount is the single argument of the KD_n string resource.
        String priceText = context.getString(R.string.KD_n, priceArgs);
        Intrinsics.checkNotNullExpressionValue(priceText, "context.getString(R.stri\u2026mber(formatPrice(price)))");
        formatPriceTv.setText(priceText);
        TextView typeTv = ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).typeTv;
        Object[] minuteArgs = new Object[1];
        Integer minutesValue = minutes;
        String formattedMinutes;
        try {
            // The minutes go through the same locale formatting and fallback, then fill
            // minute_session. A VIDEO type, for example, shows 50.
            formattedMinutes = NumberFormat.getInstance(new Locale(LocaleConfig.languageCode)).format(minutesValue);
            Intrinsics.checkNotNullExpressionValue(formattedMinutes, "{\n            NumberForm\u2026.format(number)\n        }");
        } catch (IllegalArgumentException e) {
            formattedMinutes = String.valueOf(minutesValue);
        }
        minuteArgs[0] = formattedMinutes;
        typeTv.setText(previewSelectTimeFragment.getString(R.string.minute_session, minuteArgs));
    }

    /**
     * Mirrors the loading flag onto the swipe refresh spinner. A null value fails the not-null
     * check before it reaches the spinner.
     */
    private static final void initObservers$lambda_1(PreviewSelectTimeFragment previewSelectTimeFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        swipeRefreshLayout.setRefreshing(bool.booleanValue());
    }

    /**
     * Replaces the adapter items with a copy made by toList, so the adapter does not hold the
     * LiveData's own list object, then hides the empty state. If the adapter has not been set yet,
     * it throws an uninitialized-property exception instead.
     */
    private static final void initObservers$lambda_2(PreviewSelectTimeFragment previewSelectTimeFragment, List list) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        PreviewSessionsAdapter previewSessionsAdapter = previewSelectTimeFragment.adapter;
        if (previewSessionsAdapter != null) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            previewSessionsAdapter.updateItems(CollectionsKt.toList(list));
            View view = ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).emptyState;
            Intrinsics.checkNotNullExpressionValue(view, "binding.emptyState");
            view.setVisibility(View.GONE);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Ignores the Unit value. It shows the empty state and fills its message with the current
     * user's full name from CorePreferences.
     */
    private static final void initObservers$lambda_3(PreviewSelectTimeFragment previewSelectTimeFragment, Unit unit) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        View view = ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).emptyState;
        Intrinsics.checkNotNullExpressionValue(view, "binding.emptyState");
        view.setVisibility(View.VISIBLE);
        ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).emptyStateMsg.setText(previewSelectTimeFragment.getString(R.string.no_availability_msg, CorePreferences.INSTANCE.getUser().getFullName()));
    }

    /**
     * Behaves exactly like initObservers$lambda_1: the loading flag drives the refresh spinner.
     */
    private static final void initObservers$lambda_4(PreviewSelectTimeFragment previewSelectTimeFragment, Boolean bool) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        SwipeRefreshLayout swipeRefreshLayout = ((FragmentPreviewSelectTimeBinding) previewSelectTimeFragment.getBinding()).swipeRefresh;
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        swipeRefreshLayout.setRefreshing(bool.booleanValue());
    }

    /**
     * The exit text ends the activity. Pulling to refresh calls the view model's onSwipeRefresh.
     */
    private final void initListeners() {
        ((FragmentPreviewSelectTimeBinding) getBinding()).exitTv.setOnClickListener(view -> onExitClick(this, view));
        ((FragmentPreviewSelectTimeBinding) getBinding()).swipeRefresh.setOnRefreshListener(() -> onSwipeRefreshed(this));
    }

    private static final void initListeners$lambda_5(PreviewSelectTimeFragment previewSelectTimeFragment, View view) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        // finish() ends the whole hosting activity, not just this fragment. The toolbar navigation
        // calls popBackStack instead.
        previewSelectTimeFragment.requireActivity().finish();
    }

    private static final void initListeners$lambda_6(PreviewSelectTimeFragment previewSelectTimeFragment) {
        Intrinsics.checkNotNullParameter(previewSelectTimeFragment, "this$0");
        previewSelectTimeFragment.getViewModel().onSwipeRefresh();
    }

    // Accessors used by the observer and listener classes
    public static void onLoadingRefreshChanged(PreviewSelectTimeFragment fragment, Boolean b) {
        initObservers$lambda_4(fragment, b);
    }

    public static void onLoadingChanged(PreviewSelectTimeFragment fragment, Boolean b) {
        initObservers$lambda_1(fragment, b);
    }

    public static void onSwipeRefreshed(PreviewSelectTimeFragment fragment) {
        initListeners$lambda_6(fragment);
    }

    public static void onSessionsLoaded(PreviewSelectTimeFragment fragment, List list) {
        initObservers$lambda_2(fragment, list);
    }

    public static void onEmptyStateTherapist(PreviewSelectTimeFragment fragment, Unit unit) {
        initObservers$lambda_3(fragment, unit);
    }

    public static void onExitClick(PreviewSelectTimeFragment fragment, View view) {
        initListeners$lambda_5(fragment, view);
    }

    public static void onTypeHeaderUpdated(PreviewSelectTimeFragment fragment, SessionType type) {
        initObservers$lambda_0(fragment, type);
    }

    /**
     * Observers are added before the adapter exists. This works because LiveData only delivers to
     * observers whose lifecycle has reached STARTED, which happens after onViewCreated returns.
     * Each new view gets a fresh, empty adapter on the slots recycler.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        initObservers();
        initListeners();
        this.adapter = new PreviewSessionsAdapter(new java.util.ArrayList<>());
        RecyclerView recyclerView = ((FragmentPreviewSelectTimeBinding) getBinding()).slotsRecycler;
        PreviewSessionsAdapter previewSessionsAdapter = this.adapter;
        if (previewSessionsAdapter != null) {
            recyclerView.setAdapter(previewSessionsAdapter);
            MaterialToolbar materialToolbar = ((FragmentPreviewSelectTimeBinding) getBinding()).toolbar;
            Intrinsics.checkNotNullExpressionValue(materialToolbar, "binding.toolbar");
            // A tap on the toolbar's navigation icon runs this callback, which calls popBackStack
            // on this fragment.
            final class _onViewCreated$1 extends Lambda implements Function0 {
                public _onViewCreated$1() {
                    super(0);
                }

                @Override
                public Object invoke() {
                    invoke_2();
                    return Unit.INSTANCE;
                }

                public final void invoke_2() {
                    PreviewSelectTimeFragment.this.popBackStack();
                }
            }
            EditTextUtils.setNavigationClickListener$default(materialToolbar, 0, 0, new _onViewCreated$1(), 3);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }

    /**
     * Entry points reached through the static Companion field.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final String getTAG() {
            return PreviewSelectTimeFragment.TAG;
        }

        /**
         * Stores the session type under "type", replaces whatever is in R.id.container and records
         * the change on the back stack as "booking_flow", so Back restores the previous fragment.
         * commit() is asynchronous, so the fragment is not yet attached when this returns.
         */
        public final void showInstance(FragmentManager fm, SessionType sessionType) {
            Intrinsics.checkNotNullParameter(fm, "fm");
            Intrinsics.checkNotNullParameter(sessionType, "sessionType");
            Fragment previewSelectTimeFragment = new PreviewSelectTimeFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("type", sessionType);
            previewSelectTimeFragment.setArguments(bundle);
            FragmentTransaction transaction = fm.beginTransaction();
            transaction.replace(R.id.container, previewSelectTimeFragment, getTAG());
            transaction.addToBackStack("booking_flow");
            transaction.commit();
        }
    }

    /**
     * Maps each SessionType ordinal to case numbers 1 to 3 for the switches in
     * initObservers$lambda_0. The array is filled once, when the class loads. Every other ordinal
     * stays 0, which those switches reject.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[SessionType.values().length];
            mapping[SessionType.VIDEO.ordinal()] = 1;
            mapping[SessionType.VIDEO_SMALL.ordinal()] = 2;
            mapping[SessionType.CHAT.ordinal()] = 3;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
