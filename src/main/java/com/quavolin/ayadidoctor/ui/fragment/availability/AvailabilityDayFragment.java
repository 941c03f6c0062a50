/*
 * Shows one day of the user's availability as a grid of slots and passes slot changes up to a
 * week-wide view model shared through the activity. onViewCreated builds the adapter, gets the
 * shared view model, sizes the grid from the session types the stored user offers, then attaches
 * five observers. The week map from the shared model goes into the per-day view model, whose slot
 * lists fill the adapter. Status changes, whether from a tapped item or from the day model, go
 * back to the shared model, and creating a slot also logs an analytics event with its type and
 * price.
 */
package com.quavolin.ayadidoctor.ui.fragment.availability;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.BaseFragment;

import com.quavolin.ayadidoctor.data.entity.Slot;
import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.enums.SlotStatus;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.databinding.FragmentAvailabilityDayBinding;
import com.quavolin.ayadidoctor.ui.adapter.availability.AvailabilityDayAdapter;
import com.quavolin.ayadidoctor.utils.AnalyticsUtilsKt;
import com.quavolin.ayadidoctor.vm.availability.AvailabilityDayViewModel;
import com.quavolin.ayadidoctor.vm.availability.AvailabilitySharedViewModel;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class AvailabilityDayFragment extends BaseFragment<FragmentAvailabilityDayBinding> implements AvailabilityDayAdapter.AvailabilityListener {

    /**
     * Companion.newInstance writes these same keys as string literals, so renaming a key means
     * changing both places.
     */
    public static final String SLOTS_KEY = "slots";
    public static final String DAY_KEY = "day";
    public static final Companion Companion = new Companion(null);
    /*
    * ViewModel
    * */
    private final Lazy viewModelDelegate = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AvailabilityDayViewModel.class), new ViewModelStoreProducer(new FragmentOwnerProducer(this)), (Function0<ViewModelProvider.Factory>) () -> {
        // The store producer hands back this fragment itself, so the day view model lives in the
        // fragment's own store. The factory seeds its SavedStateHandle with the fragment
        // arguments, which makes the day and slots given to newInstance readable there.
        Application requireApp = requireApp();
        Bundle arguments = AvailabilityDayFragment.this.getArguments();
        return new SavedStateViewModelFactory(requireApp, AvailabilityDayFragment.this, arguments);
    });
    /*
    * Shared week availability View Model
    * */
    private AvailabilitySharedViewModel sharedViewModel;
    /*
    * Week day adapter
    * */
    private AvailabilityDayAdapter dayAdapter;

    /**
     * Needs dayAdapter to be set already, because the span lookup reads it and the adapter is
     * attached at the end.
     */
    private final void initViews() {
        final User user = CorePreferences.INSTANCE.getUser();
        boolean isVideoSmallOffered = user.isVideoSmallOffered();
        //dynamique span
        final int videos;

        // The column count is the number of cells in a full row. It is 3 when both video kinds are
        // offered, 2 when only the small video is offered, and 1 otherwise.
        if (isVideoSmallOffered && user.isVideoOffered()) {
            videos = 3;
        } else if (user.isVideoSmallOffered()) {
            videos = 2;
        } else if (user.isVideoOffered()) {
            videos = 1;
        } else {
            // With neither video kind offered, the grid still needs at least one column, so every
            // item takes a full row.
            videos = 1;
        }

        final RecyclerView recyclerView = (this.getBinding()).recyclerDay;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(requireContext(), videos);

        // Span of each item depends on its view type and on the session types the user offers
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Spans must add up to the column count for a row to fill. With both kinds
                // offered, a type 0 or 3 item takes 1 cell and a type 1 or 4 item takes 2, giving
                // 3.
                int viewType = dayAdapter.getItemViewType(position);
                switch (viewType) {
                    case 0:
                    case 3:
                        // With only the small video offered there are 2 columns, so these items
                        // take 2 cells, a whole row. Every other case gives 1.
                        return (user.isVideoSmallOffered() && user.isVideoOffered()) || !user.isVideoSmallOffered() ? 1 : 2;
                    case 1:
                    case 4:
                    {
                        // These items take 2 cells whenever the small video is offered (2 of 3
                        // columns, or a whole 2-column row), and 1 otherwise.
                        return ((user.isVideoSmallOffered() && user.isVideoOffered()) || user.isVideoSmallOffered()) ? 2 : 1;
                    }

                    case 2:
                        // Both branches of the condition give 1, so type 2 items always take a
                        // single cell.
                        return (!user.isVideoSmallOffered() || !user.isVideoOffered()) && !user.isVideoSmallOffered() ? 1 : 1;
                    default:
                        return 1;
                }
            }
        });
        recyclerView.setLayoutManager(gridLayoutManager);
        ((FragmentAvailabilityDayBinding) getBinding()).recyclerDay.setAdapter(dayAdapter);

    }

    @Override
    public void onSlotStatusChanged(Slot slot) {
        // Every status change goes to the shared model, but only a slot moving to TO_CREATE is
        // logged as an added session.
        sharedViewModel.onSlotStatusChanged(slot);
        if (slot.getStatus() == SlotStatus.TO_CREATE) {
            trackAnalytics(slot);
        }
    }

    /**
     * Chooses the event name and the stored user's price from the slot type; any type other than
     * VIDEO, VIDEO_SMALL or CHAT throws NoWhenBranchMatchedException.
     */
    private final void trackAnalytics(Slot slot) {
        String eventName = null;
        int price = 0;
        switch (slot.getType()) {
            case VIDEO:
                eventName = "availability_AddVideo";
                break;
            case VIDEO_SMALL:
                eventName = "availability_AddVideoSmall";
                break;
            case CHAT:
                eventName = "availability_AddChat";
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        switch (slot.getType()) {
            case VIDEO:
                price = CorePreferences.INSTANCE.getUser().getVideoPrice();
                break;
            case VIDEO_SMALL:
                price = CorePreferences.INSTANCE.getUser().getVideoSmallPrice();
                break;
            case CHAT:
                price = CorePreferences.INSTANCE.getUser().getChatPrice();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        JSONObject properties = new JSONObject();
        try {
            // The enum name is lowercased with Locale.ROOT so the result does not depend on the
            // device locale, for example VIDEO_SMALL becomes "video_small".
            properties.put("Session Type", slot.getType().name().toLowerCase(Locale.ROOT));
            // The stored price is divided by 100, so 2500 is sent as 25.0.
            properties.put("Price", price / 100.0);
        } catch (JSONException e) {
            // rethrown unchecked
            throw sneakyThrow(e);
        }
        AnalyticsUtilsKt.trackEvent(this, eventName, properties);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter starts empty and is filled by the availability observer. It has to exist
        // before initViews, whose span lookup and setAdapter call both use it.
        dayAdapter = new AvailabilityDayAdapter(new ArrayList(), this);
        // This model is scoped to the activity, so every day page gets the same shared instance.
        ViewModel viewModel = new ViewModelProvider(requireActivity()).get(AvailabilitySharedViewModel.class);
        this.sharedViewModel = (AvailabilitySharedViewModel) viewModel;
        initViews();
        initObservers();
    }
    
    @Override
   public AvailabilityDayViewModel getViewModel() {
        return (AvailabilityDayViewModel) this.viewModelDelegate.getValue();
    }

    /**
     * The index passed to each observer picks its handler in AvailabilityDayObserver: 0 slot
     * status, 1 day slots, 2 non-working day, 3 week map, 4 loading. The index and the LiveData
     * must match, or the value cast fails.
     */
    private final void initObservers() {
        getViewModel().getSlotsStatusChangedLD().observe(this.getViewLifecycleOwner(), new AvailabilityDayObserver(this, 0));
        getViewModel().getAvailabilityLD().observe(this.getViewLifecycleOwner(), new AvailabilityDayObserver(this, 1));
        getViewModel().getNonWorkingDayLD().observe(this.getViewLifecycleOwner(), new AvailabilityDayObserver(this, 2));
        sharedViewModel.getAvailabilityWeek().observe(getViewLifecycleOwner(), new AvailabilityDayObserver(this, 3));
        this.getViewModel().isLoadingLD().observe(this.getViewLifecycleOwner(), new AvailabilityDayObserver(this, 4));
    }

    public AvailabilityDayFragment() {
        super(FragmentAvailabilityDayBinding.class);
    }

    /**
     * Builds the fragment with its date and slots in the argument Bundle that the day view model
     * reads.
     */
    public static AvailabilityDayFragment newInstance(Date date, List<Slot> slots) {
        return Companion.newInstance(date, slots);
    }

    public static void onSlotsStatusChangedObserved(AvailabilityDayFragment fragment, List list) {
        handleSlotsStatusChanged(fragment, list);
    }

    public static void onLoadingObserved(AvailabilityDayFragment fragment, Boolean loading) {
        handleLoading(fragment, loading);
    }

    /**
     * While loading, the list is made non-clickable. Unboxing a null Boolean here would throw.
     */
    private static final void handleLoading(AvailabilityDayFragment this_, Boolean it) {
        RecyclerView recyclerDay = ((FragmentAvailabilityDayBinding) this_.getBinding()).recyclerDay;
        recyclerDay.setClickable(!it);
    }

    private static final void handleAvailability(AvailabilityDayFragment this_, List it) {
        AvailabilityDayAdapter adapter = this_.dayAdapter;
        adapter.updateItems((List) it);
    }

    private static final void handleSlotsStatusChanged(AvailabilityDayFragment this_, List it) {
        AvailabilitySharedViewModel sharedViewModel = this_.sharedViewModel;
        sharedViewModel.onSlotsStatusChanged((List) it);
    }

    /**
     * The value is a string resource id. The empty state is shown here but never hidden again by
     * this class.
     */
    private static final void handleNonWorkingDay(AvailabilityDayFragment this_, Integer it) {
        View emptyState = ((FragmentAvailabilityDayBinding) this_.getBinding()).emptyState;
        emptyState.setVisibility(View.VISIBLE);
        TextView messageTv = ((FragmentAvailabilityDayBinding) this_.getBinding()).messageTv;
        messageTv.setText(it.intValue());
    }

    public static void onAvailabilityObserved(AvailabilityDayFragment fragment, List list) {
        handleAvailability(fragment, list);
    }

    public static void onNonWorkingDayObserved(AvailabilityDayFragment fragment, Integer messageRes) {
        handleNonWorkingDay(fragment, messageRes);
    }

    public static void onAvailabilityWeekObserved(AvailabilityDayFragment fragment, LinkedHashMap map) {
        handleAvailabilityWeek(fragment, map);
    }

    /**
     * The whole week map from the shared model is handed to this day's view model.
     */
    private static final void handleAvailabilityWeek(AvailabilityDayFragment this_, LinkedHashMap it) {
        AvailabilityDayViewModel viewModel = this_.getViewModel();
        viewModel.updateAvailability((LinkedHashMap) it);
    }

    /**
     * Lets a checked exception leave without being declared. Type erasure turns the cast into no
     * check, and the RuntimeException return type lets callers write throw sneakyThrow(e).
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

        public static final class Companion {
            public final AvailabilityDayFragment newInstance(Date date, List<Slot> slots) {
                AvailabilityDayFragment fragment = new AvailabilityDayFragment();
                Bundle currentTime = new Bundle();
                currentTime.putSerializable("day", date);
                // putParcelableArrayList requires an ArrayList, so any other list is copied into
                // one, while null is stored as null.
                currentTime.putParcelableArrayList("slots", slots == null ? (ArrayList) slots : new ArrayList(slots));
                fragment.setArguments(currentTime);
                return fragment;
            }

            private Companion() {
            }

            /**
             * The static Companion field is built through this constructor with a null marker.
             */
            public Companion(DefaultConstructorMarker marker) {
                this();
            }
        }
    }
