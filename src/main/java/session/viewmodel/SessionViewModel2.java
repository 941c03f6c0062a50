/*
 * Abstract view model that turns a session's start and end times, type, side and opponent into
 * LiveData values for a session screen; subclasses supply those inputs. initializeUiState posts
 * the fixed values once. It then starts a main-looper Handler loop that reruns isSessionAvailable
 * and updateSessionAvailabilityUiState every second, so the countdown, colours and card visibility
 * follow the clock. onCleared removes the pending runnable, which ends the loop. Every update goes
 * through postValue, and the click handlers push one-off SingleLiveEvent2 values for the menu,
 * link sharing and conversation navigation.
 */
package session.viewmodel;

import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.model.IdentifiedRoom;
import app.model.SimpleListItem;
import app.util2.DateFormatter;
import app.util2.DateUtils;
import app.util2.SingleLiveEvent2;
import app.viewmodel2.BaseViewModel;

import com.quavolin.ayadidoctor.R;
import com.quavolin.shared.enums.SessionType;
import com.quavolin.shared.enums.UserRole;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;

import kotlin.Pair;

public abstract class SessionViewModel2 extends BaseViewModel {
   /**
    * Equal to the id that getMenuItems gives the cancel entry, so a caller can compare a chosen
    * item against it.
    */
   public static final String CANCEL_SESSION_ID = "cancel_session";
   public static final SessionViewModel2.Companion Companion = new SessionViewModel2.Companion();
   /**
    * The same one-second interval that initializeUiState and onAvailabilityTick pass to
    * postDelayed.
    */
   private static final long HANDLER_DELAY = 1000L;
   private final LiveData<Boolean> alertVisibilityLD;
   /**
    * Each underscore field is the writable side; the constructor stores the same instance in its
    * read-only twin, and the getters return that twin.
    */
   private final MutableLiveData<Boolean> _alertVisibilityLD;
   private final MutableLiveData<Boolean> _controlsCardVisibilityLD;
   private final MutableLiveData<IdentifiedRoom> _conversationRoomLD;
   private final SingleLiveEvent2<IdentifiedRoom> _navigateToConversationLD;
   private final SingleLiveEvent2<List<SimpleListItem>> _showMenuItemsLD;
   /**
    * Holds the session type paired with its length in whole minutes, as worked out in
    * initializeUiState.
    */
   private final MutableLiveData<Pair<SessionType, Integer>> _sessionDurationMinsLD;
   private final MutableLiveData<Date> _sessionStartLD;
   private final MutableLiveData<Integer> _sessionTitleResLD;
   private final MutableLiveData<Boolean> _shareLinkCardVisibilityLD;
   private final SingleLiveEvent2<String> _showShareLinkChooserLD;
   private final MutableLiveData<String> _opponentNameLD;
   private final MutableLiveData<Integer> _opponentTitleResLD;
   /**
    * 0 while the session is in progress, -1 once it has ended, otherwise the start time minus the
    * current time in milliseconds.
    */
   private final MutableLiveData<Long> _startsInMillisLD;
   private final MutableLiveData<Integer> _startsInColorResLD;
   private final MutableLiveData<Boolean> _startsInVisibilityLD;
   private final MutableLiveData<Integer> _shareCardTypeResLD;
   private final MutableLiveData<Boolean> _symptomsVisibilityLD;
   private final MutableLiveData<Boolean> _moreBtnVisibilityLD;
   private final LiveData<Boolean> controlsCardVisibilityLD;
   private final LiveData<IdentifiedRoom> conversationRoomLD;
   private final MutableLiveData<Boolean> _joinBtnEnabledLD;
   private final LiveData<Boolean> joinBtnEnabledLD;
   private final LiveData<Boolean> moreBtnVisibilityLD;
   private final LiveData<IdentifiedRoom> navigateToConversationLD;
   private final LiveData<String> opponentNameLD;
   private final LiveData<Integer> opponentTitleResLD;
   private final MutableLiveData<Integer> _sessionColorResLD;
   private final LiveData<Pair<SessionType, Integer>> sessionDurationMinsLD;
   private final LiveData<Integer> sessionColorResLD;
   private final LiveData<Date> sessionStartLD;
   private final LiveData<Integer> sessionTitleResLD;
   private final LiveData<Boolean> shareLinkCardVisibilityLD;
   private final LiveData<List<SimpleListItem>> showMenuItemsLD;
   private final LiveData<String> showShareLinkChooserLD;
   private final LiveData<Integer> shareCardTypeResLD;
   private final LiveData<Integer> startsInColorResLD;
   private final LiveData<Long> startsInMillisLD;
   private final LiveData<Boolean> startsInVisibilityLD;
   private final LiveData<Boolean> symptomsVisibilityLD;
   public static final String RESCHEDULE_SESSION_ID = "reschedule_session";
   /**
    * Tied to the main looper, so the availability tick runs on the UI thread whichever thread
    * built the view model.
    */
   private final Handler handler;
   /**
    * Reposts itself on each run, so this single instance both drives the loop and is what
    * onCleared removes.
    */
   private Runnable runnable;

