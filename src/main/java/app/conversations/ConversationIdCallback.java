/*
 * Singleton callback that casts a successful result to Long and passes it to
 * BaseConversationsManager.onLastReadUpdated.
 */
package app.conversations;

import com.twilio.conversations.CallbackListener;

public final class ConversationIdCallback implements CallbackListener {
   public static final ConversationIdCallback INSTANCE = new ConversationIdCallback();

   @Override
   public final void onSuccess(Object result) {
      BaseConversationsManager.onLastReadUpdated((Long) result);
   }
}
