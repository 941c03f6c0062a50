// Stand-in for the Intercom SDK's io.intercom.android.sdk.state.State, as far as the app's merged
// callback class (MainCallbacks) names it.
package io.intercom.android.sdk.state;

public abstract class State {
    public abstract Object programmaticCarouselState();
}