   public SessionViewModel2() {
      this.handler = new Handler(Looper.getMainLooper());
      // Raw types let one local be reused for several holders; each new instance goes into both
      // the writable and the read-only field right away.
      MutableLiveData booleanLiveData = new MutableLiveData();
      this._shareLinkCardVisibilityLD = booleanLiveData;
      this.shareLinkCardVisibilityLD = booleanLiveData;
      booleanLiveData = new MutableLiveData();
      this._controlsCardVisibilityLD = booleanLiveData;
      this.controlsCardVisibilityLD = booleanLiveData;
      booleanLiveData = new MutableLiveData();
      this._startsInVisibilityLD = booleanLiveData;
      this.startsInVisibilityLD = booleanLiveData;
      booleanLiveData = new MutableLiveData();
      this._symptomsVisibilityLD = booleanLiveData;
      this.symptomsVisibilityLD = booleanLiveData;
      booleanLiveData = new MutableLiveData();
      this._moreBtnVisibilityLD = booleanLiveData;
      this.moreBtnVisibilityLD = booleanLiveData;
      booleanLiveData = new MutableLiveData();
      this._alertVisibilityLD = booleanLiveData;
      this.alertVisibilityLD = booleanLiveData;
      booleanLiveData = new MutableLiveData();
      this._joinBtnEnabledLD = booleanLiveData;
      this.joinBtnEnabledLD = booleanLiveData;
      MutableLiveData intLiveData = new MutableLiveData();
      this._sessionColorResLD = intLiveData;
      this.sessionColorResLD = intLiveData;
      intLiveData = new MutableLiveData();
      this._sessionTitleResLD = intLiveData;
      this.sessionTitleResLD = intLiveData;
      intLiveData = new MutableLiveData();
      this._shareCardTypeResLD = intLiveData;
      this.shareCardTypeResLD = intLiveData;
      intLiveData = new MutableLiveData();
      this._startsInColorResLD = intLiveData;
      this.startsInColorResLD = intLiveData;
      intLiveData = new MutableLiveData();
      this._opponentTitleResLD = intLiveData;
      this.opponentTitleResLD = intLiveData;
      MutableLiveData longLiveData = new MutableLiveData();
      this._startsInMillisLD = longLiveData;
      this.startsInMillisLD = longLiveData;
      MutableLiveData dateLiveData = new MutableLiveData();
      this._sessionStartLD = dateLiveData;
      this.sessionStartLD = dateLiveData;
      MutableLiveData stringLiveData = new MutableLiveData();
      this._opponentNameLD = stringLiveData;
      this.opponentNameLD = stringLiveData;
      SingleLiveEvent2 menuItemsEvent = new SingleLiveEvent2();
      this._showMenuItemsLD = menuItemsEvent;
      this.showMenuItemsLD = menuItemsEvent;
      SingleLiveEvent2 shareLinkEvent = new SingleLiveEvent2();
      this._showShareLinkChooserLD = shareLinkEvent;
      this.showShareLinkChooserLD = shareLinkEvent;
      MutableLiveData durationLiveData = new MutableLiveData();
      this._sessionDurationMinsLD = durationLiveData;
      this.sessionDurationMinsLD = durationLiveData;
      MutableLiveData roomLiveData = new MutableLiveData();
      this._conversationRoomLD = roomLiveData;
      this.conversationRoomLD = roomLiveData;
      SingleLiveEvent2 navigateEvent = new SingleLiveEvent2();
      this._navigateToConversationLD = navigateEvent;
      this.navigateToConversationLD = navigateEvent;
      // The lambda captures this, so each tick can reschedule itself through the same handler and
      // runnable fields.
      this.runnable = () -> onAvailabilityTick(this);
   }

