/*
 * Shows and sends a one-to-one text chat. onCreate binds the views through ButterKnife, then
 * initView reads the extras into userId, the row label and the greeting, and hooks an adapter to
 * the list. showMessages rebuilds two parallel lists, the row text and whether this account sent
 * the row, from the greeting and the chat client's stored conversation. The adapter reads both
 * lists by position. Sending hands a text message to the chat client and then rebuilds the lists.
 */
package rendador.leo.internationalsourcedoctor.chatbean.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.base.BaseActivity;

/**
 * One-to-one chat with the chat user in the "userId" extra (a doctor's or the shop's customer
 * service's phone). The title shows "nickName"; the list starts with the peer's greeting, the
 * "onLineText" when "isOnLine" is "1" and the "outLineText" otherwise, followed by the
 * conversation's messages. Peer rows are labelled with the optional "title" extra, else the
 * nickname.
 */
public class ChatActivity extends BaseActivity implements CustomAdapt {

    @BindView(R.id.tv_chat_title)
    TextView tvChatTitle;
    @BindView(R.id.rec_chat_message)
    RecyclerView recChatMessage;
    @BindView(R.id.edi_chat_message)
    EditText ediChatMessage;
    @BindView(R.id.btn_chat_send)
    Button btnChatSend;

    private String userId;
    private String peerName;
    private String greeting;
    /**
     * Kept the same length: every row added to rows adds its side to rowIsMine, and showMessages
     * clears both together.
     */
    private final List<String> rows = new ArrayList<>();
    private final List<Boolean> rowIsMine = new ArrayList<>();
    private ChatMessageAdapter chatMessageAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        String nickName = getIntent().getStringExtra("nickName");
        String title = getIntent().getStringExtra("title");
        userId = getIntent().getStringExtra("userId");
        // title wins over nickName for the row labels, while the title bar keeps nickName.
        peerName = title != null ? title : nickName;
        // Compared as "1".equals, so a missing isOnLine counts as offline: with no such extra the
        // greeting is outLineText.
        greeting = "1".equals(getIntent().getStringExtra("isOnLine"))
                ? getIntent().getStringExtra("onLineText")
                : getIntent().getStringExtra("outLineText");
        tvChatTitle.setText(nickName);
        chatMessageAdapter = new ChatMessageAdapter();
        recChatMessage.setLayoutManager(new LinearLayoutManager(this));
        recChatMessage.setAdapter(chatMessageAdapter);
        showMessages();
    }

    /** Rebuilds the rows from the greeting and the conversation kept by the chat client. */
    private void showMessages() {
        rows.clear();
        rowIsMine.clear();
        // A null or empty greeting adds no row, so the list starts with the first stored message.
        if (!TextUtils.isEmpty(greeting)) {
            rows.add(peerName + ": " + greeting);
            rowIsMine.add(false);
        }
        EMConversation conversation = EMClient.getInstance().chatManager().getConversation(userId);
        // A null conversation, when none exists with this peer, leaves only the greeting.
        if (conversation != null) {
            for (EMMessage message : conversation.getAllMessages()) {
                // SEND marks messages this account sent; they are labelled "我" and aligned to the
                // right.
                boolean mine = message.direct() == EMMessage.Direct.SEND;
                rows.add((mine ? "我" : peerName) + ": " + message.getBody().getMessage());
                rowIsMine.add(mine);
            }
        }
        chatMessageAdapter.notifyDataSetChanged();
        // The guard avoids scrolling to -1 on an empty list; with a greeting and three messages
        // there are four rows, and it scrolls to index 3.
        if (!rows.isEmpty()) {
            recChatMessage.scrollToPosition(rows.size() - 1);
        }
    }

    @OnClick(R.id.btn_chat_send)
    public void onViewClicked(View view) {
        String content = ediChatMessage.getText().toString().trim();
        // After trim, input of only spaces is empty and nothing is sent.
        if (content.isEmpty()) {
            return;
        }
        EMClient.getInstance().chatManager().sendMessage(EMMessage.createTxtSendMessage(content, userId));
        ediChatMessage.setText("");
        // The rows are rebuilt by reading the conversation again, not by appending the typed text.
        showMessages();
    }

    private class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_message, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            holder.tvChatMessage.setText(rows.get(position));
            // Own messages on the right, the peer's on the left.
            holder.tvChatMessage.setGravity(rowIsMine.get(position) ? Gravity.END : Gravity.START);
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            private final TextView tvChatMessage;

            Holder(View itemView) {
                super(itemView);
                tvChatMessage = itemView.findViewById(R.id.tv_chat_message);
            }
        }
    }

    //region 屏幕适配
    @Override
    public float getSizeInDp() {
        // With isBaseOnWidth true, AutoSize scales the layout so that the screen width counts as
        // 375 dp.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
    //endregion
}
