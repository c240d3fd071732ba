// Stand-in for the hyphenate chat client: every user's conversations, kept in memory.
package com.hyphenate.chat;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class EMChatManager {

    /** owner user name -> (peer user name -> conversation). */
    private final Map<String, Map<String, EMConversation>> conversations = new HashMap<>();

    /** The conversations are always in memory: nothing to load. */
    public void loadAllConversations() {
    }

    /** The logged-in user's conversation with username, or null if they have none. */
    public synchronized EMConversation getConversation(String username) {
        return ownConversations(EMClient.getInstance().getCurrentUser()).get(username);
    }

    /** The logged-in user's conversations by peer user name. */
    public synchronized Map<String, EMConversation> getAllConversations() {
        return new LinkedHashMap<>(ownConversations(EMClient.getInstance().getCurrentUser()));
    }

    /** Delivers the message: it lands in the sender's and in the receiver's conversation. */
    public synchronized void sendMessage(EMMessage message) {
        conversation(message.getFrom(), message.getTo()).appendMessage(message);
        if (message.getTo() != null && !message.getTo().equals(message.getFrom())) {
            conversation(message.getTo(), message.getFrom()).appendMessage(message);
        }
    }

    private Map<String, EMConversation> ownConversations(String owner) {
        Map<String, EMConversation> own = conversations.get(owner);
        if (own == null) {
            own = new LinkedHashMap<>();
            conversations.put(owner, own);
        }
        return own;
    }

    private EMConversation conversation(String owner, String peer) {
        Map<String, EMConversation> own = ownConversations(owner);
        EMConversation conversation = own.get(peer);
        if (conversation == null) {
            conversation = new EMConversation(peer);
            own.put(peer, conversation);
        }
        return conversation;
    }
}