   // Refreshes the availability state and schedules the next refresh.
   private static final void onAvailabilityTick(SessionViewModel2 viewModel) {
      viewModel.updateSessionAvailabilityUiState(viewModel.isSessionAvailable());
      Handler handler = viewModel.handler;
      Runnable runnable = viewModel.runnable;
      // Reposting the same runnable keeps the loop alive until onCleared removes it.
      handler.postDelayed(runnable, 1000L);
   }

   /**
    * Only the CLIENT side gets entries, first reschedule and then cancel, with ids equal to
    * RESCHEDULE_SESSION_ID and CANCEL_SESSION_ID; any other side gets an empty list, which
    * onMoreClick still posts.
    */
   private final List<SimpleListItem> getMenuItems() {
      List<SimpleListItem> items = new ArrayList<>();
      if (this.getSessionSide() == UserRole.CLIENT) {
         items.add(new SimpleListItem("reschedule_session", R.string.reschedule_session, R.drawable.ic_published_with_changes, R.color.greyscale_dark));
         items.add(new SimpleListItem("cancel_session", R.string.cancel_session, R.drawable.ic_round_close, R.color.error));
      }

      return items;
   }

   /**
    * Decides whether the session can be joined and, on the way, posts the countdown, its colour
    * and the more-button visibility. A null start or end counts as 0 epoch ms, so a null end
    * always falls into the last branch. For example, with start 10:00 and end 10:50, at 09:57 the
    * start is 180000 ms away, which is soon, so the method returns true with the error colour; at
    * 09:50 it is 600000 ms away, so it returns false with greyscale_60.
    */
   private final boolean isSessionAvailable() {
      Date date = this.getStartDate();
      long millis = 0L;
      long startMillis;
      if (date == null) {
         startMillis = 0L;
      } else {
         startMillis = date.getTime();
      }

      date = this.getEndDate();
      long endMillis;
      if (date == null) {
         endMillis = millis;
      } else {
         endMillis = date.getTime();
      }

      millis = System.currentTimeMillis();
      boolean available = true;
      boolean inProgress;
      // Both bounds are inclusive, so the exact start and end milliseconds count as in progress.
      if (startMillis <= millis && millis <= endMillis) {
         inProgress = true;
      } else {
         inProgress = false;
      }

      boolean result;
      if (inProgress) {
         // A countdown of zero tells observers the session is running.
         this._startsInMillisLD.postValue(0L);
         this._startsInColorResLD.postValue(R.color.error);
         this._moreBtnVisibilityLD.postValue(false);
         result = available;
         return result;
      } else if (millis < endMillis) {
         // Reads the clock again, so this value can differ slightly from the now used in the
         // comparisons above.
         millis = startMillis - System.currentTimeMillis();
         // true when the session starts within the next five minutes
         boolean startingSoon;
         // The exclusive bound 300001 makes exactly 300000 ms still count as soon; the lower bound
         // leaves out a start that has already passed.
         if (0L <= millis && millis < 300001L) {
            startingSoon = true;
         } else {
            startingSoon = false;
         }

         // The more menu is offered only to the client, and only while the start is more than five
         // minutes away.
         this._moreBtnVisibilityLD.postValue(!startingSoon && this.getSessionSide() == UserRole.CLIENT);
         this._startsInMillisLD.postValue(millis);
         int colorRes;
         if (startingSoon) {
            colorRes = R.color.error;
         } else {
            colorRes = R.color.greyscale_60;
         }

         this._startsInColorResLD.postValue(colorRes);
         result = startingSoon;
      } else {
         // At or after the end the method still returns true, and it posts -1 as the ended marker.
         result = available;
         this._startsInMillisLD.postValue(-1L);
         this._startsInColorResLD.postValue(R.color.error);
         this._moreBtnVisibilityLD.postValue(false);
      }

      return result;
   }

