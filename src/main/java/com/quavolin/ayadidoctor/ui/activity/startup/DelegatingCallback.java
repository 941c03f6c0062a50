/*
 * Adapts one object to many unrelated callback interfaces. Each constructor stores a target and a
 * numeric tag, and each interface method casts the target to the type it expects and forwards the
 * event, mostly to a static helper or a listener method. onRefresh and l serve several targets and
 * switch on the tag; the other methods assume the single constructor that fits them. Tag and
 * target are fixed at construction, so an instance serves only the interfaces that match its
 * target. Calling any other method fails with a ClassCastException.
 */
package com.quavolin.ayadidoctor.ui.activity.startup;

import android.util.Log;
import android.view.Display;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quavolin.ayadidoctor.ui.adapter.SessionsPagerAdapter;
import com.quavolin.ayadidoctor.ui.fragment.availability.preference.PreferenceFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.HomeFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.SessionsFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.SessionsRootFragment;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewSelectTimeFragment;
import com.quavolin.ayadidoctor.ui.fragment.preview.PreviewTherapistProfileFragment;
import com.quavolin.ayadidoctor.vm.main.MainViewModel;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.i_2;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import common.RefreshableScreen;

import d5.f0_2;
import d5.k0_2;
import d5.v0_2;

import d7.m_2;

import f6.z_2;

import g5.h_2;

import j5.n_2;
import j5.r_2;

import java.util.Objects;
import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.json.JSONObject;

import v5.k_2;
import v5.p_2;

/**
 * Shared callback that forwards each event to the wrapped target; the constructor used
 * decides which kind of target it holds.
 */
