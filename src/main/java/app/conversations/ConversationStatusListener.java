/*
 * Status callback that, when the operation succeeds, calls
 * BaseConversationsManager.joinConversationWith with the owner, conversation and listener it was
 * built with.
 */
package app.conversations;

import com.twilio.conversations.Conversation;
import com.twilio.conversations.ConversationListener;
import com.twilio.conversations.StatusListener;

public final class ConversationStatusListener implements StatusListener {
   public final BaseConversationsManager owner;
   public final Conversation conversation;
   public final ConversationListener listener;

   public ConversationStatusListener(BaseConversationsManager owner, Conversation conversation, ConversationListener listener) {
      this.owner = owner;
      this.conversation = conversation;
      this.listener = listener;
   }

   @Override
   public final void onSuccess() {
      // The three fields are final and set only in the constructor, so every success joins the
      // same conversation with the same listener.
      BaseConversationsManager.joinConversationWith(this.owner, this.conversation, this.listener);
   }
}