   /**
    * Posts the conversation room on every tick. The starts-in label is shown only when the start
    * date falls on today's date; a null start leaves that label as it was. The alert and the
    * share-link card show the opposite of available, the join button follows it, and the controls
    * card also needs a session type other than CHAT.
    */
   private final void updateSessionAvailabilityUiState(boolean available) {
      this._conversationRoomLD.postValue(this.getConversationRoom());
      Date startDate = this.getStartDate();
      if (startDate != null) {
         boolean isToday;
         if (DateUtils.isSameDay(startDate, DateUtils.getToday())) {
            isToday = true;
         } else {
            isToday = false;
         }

         this._startsInVisibilityLD.postValue(isToday);
      }

      this._alertVisibilityLD.postValue(!available);
      this._controlsCardVisibilityLD.postValue(available && this.getSessionType() != SessionType.CHAT);
      this._shareLinkCardVisibilityLD.postValue(!available);
      this._joinBtnEnabledLD.postValue(available);
   }

   public final LiveData<Boolean> getAlertVisibilityLD() {
      return this.alertVisibilityLD;
   }

   public final LiveData<Boolean> getControlsCardVisibilityLD() {
      return this.controlsCardVisibilityLD;
   }

   public abstract IdentifiedRoom getConversationRoom();

   public final LiveData<IdentifiedRoom> getConversationRoomLD() {
      return this.conversationRoomLD;
   }

   public abstract Date getEndDate();

   public abstract boolean getHasSymptoms();

   public final LiveData<Boolean> getJoinBtnEnabledLD() {
      return this.joinBtnEnabledLD;
   }

   public final LiveData<Boolean> getMoreBtnVisibilityLD() {
      return this.moreBtnVisibilityLD;
   }

   public final LiveData<IdentifiedRoom> getNavigateToConversationLD() {
      return this.navigateToConversationLD;
   }

   public abstract String getOpponentName();

   public final LiveData<String> getOpponentNameLD() {
      return this.opponentNameLD;
   }

   public final LiveData<Integer> getOpponentTitleResLD() {
      return this.opponentTitleResLD;
   }

   public final LiveData<Integer> getSessionColorResLD() {
      return this.sessionColorResLD;
   }

   public final LiveData<Pair<SessionType, Integer>> getSessionDurationMinsLD() {
      return this.sessionDurationMinsLD;
   }

   public abstract UserRole getSessionSide();

   public final LiveData<Date> getSessionStartLD() {
      return this.sessionStartLD;
   }

   public final LiveData<Integer> getSessionTitleResLD() {
      return this.sessionTitleResLD;
   }

   public abstract SessionType getSessionType();

   public final LiveData<Integer> getShareCardTypeResLD() {
      return this.shareCardTypeResLD;
   }

   public final LiveData<Boolean> getShareLinkCardVisibilityLD() {
      return this.shareLinkCardVisibilityLD;
   }

   public final LiveData<List<SimpleListItem>> getShowMenuItemsLD() {
      return this.showMenuItemsLD;
   }

   public final LiveData<String> getShowShareLinkChooserLD() {
      return this.showShareLinkChooserLD;
   }

   public abstract Date getStartDate();

   public final LiveData<Integer> getStartsInColorResLD() {
      return this.startsInColorResLD;
   }

   public final LiveData<Long> getStartsInMillisLD() {
      return this.startsInMillisLD;
   }

   public final LiveData<Boolean> getStartsInVisibilityLD() {
      return this.startsInVisibilityLD;
   }

   public final LiveData<Boolean> getSymptomsVisibilityLD() {
      return this.symptomsVisibilityLD;
   }