public final class DelegatingCallback implements ld.d_2.c_2, SwipeRefreshLayout.OnRefreshListener,
      TabLayoutMediator.TabConfigurationStrategy, OnApplyWindowInsetsListener, m8.d_2, c7.o_2.a_2, c7.o_2.b_2,
      c7.g_2, j5.a_2.d_2, p_2.g_2, z_2.a_2, com.google.android.exoplayer2.source.rtsp.c_2.a_2, i_2.c_2,
      h_2.a_2, m_2.a_2.a_3, ReadOnlyProperty {

  /**
   * Tag set by whichever constructor was used. Only onRefresh and l read it, to pick a branch;
   * every other method relies on the cast of target alone.
   */
  public final int type;
  /**
   * Object that every callback forwards to. Its runtime type must match the method being called,
   * because each method casts it without checking first.
   */
  public final Object target;

  public DelegatingCallback(SplashActivity splashActivity) {
    this.type = 0;
    this.target = splashActivity;
  }

  public DelegatingCallback(RefreshableScreen refreshableScreen) {
    this.type = 8;
    this.target = refreshableScreen;
  }

  public DelegatingCallback(PreferenceFragment preferenceFragment) {
    this.type = 1;
    this.target = preferenceFragment;
  }

  public DelegatingCallback(HomeFragment homeFragment) {
    this.type = 2;
    this.target = homeFragment;
  }

  public DelegatingCallback(SessionsFragment sessionsFragment) {
    this.type = 3;
    this.target = sessionsFragment;
  }

  public DelegatingCallback(SessionsPagerAdapter sessionsPagerAdapter) {
    this.type = 4;
    this.target = sessionsPagerAdapter;
  }

  public DelegatingCallback(PreviewSelectTimeFragment previewSelectTimeFragment) {
    this.type = 5;
    this.target = previewSelectTimeFragment;
  }

  public DelegatingCallback(PreviewTherapistProfileFragment previewTherapistProfileFragment) {
    this.type = 6;
    this.target = previewTherapistProfileFragment;
  }

  public DelegatingCallback(MainViewModel mainViewModel) {
    this.type = 7;
    this.target = mainViewModel;
  }

  public DelegatingCallback(k0_2 event) {
    this.type = 9;
    this.target = event;
  }

  public DelegatingCallback(v0_2 owner) {
    this.type = 10;
    this.target = owner;
  }

  public DelegatingCallback(r_2 converter) {
    this.type = 12;
    this.target = converter;
  }

  public DelegatingCallback(f0_2 value) {
    this.type = 13;
    this.target = value;
  }

  public DelegatingCallback(n_2 source) {
    this.type = 14;
    this.target = source;
  }

  public DelegatingCallback(i_2.d_2 rtspListener) {
    this.type = 15;
    this.target = rtspListener;
  }

  public DelegatingCallback(RtspMediaSource rtspMediaSource) {
    this.type = 16;
    this.target = rtspMediaSource;
  }

  public DelegatingCallback(p6.b_2 decoder) {
    this.type = 17;
    this.target = decoder;
  }

  public DelegatingCallback(q6.d_2 decoder) {
    this.type = 18;
    this.target = decoder;
  }

  public DelegatingCallback(m_2 helper) {
    this.type = 19;
    this.target = helper;
  }

  /**
   * Catch-all form with tag 20. a() expects this object to be an Exception, while getValue returns
   * it whatever its type.
   */
  public DelegatingCallback(Object obj) {
    this.type = 20;
    this.target = obj;
  }

  @Override
  public void a(Object listener) {
    // The stored exception is handed to the listener's e method. The listener is cast, so it must
    // be an i5.i_2.a_2.
    Exception error = (Exception) this.target;
    ((i5.i_2.a_2) listener).e(error);
  }

  @Override
  public Object getValue(Object thisRef, KProperty property) {
    // Works as a constant property delegate: the stored object is returned for every thisRef and
    // property. The null checks below throw if the stored object, the owner or the property is
    // null.
    Object value = this.target;
    Intrinsics.checkNotNullParameter(value, "$value");
    Intrinsics.checkNotNullParameter(thisRef, "thisRef");
    Intrinsics.checkNotNullParameter(property, "property");
    return value;
  }

  @Override
  public int d(Object candidate) {
    f0_2 value = (f0_2) this.target;
    k_2 info = (k_2) candidate;
    Pattern pattern = p_2.a;
    // Three-way result: 1 when info.e accepts the stored value, 0 when it rejects it, and -1 when
    // the check throws p_2.c_2. Any other exception propagates to the caller.
    int score = -1;
    try {
      score = info.e(value) ? 1 : 0;
    } catch (p_2.c_2 e) {
      // keep -1 when the check fails
    }
    return score;
  }

  @Override
  public void e(Object listener, c7.k_2 flags) {
    // The raw flags are wrapped in a v0_2.d_2 before being passed to h0 along with the stored
    // owner.
    v0_2 owner = (v0_2) this.target;
    ((v0_2.c_2) listener).h0(owner, new v0_2.d_2(flags));
  }

  @Override
  public void invoke(Object listener) {
    k0_2 event = (k0_2) this.target;
    ((v0_2.c_2) listener).H(event);
  }

  /**
   * Derives frame timing from the display. The field j receives the refresh period in nanoseconds
   * and k receives 80 percent of it. With no display, both fields get the same marker value.
   */
  public void j(Display display) {
    m_2 helper = (m_2) this.target;
    Objects.requireNonNull(helper);
    long offset;
    if (display != null) {
      // At 60 Hz, 1E09 / 60 truncates to 16666666 ns for j, and 16666666 * 80 / 100 gives 13333332
      // ns for k. Multiplying before dividing keeps the integer division from dropping the
      // fraction early.
      offset = (helper.j = (long) (1E09 / display.getRefreshRate())) * 80L / 100L;
    } else {
      Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate");
      // refresh rate unknown
      offset = -9223372036854775807L;
      helper.j = -9223372036854775807L;
    }
    helper.k = offset;
  }

  /**
   * Returns a finished output buffer to the decoder it came from. The tag picks how, since the two
   * decoder types keep their free buffers differently.
   */
  public void l(h_2 buffer) {
    switch (type) {
      case 17:
        {
          g5.i_2 decoder = (p6.b_2) this.target;
          p6.i_2 outputBuffer = (p6.i_2) buffer;
          // The buffer is reset by E, stored at index h of f, h is advanced and g is called, all
          // under the decoder's b lock. Other code locking on b therefore sees the array and the
          // counter change together.
          synchronized (decoder.b) {
            outputBuffer.E();
            decoder.f[decoder.h++] = outputBuffer;
            decoder.g();
            return;
          }
        }
      // Every tag other than 17 lands here and casts target to q6.d_2, so only the tag 18
      // constructor fits this branch.
      default:
        {
          q6.d_2 decoder = (q6.d_2) this.target;
          q6.d_2.c_2 outputBuffer = (q6.d_2.c_2) buffer;
          Objects.requireNonNull(decoder);
          // Fields a and c are cleared before the buffer rejoins the decoder's b collection, so a
          // reused buffer carries nothing over from its last use.
          outputBuffer.a = 0;
          outputBuffer.c = null;
          decoder.b.add(outputBuffer);
          return;
        }
    }
  }

  @Override
  public void B(m8.i_2 task) {
    MainViewModel.onTaskComplete((MainViewModel) this.target, task);
  }

  @Override
  public long c(long value) {
    return ((r_2) this.target).g(value);
  }

  @Override
  public void onRefresh() {
    // Tags 1, 2, 3 and 5 go to their own screens. Every other tag is treated as a
    // RefreshableScreen, which matches only the tag 8 constructor.
    switch (type) {
      case 1:
        PreferenceFragment.onSwipeRefresh((PreferenceFragment) this.target);
        return;
      case 2:
        HomeFragment.onSwipeRefresh((HomeFragment) this.target);
        return;
      case 3:
        SessionsFragment.onSwipeRefresh((SessionsFragment) this.target);
        return;
      case 5:
        PreviewSelectTimeFragment.onSwipeRefresh((PreviewSelectTimeFragment) this.target);
        return;
      default:
        RefreshableScreen.onSwipeRefresh((RefreshableScreen) this.target);
        return;
    }
  }

  @Override
  public void onConfigureTab(TabLayout.Tab tab, int position) {
    // The tab title is looked up from the pager adapter held as target, using the tab's position.
    SessionsRootFragment.setTabTitle((SessionsPagerAdapter) this.target, tab, position);
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    return PreviewTherapistProfileFragment.applyWindowInsets((PreviewTherapistProfileFragment) this.target, view, insets);
  }

  public void k(JSONObject referringParams, ld.g_2 error) {
    SplashActivity.handleBranchLink((SplashActivity) this.target, referringParams, error);
  }
}
