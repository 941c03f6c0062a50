/*
 * Hosts the four main tabs in one container, swapping fragments as the user moves through the
 * bottom navigation. Tab taps go to MainViewModel, and every UI change comes back through LiveData
 * observed with MainActivityObserver, whose integer code selects one of the static handlers here.
 * The same observers show toasts, identify the analytics user and start the conversations client.
 * A listener registered with ConversationsManager for the activity's lifetime reports sync
 * completion to the view model and shows failures as a red snackbar.
 */
package com.quavolin.ayadidoctor.ui.activity.main;

import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Menu;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelLazy;

import com.quavolin.ayadidoctor.R;
import com.quavolin.ayadidoctor.TherapistApp;
import com.quavolin.ayadidoctor.data.entity.User;
import com.quavolin.ayadidoctor.data.entity.response.ProfileStatsResponse;
import com.quavolin.ayadidoctor.data.sharedprefs.CorePreferences;
import com.quavolin.ayadidoctor.databinding.ActivityMainBinding;
import com.quavolin.ayadidoctor.ui.activity.BaseTherapistActivity;
import com.quavolin.ayadidoctor.ui.fragment.main.AvailabilityFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.HomeFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.SessionsRootFragment;
import com.quavolin.ayadidoctor.ui.fragment.main.SettingsFragment;
import com.quavolin.ayadidoctor.utils.AnalyticsUtils;
import com.quavolin.ayadidoctor.utils.ConversationsManager;
import com.quavolin.ayadidoctor.vm.main.MainViewModel;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;

import app.conversations.BaseConversationsManager;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import com.google.android.material.navigation.NavigationBarView;

import p2.AppUtils;
import p2.BottomNavigationListener;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.Unit;
import androidx.core.content.ContextCompat;

public final class MainActivity extends BaseTherapistActivity<ActivityMainBinding> {

  /**
   * The view model is created on first access from this activity's store and default factory, so
   * it is shared across configuration changes rather than built in the constructor.
   */
  private final Lazy viewModelDelegate = new ViewModelLazy<>(Reflection.getOrCreateKotlinClass(MainViewModel.class), new ViewModelStoreGetter(this), new DefaultViewModelFactoryGetter(this));

  private final MainViewModel getViewModel() {
    return (MainViewModel) viewModelDelegate.getValue();
  }