   /**
    * Each call posts the runnable once more, and since each run reposts itself, repeated calls
    * leave several ticks queued until onCleared removes them all.
    */
   public final void initializeUiState() {
      this.updateSessionAvailabilityUiState(this.isSessionAvailable());
      SessionType sessionType = this.getSessionType();
      // A null type skips everything that depends on it: titles, share-card type, symptoms flag,
      // colour and duration.
      if (sessionType != null) {
         this._sessionTitleResLD.postValue(R.string.session);
         this._shareCardTypeResLD.postValue(sessionType.getTitle());
         boolean showSymptoms;
         // Symptoms are shown only to the THERAPIST side, and only when the subclass reports that
         // there are symptoms.
         if (this.getSessionSide() == UserRole.THERAPIST && this.getHasSymptoms()) {
            showSymptoms = true;
         } else {
            showSymptoms = false;
         }

         this._symptomsVisibilityLD.postValue(showSymptoms);
         int colorRes = R.color.color_selector_btn_bg;
         // VIDEO and VIDEO_SMALL keep the default colour, CHAT uses the secondary one, and any
         // other constant throws NoWhenBranchMatchedException.
         switch (sessionType) {
            case VIDEO:
            case VIDEO_SMALL:
               break;
            case CHAT:
               colorRes = R.color.color_selector_btn_bg_secondary;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         this._sessionColorResLD.postValue(colorRes);
         DateFormatter dateFormatter = DateFormatter.INSTANCE;
         Date startDate = this.getStartDate();
         Date endDate = this.getEndDate();
         Integer durationMins;
         if (startDate != null && endDate != null) {
            // Long division truncates: a gap of 3030000 ms gives 3030 seconds and then 50 minutes,
            // dropping the leftover 30 seconds; if either date is null, 0 is posted instead.
            durationMins = (int)((endDate.getTime() - startDate.getTime()) / (long)1000 / (long)60);
         } else {
            durationMins = 0;
         }

         Pair<SessionType, Integer> duration = new Pair<>(sessionType, durationMins);
         this._sessionDurationMinsLD.postValue(duration);
      }

      // The start date and the opponent details are posted whatever the session type is, even when
      // it is null.
      Date startDate = this.getStartDate();
      if (startDate != null) {
         this._sessionStartLD.postValue(startDate);
      }

      this._opponentNameLD.postValue(this.getOpponentName());
      int titleRes;
      // Any side other than CLIENT, including THERAPIST, gets the client title.
      if (this.getSessionSide() == UserRole.CLIENT) {
         titleRes = R.string.therapist;
      } else {
         titleRes = R.string.client;
      }

      this._opponentTitleResLD.postValue(titleRes);
      // The first tick comes one second after the immediate update at the top of this method.
      Handler handler = this.handler;
      Runnable runnable = this.runnable;
      handler.postDelayed(runnable, 1000L);
   }

   @Override
   public void onCleared() {
      // Without this removal the runnable would keep reposting itself on the main looper after the
      // view model is cleared.
      Handler handler = this.handler;
      Runnable runnable = this.runnable;
      handler.removeCallbacks(runnable);
      super.onCleared();
   }

   /**
    * A null room posts nothing, so navigation happens only when the subclass provides a room.
    */
   public final void onConversationBtnClick() {
      IdentifiedRoom conversationRoom = this.getConversationRoom();
      if (conversationRoom != null) {
         this._navigateToConversationLD.postValue(conversationRoom);
      }

   }

   public final void onMoreClick() {
      this._showMenuItemsLD.postValue(this.getMenuItems());
   }

   public final void onShareClick() {
      // Chooses by ordinal: 0 gives the client link, 1 the therapist link, and any other ordinal
      // throws NoWhenBranchMatchedException.
      int ordinal = this.getSessionSide().ordinal();
      String link;
      if (ordinal != 0) {
         if (ordinal != 1) {
            throw new NoWhenBranchMatchedException();
         }

         link = "https://therapist.example";
      } else {
         link = "https://client.example";
      }

      this._showShareLinkChooserLD.postValue(link);
   }

   /**
    * Has no members; the static Companion field only holds its single instance.
    */
   public static final class Companion {
      private Companion() {
      }
   }
}
