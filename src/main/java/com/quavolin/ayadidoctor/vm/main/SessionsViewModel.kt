package com.quavolin.ayadidoctor.vm.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.Config
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PageKeyedDataSource
import androidx.paging.PageKeyedDataSource.LoadCallback
import androidx.paging.PageKeyedDataSource.LoadInitialCallback
import androidx.paging.PageKeyedDataSource.LoadInitialParams
import androidx.paging.PageKeyedDataSource.LoadParams
import androidx.paging.PagedList
import app.viewmodel2.BaseViewModel
import com.quavolin.ayadidoctor.data.entity.Session
import com.quavolin.ayadidoctor.data.entity.response.SessionsResponse
import com.quavolin.ayadidoctor.data.enums.SessionPageType
import com.quavolin.ayadidoctor.data.enums.SlotStatus
import com.quavolin.ayadidoctor.networking.repository.ApiRepository

/**
 * Pages the doctor's booked sessions, upcoming or past as chosen by the "page_type" saved-state
 * argument, and exposes whether the list is empty.
 */
class SessionsViewModel(savedStateHandle: SavedStateHandle) : BaseViewModel() {
    /**
     * Throws on construction if "page_type" was not supplied in the saved state.
     */
    private val pageType = savedStateHandle.get<SessionPageType>("page_type")!!

    //define paging properties
    private val config: PagedList.Config
    private val factory = SessionsSourceFactory()

    private val _emptyStateEnabledLD = MutableLiveData<Boolean>()
    val emptyStateEnabledLD: LiveData<Boolean> = _emptyStateEnabledLD
    //the loaded sessions data
    val onSessionsLoaded: LiveData<PagedList<Session>>

    companion object {
        private const val LINK_PREFIX = "?page="
    }

    init {
        // Pages of 15 with a prefetch of 15 and an initial hint of 45; loadInitial ignores the
        // hint and always asks for the first page, and the Integer.MAX_VALUE max size means loaded
        // pages are never dropped.
        config = Config(15, 15, true,
                15 * 3, Integer.MAX_VALUE)
        // These callbacks only toggle the empty-state flag; postValue works from any thread.
        val boundaryCallback = object : PagedList.BoundaryCallback<Session>() {
            override fun onZeroItemsLoaded() {
                super.onZeroItemsLoaded()
                // Reached when the initial load returns no sessions.
                _emptyStateEnabledLD.postValue(true)
            }

            override fun onItemAtFrontLoaded(itemAtFront: Session) {
                super.onItemAtFrontLoaded(itemAtFront)
                _emptyStateEnabledLD.postValue(false)
            }

            override fun onItemAtEndLoaded(itemAtEnd: Session) {
                super.onItemAtEndLoaded(itemAtEnd)
                _emptyStateEnabledLD.postValue(false)
            }
        }
        onSessionsLoaded = LivePagedListBuilder(factory, config)
                .setBoundaryCallback(boundaryCallback)
                .build()
    }

    /**
     * function to pass a page of data to the callback together with the adjacent page keys
     */
    private fun handleSessionsResponse(resp: SessionsResponse,
                                       initCallback: LoadInitialCallback<Int, Session>?,
                                       callback: LoadCallback<Int, Session>?,
                                       isLoadAfter: Boolean
    ) {
        val data = resp.sessions
        val meta = resp.meta

        val currentPage = meta?.currentPage
        val lastPage = meta?.lastPage

        // Example: currentPage 2 and lastPage 5 give 3; on page 5 the key is null, so loadAfter is
        // no longer called.
        val nextKey = if (currentPage != null && lastPage != null
                && currentPage < lastPage)
            currentPage + 1 else null

        // The key handed back is the value of meta.from, not currentPage - 1; it is null when
        // currentPage equals from, which stops loadBefore.
        val previousKey = if (currentPage != null && currentPage != meta?.from)
            meta?.from else null

        if (initCallback != null) {
            /**
             * If the responses are passed in the initial loading, will use [LoadInitialCallback.onResult]
             * as we pass the previous & next keys which will be used to load data.
             */
            initCallback.onResult(data, previousKey, nextKey)
        } else {
            /**
             * If the responses are passed in loading ([SessionsDataSource.loadAfter] OR
             * [SessionsDataSource.loadBefore]):
             * If [isLoadAfter] is true:
             * - We're loading data after the current items (the bottom of list),
             *   so `nextKey` is passed as the adjacent key.
             *
             * If [isLoadAfter] is false:
             * - We're loading data before the current items (the top of list),
             *   so `previousKey` is passed as the adjacent key.
             */
            callback?.onResult(data, if (!isLoadAfter) previousKey else nextKey)
        }
        // Pairs with showLoading in loadSessions and runs only after the page was delivered.
        hideLoading()
    }

