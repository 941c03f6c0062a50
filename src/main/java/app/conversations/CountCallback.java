/*
 * Singleton callback that casts a successful result to Long and passes it to
 * BaseConversationsManager.onAllMessagesReadAck.
 */
package app.conversations;

import com.twilio.conversations.CallbackListener;

public final class CountCallback implements CallbackListener {
   public static final CountCallback INSTANCE = new CountCallback();

   @Override
   public final void onSuccess(Object result) {
      BaseConversationsManager.onAllMessagesReadAck((Long) result);
   }
}
