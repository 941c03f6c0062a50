/*
 * Kotlin function object run on a thumbnail click: it forwards its captured url to the adapter
 * listener's onVideoClick and returns Unit.
 */
package app.chat.adapter;

import android.view.View;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class VideoClickHandler extends Lambda implements Function1 {

    public final ChatAdapter adapter;
    public final String url;

    public VideoClickHandler(ChatAdapter adapter, String url) {
        // Declares arity 1, matching the single View argument.
        super(1);
        this.adapter = adapter;
        this.url = url;
    }

    @Override
    public Object invoke(Object obj) {
        View it = (View) obj;
        // Throws if the clicked view is null.
        Intrinsics.checkNotNullParameter(it, "it");
        adapter.listener.onVideoClick(url);
        return Unit.INSTANCE;
    }
}
