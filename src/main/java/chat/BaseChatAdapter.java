package chat;

import app.chat.adapter.ChatAdapter;

/**
 * Base of the app's message list adapter; Listener is what the channel screen gives it.
 */
public abstract class BaseChatAdapter extends ChatAdapter {

    public interface Listener extends ChatActionListener {
    }

    public BaseChatAdapter(String myIdentity, Listener listener) {
        super(myIdentity, listener);
    }
}
