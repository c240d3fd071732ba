/*
 * Lists conversations newest first and opens a chat when one is tapped. onCreateView builds the
 * list, its adapter and a PeerNames tied to the adapter. onResume refills the list from the chat
 * client, drops conversations without a last message and sorts the rest by that message's time.
 * Each row shows the peer's name from PeerNames and the text of the last message. Tapping a row
 * passes that name and the conversation id to ChatActivity.
 */
package rendador.leo.internationalsourcedoctor.chatbean.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;

/**
 * The logged-in chat user's conversations, newest first, each with its last message. A tap opens
 * the chat with that peer. Peers show under their nicknames.
 */
public class ConversationListFragment extends Fragment implements CustomAdapt {

    private RecyclerView recConversationList;
    private final List<EMConversation> conversations = new ArrayList<>();
    private ConversationAdapter conversationAdapter;
    private PeerNames peerNames;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_conversation_list, container, false);
        recConversationList = view.findViewById(R.id.rec_conversation_list);
        recConversationList.setLayoutManager(new LinearLayoutManager(getActivity()));
        conversationAdapter = new ConversationAdapter();
        recConversationList.setAdapter(conversationAdapter);
        // PeerNames notifies this adapter when a nickname arrives, so a row first shows the phone
        // and then the name.
        peerNames = new PeerNames(conversationAdapter);
        return view;
    }

    /** Reloads on every return, so a chat just written shows up. */
    @Override
    public void onResume() {
        super.onResume();
        conversations.clear();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // The comparator and onBindViewHolder both read getLastMessage, so conversations
            // without one are left out here.
            if (conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        Collections.sort(conversations, new Comparator<EMConversation>() {
            @Override
            public int compare(EMConversation a, EMConversation b) {
                // The arguments are swapped for descending order: last messages at 100 and 200
                // give compare(a=100, b=200) = Long.compare(200, 100) > 0, so the 200 one comes
                // first. Long.compare avoids the overflow that subtracting times could hit.
                return Long.compare(b.getLastMessage().getMsgTime(), a.getLastMessage().getMsgTime());
            }
        });
        conversationAdapter.notifyDataSetChanged();
    }

    private class ConversationAdapter extends RecyclerView.Adapter<ConversationAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final EMConversation conversation = conversations.get(position);
            // The conversation id is the peer's phone, which is the key PeerNames looks up.
            final String name = peerNames.name(conversation.conversationId());
            holder.tvConversationName.setText(name);
            // Shows the text of the newest message, the one the list is sorted by.
            holder.tvConversationMessage.setText(conversation.getLastMessage().getBody().getMessage());
            // Replaced on each bind because holders are reused.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // name is the one shown at this bind, possibly still the phone until a rebind
                    // replaces this listener.
                    intent.putExtra("nickName", name);
                    intent.putExtra("userId", conversation.conversationId());
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return conversations.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            private final TextView tvConversationName;
            private final TextView tvConversationMessage;

            Holder(View itemView) {
                super(itemView);
                tvConversationName = itemView.findViewById(R.id.tv_conversation_name);
                tvConversationMessage = itemView.findViewById(R.id.tv_conversation_message);
            }
        }
    }

    @Override
    public float getSizeInDp() {
        // AutoSize treats the screen width as 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
