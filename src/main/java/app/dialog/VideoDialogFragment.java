/*
 * Full-screen dialog with a transparent background that plays the video at the "video_url"
 * argument through an ExoPlayer. The player is built lazily on the first getPlayer() call.
 * onViewCreated binds it to the player view, loads a single media item, prepares it and starts
 * playback. The player is released on dismiss and again in onDestroy if it was ever created.
 */
package app.dialog;

import android.content.DialogInterface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.quavolin.shared.databinding.FragmentViewVideoBinding;

import java.util.Collections;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Dialog to play the selected video
 */
public final class VideoDialogFragment extends BaseDialogFragment<FragmentViewVideoBinding> {
    @Override
    public boolean isFullScreenStyle() {
        return true;
    }

    @Override
    public boolean isTransparentBackground() {
        return true;
    }

    public VideoDialogFragment() {
        super(FragmentViewVideoBinding.class);
    }

    public final SimpleExoPlayer getPlayer() {
        // Returns the same player on every call; the first call builds it through
        // PlayerInitializer, which calls requireContext() and so needs the fragment to be
        // attached.
        return (SimpleExoPlayer) playerLazy.getValue();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        Intrinsics.checkNotNullParameter(dialog, "dialog");
        super.onDismiss(dialog);
        // Releases the player and all of its components.
        getPlayer().release();
    }

    @Override
    public void onDestroy() {
        // Checking isInitialized means no player is built just to be released when none was ever
        // used.
        if (playerLazy.isInitialized()) {
            getPlayer().release();
        }
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().closeBtn.setOnClickListener(v -> dismiss());
        Bundle bundle = getArguments();
        if (bundle != null) {
            String videoUrl = bundle.getString("video_url");
            // Without a URL the dialog shows only the close button, and no player is created here.
            if (videoUrl != null) {
                getBinding().playerView.setPlayer(getPlayer());
                MediaItem item = MediaItem.fromUri(Uri.parse(videoUrl));
                // Passing true resets playback to the default start position, and the single-item
                // list replaces whatever the player held before.
                getPlayer().setMediaItems(Collections.singletonList(item), true);
                getPlayer().prepare();
                // Starts playback once the player is ready.
                getPlayer().play();
            }
        }
    }

    /**
     * Kotlin lazy in its default synchronized mode, so the initializer runs at most once per
     * fragment instance.
     */
    public final kotlin.Lazy playerLazy = kotlin.LazyKt.lazy(new PlayerInitializer());

    private final class PlayerInitializer extends Lambda implements Function0 {
        @Override
        public Object invoke() {
            return new SimpleExoPlayer.Builder(requireContext()).build();
        }

        PlayerInitializer() {
            super(0);
        }
    }

    public static final VideoDialogFragment Companion = null;
    public static final String TAG = VideoDialogFragment.class.getName();
}
