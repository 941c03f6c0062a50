/*
 * One callback class serves two handlers, and both get the same two Kotlin Ref holders given at
 * construction: kind 0 sends a Long result to storeUnreadCount, and any other kind sends a List
 * result to storeLastMessages.
 */
package app.conversations;

import com.twilio.conversations.CallbackListener;

import kotlin.jvm.internal.Ref.BooleanRef;
import kotlin.jvm.internal.Ref.ObjectRef;

import java.util.List;

public final class IndexedCallback implements CallbackListener {
   // Selects which result handler this callback forwards to.
   public final int kind;
   public final ObjectRef first;
   public final BooleanRef second;

   public IndexedCallback(ObjectRef first1, BooleanRef second1, int kind) {
      this.kind = kind;
      this.first = first1;
      this.second = second1;
   }

   @Override
   public final void onSuccess(Object result) {
      switch (this.kind) {
      case 0:
         BaseConversationsManager.storeUnreadCount(this.first, this.second, (Long) result);
         return;
      // Any kind other than 0 ends up here, so the result must be a List or the cast throws.
      default:
         BaseConversationsManager.storeLastMessages(this.first, this.second, (List) result);
         return;
      }
   }
}
