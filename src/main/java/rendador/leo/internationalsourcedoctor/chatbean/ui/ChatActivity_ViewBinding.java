/*
 * Binds ChatActivity's views and its send click; ButterKnife.bind finds this class by the
 * activity's class name plus _ViewBinding. The constructor looks up each id under the given root
 * and stores the view in the activity's field, wiring the send button to onViewClicked. unbind
 * undoes all of it, once.
 */
package rendador.leo.internationalsourcedoctor.chatbean.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import rendador.leo.internationalsourcedoctor.R;

/**
 * Hand-written ButterKnife binding of ChatActivity.
 */
public class ChatActivity_ViewBinding implements Unbinder {

    private ChatActivity target;

    private View btnChatSendView;

    @UiThread
    public ChatActivity_ViewBinding(ChatActivity target) {
        // The window's decor view is the root, so every id in the content view set just before is
        // found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChatActivity_ViewBinding(final ChatActivity target, View v) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or has another type; the quoted text
        // names the field in that error.
        target.tvChatTitle = Utils.findRequiredViewAsType(v, R.id.tv_chat_title, "field 'tvChatTitle'", TextView.class);
        target.recChatMessage = Utils.findRequiredViewAsType(v, R.id.rec_chat_message, "field 'recChatMessage'", RecyclerView.class);
        target.ediChatMessage = Utils.findRequiredViewAsType(v, R.id.edi_chat_message, "field 'ediChatMessage'", EditText.class);

        view = Utils.findRequiredView(v, R.id.btn_chat_send, "field 'btnChatSend' and method 'onViewClicked'");
        target.btnChatSend = Utils.castView(view, R.id.btn_chat_send, "field 'btnChatSend'", Button.class);
        btnChatSendView = view;
        // DebouncingOnClickListener drops a click that comes right after one it just passed on, so
        // a quick double tap sends once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ChatActivity target = this.target;
        // target is nulled below, so a second call to unbind reaches this throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvChatTitle = null;
        target.recChatMessage = null;
        target.ediChatMessage = null;
        target.btnChatSend = null;

        btnChatSendView.setOnClickListener(null);
        btnChatSendView = null;
    }
}
