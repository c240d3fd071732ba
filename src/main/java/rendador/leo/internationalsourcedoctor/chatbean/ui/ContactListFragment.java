/*
 * Lists chat peers by name and opens a chat when one is tapped. onCreateView builds the list, its
 * adapter and a PeerNames tied to that adapter. onResume, which runs after it, refills the
 * contacts from the keys of the chat client's conversation map. Each bind asks PeerNames for the
 * name, which shows the phone until the nickname lookup answers and the adapter is notified again.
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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.jessyan.autosize.internal.CustomAdapt;

import rendador.leo.internationalsourcedoctor.R;

/**
 * The logged-in chat user's contacts: every peer a conversation exists with, by name. A tap opens
 * the chat with that peer.
 */
public class ContactListFragment extends Fragment implements CustomAdapt {

    private RecyclerView recContactList;
    private final List<String> contacts = new ArrayList<>();
    private ContactAdapter contactAdapter;
    private PeerNames peerNames;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact_list, container, false);
        recContactList = view.findViewById(R.id.rec_contact_list);
        recContactList.setLayoutManager(new LinearLayoutManager(getActivity()));
        contactAdapter = new ContactAdapter();
        recContactList.setAdapter(contactAdapter);
        // Given the adapter so that names arriving later rebind the rows.
        peerNames = new PeerNames(contactAdapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        contacts.clear();
        // The keys are conversation ids, which here are the peers' chat user names, that is, their
        // phones.
        contacts.addAll(EMClient.getInstance().chatManager().getAllConversations().keySet());
        // Natural String order compares character by character: "100" sorts before "99".
        Collections.sort(contacts);
        contactAdapter.notifyDataSetChanged();
    }

    private class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.Holder> {

        @NonNull
        @Override
        public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_contact, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull Holder holder, int position) {
            final String contact = contacts.get(position);
            // The first bind of a phone starts its lookup and shows the phone itself.
            final String name = peerNames.name(contact);
            holder.tvContactName.setText(name);
            // Set again on every bind because holders are reused for other contacts.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(getActivity(), ChatActivity.class);
                    // name is the one shown at this bind, possibly still the phone; a later rebind
                    // replaces this listener with one carrying the nickname.
                    intent.putExtra("nickName", name);
                    intent.putExtra("userId", contact);
                    startActivity(intent);
                }
            });
        }

        @Override
        public int getItemCount() {
            return contacts.size();
        }

        class Holder extends RecyclerView.ViewHolder {
            private final TextView tvContactName;

            Holder(View itemView) {
                super(itemView);
                tvContactName = itemView.findViewById(R.id.tv_contact_name);
            }
        }
    }

    @Override
    public float getSizeInDp() {
        // The same AutoSize design width of 375 dp as the chat screen.
        return 375;
    }

    @Override
    public boolean isBaseOnWidth() {
        return true;
    }
}