  private final void initBottomNavigation() {
    final BottomNavigationView bottomNavigation = ((ActivityMainBinding) this.getBinding()).bottomNavigation;
    Intrinsics.checkNotNullExpressionValue(bottomNavigation, "binding.bottomNavigation");

    // Adapts the listener's int callback to the view model; the boxed Function1 form unboxes the
    // value through Number and returns Unit.
    final class ItemSelectedCallback extends Lambda implements Function1 {
      ItemSelectedCallback() {
        super(1);
      }

      @Override // ff.Function1
      public Object invoke(Object obj) {
        invoke(((Number) obj).intValue());
        return Unit.INSTANCE;
      }

      public final void invoke(int value) {
        MainActivity.this.getViewModel().onBottomItemChanged(value);
      }
    }
    final ItemSelectedCallback onItemSelected = new ItemSelectedCallback();
    Intrinsics.checkNotNullParameter(bottomNavigation, "<this>");
    Intrinsics.checkNotNullParameter(onItemSelected, "function");

    // A tap only forwards an int to onBottomItemChanged; the fragment swap happens later in the
    // observers registered in initObservers.
    bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationListener(bottomNavigation, onItemSelected));
    // Home is placed in homeContainer at start so the container is not empty before any tab is
    // selected.
    AppUtils.replaceFragment(this, R.id.homeContainer, new HomeFragment(), false);
  }

  private final void initViews() {
    this.initBottomNavigation();
  }

  private final void initObservers() {
    MainViewModel viewModel = this.getViewModel();
    // Each observer follows this activity's lifecycle, and the second argument is the code
    // MainActivityObserver switches on, so these numbers must stay in step with its cases.
    viewModel.getShowToastMessageLD().observe(this, new MainActivityObserver(this, 0));
    viewModel.getHomeItemClickedLD().observe(this, new MainActivityObserver(this, 1));
    viewModel.getSessionItemClickedLD().observe(this, new MainActivityObserver(this, 2));
    viewModel.getAvailabilityItemClickedLD().observe(this, new MainActivityObserver(this, 3));
    viewModel.getSettingsItemClickedLD().observe(this, new MainActivityObserver(this, 4));
    viewModel.getSetSelectedItemLD().observe(this, new MainActivityObserver(this, 5));
    viewModel.getUpdateAnalyticsStatsLD().observe(this, new MainActivityObserver(this, 6));
    viewModel.getConversationPropsInitedLD().observe(this, new MainActivityObserver(this, 7));
  }

  /**
   * Registered in onCreate and removed in onDestroy, so the manager stops calling into this
   * activity once it is destroyed.
   */
  private final BaseConversationsManager.InitializationListener conversationListener = (BaseConversationsManager.InitializationListener) (new BaseConversationsManager.InitializationListener() {
    @Override
    public void onClientSynchronizationCompleted() {
      MainActivity.this.getViewModel().onClientSynchronizationCompleted();
    }

    public void onError(String message) {
      Intrinsics.checkNotNullParameter(message, "message");
      final ConstraintLayout root = MainActivity.this.getBinding().getRoot();
      Intrinsics.checkNotNullExpressionValue(root, "binding.root");
      Intrinsics.checkNotNullParameter(message, "message");
      Intrinsics.checkNotNullParameter(root, "anchorView");

      // In the Material library -1 is LENGTH_SHORT.
      final Snackbar snackbar = Snackbar.make(root, message, -1);

      // 0 is the slide animation mode.
      snackbar.setAnimationMode(0);

      final Context context = snackbar.getView().getContext();
      final ColorStateList errorColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.error));
      snackbar.getView().setBackgroundTintList(errorColor);

      final int textColor = ContextCompat.getColor(snackbar.getView().getContext(), R.color.greyscale_white);
      ((SnackbarContentLayout) ((android.view.ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
      snackbar.show();
    }
  });

  public MainActivity() {
    super(ActivityMainBinding.class);
  }


  /**
   * The handlers are static and take the activity explicitly so MainActivityObserver can call
   * them; the unused Unit parameters match the LiveData payload type.
   */
  public static void showToast(MainActivity activity, String message) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
  }

  public static void openHome(MainActivity activity, Unit it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppUtils.replaceFragment(activity, R.id.homeContainer, new HomeFragment(), false);
  }

  public static void openSessions(MainActivity activity, Unit it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");

    AppUtils.replaceFragment(activity, R.id.homeContainer, new SessionsRootFragment(), false);
  }

  public static void openAvailability(MainActivity activity, Unit it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppUtils.replaceFragment(activity, R.id.homeContainer, new AvailabilityFragment(), false);
  }

  public static void openSettings(MainActivity activity, Unit it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    AppUtils.replaceFragment(activity, R.id.homeContainer, new SettingsFragment(), false);
  }

  /**
   * The value is a menu position, not an item id; for example, 2 selects the id of the third menu
   * item, and a position outside the menu throws.
   */
  public static void selectBottomItem(MainActivity activity, Integer it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");
    final NavigationBarView bottomNavigation = ((ActivityMainBinding) activity.getBinding()).bottomNavigation;

    final Menu menu = bottomNavigation.getMenu();
    Intrinsics.checkNotNullExpressionValue(it, "it");

    bottomNavigation.setSelectedItemId(menu.getItem(it).getItemId());
  }

  public static void identifyAnalyticsUser(MainActivity activity, ProfileStatsResponse analyticsData) {
    Intrinsics.checkNotNullParameter(activity, "this$0");

    User user = CorePreferences.INSTANCE.getUser();

    TherapistApp application;
    AnalyticsUtils analyticsUtils;

    // If the application is not a TherapistApp, or it has no AnalyticsUtils, identification is
    // skipped without error.
    application = activity.getApplication() instanceof TherapistApp ? (TherapistApp) activity.getApplication() : null;

    if (application != null && (analyticsUtils = application.getAnalyticsUtils()) != null) {
      analyticsUtils.identifyUser(user, analyticsData);
    }
  }

  public static void initializeConversations(MainActivity activity, Unit it) {
    Intrinsics.checkNotNullParameter(activity, "this$0");

    ConversationsManager.INSTANCE.initializeClient(activity);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    this.initViews();
    this.initObservers();
    // Adding the listener after the observers are set up means sync results reach a view model
    // whose observers are already in place.
    ConversationsManager.INSTANCE.addInitializationListener(conversationListener);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    ConversationsManager.INSTANCE.removeInitializationListener(conversationListener);
  }

}
