package app.dialog;

import android.content.DialogInterface;
import android.media.AudioTrack;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Surface;
import android.view.View;

import androidx.appcompat.widget.e1_2;

import c7.d0_2;
import c7.o_2;

import com.quavolin.ayadidoctor.ui.adapter.ActionClickListener;
import com.quavolin.shared.databinding.FragmentViewVideoBinding;

import d5.a0_2;
import d5.c0_2;
import d5.g1_2;
import d5.h1_2;
import d5.i0_2;
import d5.j1_2;
import d5.k1_2;
import d5.t0_2;
import d5.y_2;

import e5.m_2;
import e5.s_2;
import e5.t_2;

import java.util.Collections;
import java.util.HashSet;

import app.util.StringBuilders;
import app.util.StringLengths;

import kotlin.jvm.functions.Function0;
import gf.k_2;

import t3.p_2;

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

    public final g1_2 getPlayer() {
        return (g1_2) playerLazy.getValue();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        p_2.f(dialog, "dialog");
        // The player is released whenever the dialog closes, together with its receivers, locks,
        // surface and listeners.
        super.onDismiss(dialog);
        // Releases the player and all of its components.
        g1_2 player = getPlayer();
        player.n0();
        if (d0_2.a < 21) {
            AudioTrack audioTrack = player.s;
            if (audioTrack != null) {
                audioTrack.release();
                player.s = null;
            }
        }
        player.m.a(false);
        h1_2 volumeManager = player.o;
        h1_2.c_2 volumeReceiver = volumeManager.e;
        // Unregistering can throw if the receiver is already gone. The error is only logged, and
        // the field is cleared either way so a later release does not unregister it again.
        if (volumeReceiver != null) {
            try {
                volumeManager.a.unregisterReceiver(volumeReceiver);
            } catch (RuntimeException e) {
                c7.p_2.c("StreamVolumeManager", "Error unregistering stream volume receiver", e);
            }
            volumeManager.e = null;
        }
        j1_2 wakeLockManager = player.p;
        wakeLockManager.d = false;
        wakeLockManager.a();
        k1_2 wifiLockManager = player.q;
        wifiLockManager.d = false;
        wifiLockManager.a();
        d5.e_2 audioFocusManager = player.n;
        audioFocusManager.c = null;
        audioFocusManager.a();
        a0_2 playerImpl = player.d;
        // The identity hash tags this player instance in the release log line.
        String hash = Integer.toHexString(System.identityHashCode(playerImpl));
        String deviceInfo = d0_2.e_4;
        HashSet<String> moduleSet = d5.d0_2.a;
        String modules;
        // Read under the class lock so a concurrent update is seen whole.
        synchronized (d5.d0_2.class) {
            modules = d5.d0_2.b;
        }
        // The capacity is the lengths of hash, deviceInfo and modules plus 36 for the fixed text:
        // 8 for "Release ", 2 for " [", 19 for the library tag, 3 and 3 for the two "] [", and 1
        // for the closing "]".
        StringBuilder builder = StringBuilders.create(
                StringLengths.addLength(modules, StringLengths.addLength(deviceInfo, StringLengths.addLength(hash, 36))),
                "Release ", hash, " [", "ExoPlayerLib/2.15.1");
        StringBuilderHelper.appendAll(builder, "] [", deviceInfo, "] [", modules);
        Log.i("ExoPlayerImpl", builder.append("]").toString());
        c0_2 internalPlayer = playerImpl.h;
        boolean released;
        synchronized (internalPlayer) {
            // Release is requested only if it has not already happened and the playback thread is
            // alive. Otherwise the player counts as released.
            if (!internalPlayer.E && internalPlayer.h.isAlive()) {
                internalPlayer.g.e(7);
                // The wait runs against a fixed deadline and the remaining time is recomputed
                // after each wake-up. Spurious wake-ups and interrupts therefore never extend the
                // total wait.
                long remaining = internalPlayer.A;
                synchronized (internalPlayer) {
                    long deadline = internalPlayer.v.d() + remaining;
                    boolean interrupted = false;
                    // Waits until the internal player has released or the timeout has passed.
                    for (; !internalPlayer.E && remaining > 0L; remaining = deadline - internalPlayer.v.d()) {
                        try {
                            internalPlayer.v.c();
                            internalPlayer.wait(remaining);
                        } catch (InterruptedException e) {
                            interrupted = true;
                        }
                    }
                    // The interrupt was swallowed during the wait, so the flag is restored for the
                    // calling thread.
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
                released = internalPlayer.E;
            } else {
                released = true;
            }
        }
        // When release did not finish in time, listeners get one more notification before the
        // general cleanup below.
        if (!released) {
            o_2 listeners = playerImpl.i;
            listeners.b(11, y_2.b);
            listeners.a();
        }
        playerImpl.i.c();
        playerImpl.f.j(null);
        s_2 implCollector = playerImpl.o;
        if (implCollector != null) {
            playerImpl.q.f(implCollector);
        }
        t0_2 playbackInfo = playerImpl.D.f(1);
        playerImpl.D = playbackInfo;
        t0_2 updatedInfo = playbackInfo.a(playbackInfo.b);
        playerImpl.D = updatedInfo;
        updatedInfo.q = updatedInfo.s;
        playerImpl.D.r = 0L;
        s_2 collector = player.l;
        t_2.a_2 eventTime = collector.l0();
        collector.e.put(1036, eventTime);
        m_2 event = new m_2(eventTime, 0);
        collector.e.put(1036, eventTime);
        o_2 collectorListeners = collector.f;
        collectorListeners.b(1036, event);
        collectorListeners.a();
        c7.l_2 handler = collector.h;
        c7.a_2.e(handler);
        handler.b(new e1_2(collector));
        player.h0();
        // Released only if a surface is held, then cleared so it is not released twice.
        Surface surface = player.u;
        if (surface != null) {
            surface.release();
            player.u = null;
        }
        if (player.J) {
            java.util.Objects.requireNonNull(null);
            throw null;
        }
        player.G = Collections.emptyList();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        p_2.f(view, "view");
        super.onViewCreated(view, savedInstanceState);
        getBinding().closeButton.setOnClickListener(new ActionClickListener(this));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without a video_url argument, the player is never attached to the view or started.
            String videoUrl = bundle.getString("video_url");
            if (videoUrl != null) {
                getBinding().playerView.setPlayer(getPlayer());
                int ignored = i0_2.f;
                i0_2.c_2 itemBuilder = new i0_2.c_2();
                itemBuilder.b = Uri.parse(videoUrl);
                i0_2 item = itemBuilder.a();
                getPlayer().j0(Collections.singletonList(item), true);
                getPlayer().a();
                // Starts playback once the player is ready.
                g1_2 player = getPlayer();
                player.n0();
                // Audio focus is requested first, and its result decides how the play request is
                // applied.
                int playerCommand = player.n.e(true, player.w());
                player.m0(true, playerCommand, g1_2.f0(true, playerCommand));
            }
        }
    }

    public final kotlin.Lazy playerLazy = ue.f_2.a(new PlayerInitializer());

    private final class PlayerInitializer extends k_2 implements Function0 {
        @Override
        public Object invoke() {
            // builder.s is checked and then set before building, so a builder cannot produce two
            // players.
            g1_2.b_2 builder = new g1_2.b_2(requireContext());
            c7.a_2.d(!builder.s);
            builder.s = true;
            return new g1_2(builder);
        }

        PlayerInitializer() {
            super(0);
        }
    }

    public static final VideoDialogFragment Companion = null;
    public static final String TAG = ImageDialogFragment.class.getName();
}
