package app.messenger;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.chat.adapter.ChannelListAdapter;
import app.model.IdentifiedRoom;
import app.ui.BaseFragment;
import app.util.EditTextUtils;
import chat.viewmodel.BaseChatViewModel;

import com.quavolin.shared.databinding.FragmentMessangerBinding;

import kotlin.comparisons.ComparisonsKt;

import java.util.Iterator;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import navigation.AppUtils;

/**
 * Base screen for channel lists; subclasses supply the adapter, view model, empty-state text and
 * whether search is offered.
 */
public abstract class MessengerListFragment<CH extends ChannelListAdapter.ChannelItem, R extends IdentifiedRoom> extends BaseFragment<FragmentMessangerBinding> {

    public MessengerListFragment() {
        super(FragmentMessangerBinding.class);
    }

    public abstract ChannelListAdapter<CH> getAdapter();
    public abstract BaseChatViewModel<CH, R> getViewModel();
    public abstract int getEmptyStateTextRes();
    public abstract boolean isSearchVisible();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press pops this fragment's back stack instead of the default activity back
        // handling.
        AppUtils.handleBack(requireActivity(), this, () -> {
            popBackStack();
            return Unit.INSTANCE;
        });
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views come first so the adapter and default visibilities exist before listeners and
        // observers use them.
        initViews();
        iniListeners();
        initObservers();
    }

    private void initViews(){
        FragmentMessangerBinding binding = getBinding();

        binding.recycler.setAdapter(getAdapter());
        binding.emptyStateText.setText(getEmptyStateTextRes());
        binding.searchContainer.setVisibility(isSearchVisible()?View.VISIBLE : View.GONE);
    }

    private void iniListeners(){
        // Clearing the text fires the watcher, so the search query resets to empty before the
        // reload.
        getBinding().swipeRefresh.setOnRefreshListener(this::clearSearchAndReload);
        getBinding().searchEditText.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override public void afterTextChanged(Editable s) {
                // Every edit reaches the view model, including the programmatic clear.
                getViewModel().searchChannel(EditTextUtils.getText(s));
            }
        });
        getBinding().goBackButton.setOnClickListener(v -> popBackStack());
        getBinding().clearButton.setOnClickListener(v -> clearSearch());
    }

    private void initObservers(){
        getViewModel().getEmptyStateVisibilityLD().observe(getViewLifecycleOwner(), isEmpty-> {
            // Search stays hidden on an empty list even when the subclass enables it, overriding
            // the setting from initViews.
            getBinding().searchContainer.setVisibility(!isEmpty && isSearchVisible()? View.VISIBLE : View.GONE);
            getBinding().emptyState.setVisibility(isEmpty? View.VISIBLE : View.GONE);
        });
        getViewModel().getEmptySearchVisibilityLD().observe(getViewLifecycleOwner(), isEmpty->{
            getBinding().emptySearchState.setVisibility(isEmpty?View.VISIBLE : View.GONE);
        });
        getViewModel().getChannelsLD().observe(getViewLifecycleOwner(), this::onChannelsChanged);
        getViewModel().isLoadingLD().observe(getViewLifecycleOwner(), isLoading -> {
            // Also ends the pull-to-refresh spinner once loading finishes.
            getBinding().swipeRefresh.setRefreshing(isLoading);
        });
    }

    void onChannelsChanged(java.util.List<CH> list){
            // Stops at the first channel with a positive unread count; a null count counts as
            // zero.
            Iterator<CH> unreadGoes = list.iterator();

            CH unreadChannel = null;
            long unreadCount;
            while (unreadGoes.hasNext() && unreadChannel == null){
                CH current = unreadGoes.next();
                unreadCount = current.getUnreadCount() == null ? 0 : current.getUnreadCount();
                if (unreadCount > 0){
                    unreadChannel = current;
                }
            }
            // If any channel is unread, sort by unread count, otherwise by last unread message
            // date. Both comparators pass o2 before o1 for descending order. A channel with no
            // last unread message compares with a null date.
            boolean haveUnreadChannels = unreadChannel != null;

            //sort channels: most unread first, otherwise newest unread message first
            getAdapter().submitList(CollectionsKt.sortedWith(list, haveUnreadChannels
                    ? (o1, o2) -> ComparisonsKt.compareValues(o2.getUnreadCount(), o1.getUnreadCount())
                    : (o1, o2) -> ComparisonsKt.compareValues(o2.getLastUnreadMsg() != null ? o2.getLastUnreadMsg().getDateCreatedAsDate() : null, o1.getLastUnreadMsg() != null ? o1.getLastUnreadMsg().getDateCreatedAsDate() : null)));
    }

    void clearSearch(){
        getBinding().searchEditText.setText("");
    }

    private void clearSearchAndReload(){
        clearSearch();
        getViewModel().loadChannels();
    }
}
