/*
 * Callback that sends a Long result to one of two BaseConversationsManager handlers, chosen by the
 * constructor that built it: a Conversation goes to onConversationCountLoaded, a Function1 to
 * onCountLoaded.
 */
package app.conversations;

import com.twilio.conversations.CallbackListener;
import com.twilio.conversations.Conversation;

import kotlin.jvm.functions.Function1;

public final class TypedCallback implements CallbackListener {
   // 0 when value is a Conversation, 1 when it is an l_2.
   public final int kind;
   public final Object value;

   public TypedCallback(Conversation value) {
      this.kind = 0;
      this.value = value;
   }

   public TypedCallback(Function1 value) {
      this.kind = 1;
      this.value = value;
   }

   @Override
   public final void onSuccess(Object result) {
      switch (this.kind) {
      case 0:
         BaseConversationsManager.onConversationCountLoaded((Conversation) this.value, (Long) result);
         return;
      // Only the Function1 constructor sets kind 1, so this cast of value agrees with the kind.
      default:
         BaseConversationsManager.onCountLoaded((Function1) this.value, (Long) result);
         return;
      }
   }
}