    /**
     * function that loads the past sessions.
     * Params:
     * @param page page number to pass it to repo
     * @param initialCallback load initial callback passed to us by [SessionsDataSource.loadInitial]
     * @param callback load callback passed to us by [SessionsDataSource.loadAfter]
     *                  & [SessionsDataSource.loadBefore]
     * @param isLoadingAfterOrBefore true when the call comes from **loadAfter**
     */
    private fun loadPastSessions(page: Int?,
                                 initialCallback: LoadInitialCallback<Int, Session>?,
                                 callback: LoadCallback<Int, Session>?,
                                 isLoadingAfterOrBefore: Boolean
    ) {
        // Only sessions with BOOKED status are requested; a null page leaves the page choice to
        // the repository.
        launchWithErrorHandle({ ApiRepository.getPastSessions(SlotStatus.BOOKED, page) }) {
            handleSessionsResponse(it, initialCallback, callback, isLoadingAfterOrBefore)
        }
    }

    /**
     * function that loads the upcoming sessions
     * for params: @see[loadPastSessions]
     */
    private fun loadUpcomingSessions(page: Int?,
                                     initialCallback: LoadInitialCallback<Int, Session>?,
                                     callback: LoadCallback<Int, Session>?,
                                     isLoadingAfterOrBefore: Boolean
    ) {
        launchWithErrorHandle({ ApiRepository.getUpcomingSessions(SlotStatus.BOOKED, page) }) {
            handleSessionsResponse(it, initialCallback, callback, isLoadingAfterOrBefore)
        }
    }

    /**
     * a combination function that depends on the [pageType] passed to the VM
     * used by [SessionsDataSource] to load sessions by page key
     */
    private fun loadSessions(page: Int?,
                             initialCallback: LoadInitialCallback<Int, Session>?,
                             callback: LoadCallback<Int, Session>?,
                             isLoadingAfterOrBefore: Boolean
    ) {
        // Shown before the request starts and hidden in handleSessionsResponse once a page
        // arrives.
        showLoading()
        // Any other page type makes no request and leaves the paging callback uncalled.
        when (pageType) {
            SessionPageType.UPCOMING -> loadUpcomingSessions(page, initialCallback, callback,
                    isLoadingAfterOrBefore)
            SessionPageType.PAST -> loadPastSessions(page, initialCallback, callback,
                    isLoadingAfterOrBefore)
            else -> {
            }
        }
    }

    fun onSwipeRefresh() {
        onSessionsLoaded.let {
            // Invalidating makes the factory create a fresh data source, and the list reloads from
            // loadInitial; does nothing before the first list is built.
            it.value?.dataSource?.invalidate()
        }
    }

    /**
     * The Data Source used to load pages of sessions
     */
    inner class SessionsDataSource : PageKeyedDataSource<Int, Session>() {

        override fun loadInitial(params: LoadInitialParams<Int>,
                                 callback: LoadInitialCallback<Int, Session>
        ) {
            // No page key on the first load, so the initial load size from params is not used.
            loadSessions(null, callback, null, false)
        }

        override fun loadAfter(params: LoadParams<Int>, callback: LoadCallback<Int, Session>) {
            //here i will load sessions that is after the current items
            /**
             * we pass the key (`params.key`), which is the number
             * of the page to be loaded
             */
            loadSessions(params.key, null, callback, true)
        }

        override fun loadBefore(params: LoadParams<Int>, callback: LoadCallback<Int, Session>) {
            // Passing false makes the response chain previousKey instead of nextKey.
            loadSessions(params.key, null, callback, false)
        }
    }

    /**
     * a Data Source Factory that creates a new [SessionsDataSource]
     * and posts each created source to [mutableLiveData].
     */
    inner class SessionsSourceFactory : DataSource.Factory<Int, Session>() {
        private val mutableLiveData: MutableLiveData<SessionsDataSource> = MutableLiveData()
        private lateinit var latestSource: SessionsDataSource
        override fun create(): DataSource<Int, Session> {
            // Called again after every invalidate, so each refresh gets a new source.
            latestSource = SessionsDataSource()
            mutableLiveData.postValue(latestSource)
            return latestSource
        }
    }
}
