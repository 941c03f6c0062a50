/*
 * Routes LiveData changes to one of five static handlers on PreviewSelectTimeFragment, chosen by
 * the kind fixed at construction, so one observer class can serve several observed streams.
 */
package com.quavolin.ayadidoctor.ui.fragment.preview;

import androidx.lifecycle.Observer;

import com.quavolin.shared.enums.SessionType;

import java.util.List;

import kotlin.Unit;

public final class PreviewSelectTimeObserver implements Observer {
    public final int kind;
    public final PreviewSelectTimeFragment fragment;

    public PreviewSelectTimeObserver(PreviewSelectTimeFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object value) {
        // Kind 0 casts the value to SessionType, 1 to a Boolean loading flag, 2 to a List and 3 to
        // Unit; any other kind, such as 4, casts it to a Boolean for the refresh state. A value of
        // the wrong type for its kind throws ClassCastException.
        switch (this.kind) {
            case 0:
                PreviewSelectTimeFragment.onTypeHeaderUpdated(this.fragment, (SessionType) value);
                break;
            case 1:
                PreviewSelectTimeFragment.onLoadingChanged(this.fragment, (Boolean) value);
                break;
            case 2:
                PreviewSelectTimeFragment.onSessionsLoaded(this.fragment, (List) value);
                break;
            case 3:
                PreviewSelectTimeFragment.onEmptyStateTherapist(this.fragment, (Unit) value);
                break;
            default:
                PreviewSelectTimeFragment.onLoadingRefreshChanged(this.fragment, (Boolean) value);
        }
    }
}
