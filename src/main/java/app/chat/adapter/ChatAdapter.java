package app.chat.adapter;

/**
 * The message list adapter as the channel screens name it: ChatAdapter2 with the other party's
 * name and avatar left to the app.
 */
public abstract class ChatAdapter extends ChatAdapter2 {

    public ChatAdapter(String myIdentity, ChatActionListener listener) {
        super(myIdentity, listener);
    }
}
