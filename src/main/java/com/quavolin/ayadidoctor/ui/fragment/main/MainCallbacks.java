/*
 * Gathers several unrelated single-method callbacks in one class: a preference click, a listener
 * notification, extractor factories, a codec score and a store selector. Only the no-argument
 * createExtractors() reads the mode. The static instances are built once for modes 0, 6, 7, 8 and
 * 9 so callers can reuse them instead of allocating.
 */
package com.quavolin.ayadidoctor.ui.fragment.main;

import android.net.Uri;

import androidx.preference.Preference;

import codec.CodecInfo;
import codec.CodecUtil;

import events.EventDispatcher;

import extractor.Extractor;
import extractor.ExtractorsFactory;
import extractor.ExtractorsFactoryDefaults;

import formats.FormatExtractor;

import io.intercom.android.sdk.state.State;
import io.intercom.android.sdk.store.Store;

import java.util.Map;
import java.util.regex.Pattern;

import listeners.ListenerGroup;

import mediautil.ListenerEvent;
import mediautil.VersionInfo;

import streams.StreamExtractor;

public final class MainCallbacks implements Preference.OnPreferenceClickListener, ListenerEvent, ExtractorsFactory,
        CodecUtil.ScoreProvider, EventDispatcher.Event, Store.Selector {
    public static final MainCallbacks defaultInstance = new MainCallbacks(0);
    public static final MainCallbacks instanceSix = new MainCallbacks(6);
    public static final MainCallbacks instanceSeven = new MainCallbacks(7);
    public static final MainCallbacks instanceEight = new MainCallbacks(8);
    public static final MainCallbacks instanceNine = new MainCallbacks(9);
    public final int $mode;

    public MainCallbacks(int i) {
        this.$mode = i;
    }

    @Override
    public final Extractor[] createExtractors() {
        // Mode 5 returns one FormatExtractor built with argument 0. Any other mode returns one
        // StreamExtractor. Each call builds new extractor objects.
        switch (this.$mode) {
            case 5:
                return new Extractor[]{new FormatExtractor(0)};
            default:
                return new Extractor[]{new StreamExtractor()};
        }
    }

    /**
     * Treats the argument as a ListenerGroup.Listener and calls notifyChanged on it. Any other
     * type fails with ClassCastException.
     */
    @Override
    public final void invoke(Object obj) {
        ((ListenerGroup.Listener) obj).notifyChanged();
    }

    /**
     * Ranks a codec by its name. Names starting with OMX.google or c2.android score 1.
     * OMX.MTK.AUDIO.DECODER.RAW scores -1, but only while VersionInfo.sdkInt is below 26.
     * Everything else scores 0. For example, that MTK decoder scores -1 when sdkInt is 25 and 0
     * when it is 26.
     */
    @Override
    public final int getScore(Object obj) {
        boolean isRawMtkDecoder = false;
        CodecInfo codecInfo = (CodecInfo) obj;
        Pattern pattern = CodecUtil.pattern;
        String str = codecInfo.name;
        if (str.startsWith("OMX.google") || str.startsWith("c2.android")) {
            return 1;
        }
        if (VersionInfo.sdkInt < 26 && str.equals("OMX.MTK.AUDIO.DECODER.RAW")) {
            isRawMtkDecoder = true;
        }
        if (isRawMtkDecoder) {
            return -1;
        }
        return 0;
    }

    /**
     * Hands the URI and map to ExtractorsFactoryDefaults together with this instance, instead of
     * building extractors here.
     */
    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        return ExtractorsFactoryDefaults.createExtractors(this, uri, map);
    }

    /**
     * Defers to SettingsFragment.setupUi$lambda8 and returns its result as the handled flag.
     */
    @Override
    public final boolean onPreferenceClick(Preference preference) {
        return SettingsFragment.setupUi$lambda8(preference);
    }

    /**
     * Maps a whole State to its programmatic carousel state, so the selector yields only that
     * part.
     */
    @Override
    public final Object transform(Object obj) {
        return ((State) obj).programmaticCarouselState();
    }
}
