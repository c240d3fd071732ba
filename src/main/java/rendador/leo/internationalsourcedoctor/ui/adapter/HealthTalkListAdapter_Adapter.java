/*
 * Binds service people inside one category group. Each row shows a round avatar, nickname and
 * position, and has a separate talk button. The avatar is loaded by Glide from a fixed host joined
 * with the head path. Tapping the row opens HealTalkPerDetailsActivity with "personId". Tapping
 * the talk button opens ChatActivity with extras built from the same person, all passed as
 * strings. The list comes from the parent HealthTalkListAdapter, which creates a new instance of
 * this adapter for each category it binds.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.chatbean.ui.ChatActivity;
import rendador.leo.internationalsourcedoctor.model.bean.HealTalkListBean;
import rendador.leo.internationalsourcedoctor.tools.Tools;
import rendador.leo.internationalsourcedoctor.ui.activity.HealTalkPerDetailsActivity;

public class HealthTalkListAdapter_Adapter extends RecyclerView.Adapter {

    private Activity context;
    /**
     * The category's service list, passed in by the outer adapter. A null list gives zero rows.
     */
    private List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelist = null;

    public HealthTalkListAdapter_Adapter(Activity context, List<HealTalkListBean.DataBean.CatelistBean.ServicelistBean> servicelist) {
        this.context = context;
        this.servicelist = servicelist;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The density is recomputed against AutoSize's 375-wide width baseline before inflating,
        // so nested rows match the outer list's scaling.
        AutoSize.autoConvertDensity(context, 375, true);
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_heal_talk_list_adapter, viewGroup, false);
        return new healTalkListAdapterViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        final healTalkListAdapterViewHolder healTalkListAdapterViewHolder = (healTalkListAdapterViewHolder) viewHolder;
        healTalkListAdapterViewHolder.tvAdapterAdapterHealTalkListName.setText(servicelist.get(position).getNickname());
        healTalkListAdapterViewHolder.tvAdapterAdapterHealTalkListType.setText(servicelist.get(position).getPosition());
        // Plain concatenation, so the head path must fit right after the host.
        Glide.with(context)
                .load("http://www.healthshop.example"+servicelist.get(position).getHead())
                .into(healTalkListAdapterViewHolder.imgAdapterAdapterHealTalkListHead);
        // The row click and the button click each capture the same position. The button handles
        // its own taps, so pressing it does not also open the detail page.
        viewHolder.itemView.setOnClickListener(new  View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<String, String>();
                map.put("personId",String.valueOf(servicelist.get(position).getId()));
                Tools.jumpActivityAnimation(context,HealTalkPerDetailsActivity.class,map);
            }
        });
        healTalkListAdapterViewHolder.btnAdapterAdapterHealTalkListTalk.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                // The displayed name joins nickname and position in parentheses, for example
                // "Name(Title)". The title extra below carries the bare nickname.
                intent.putExtra("nickName",servicelist.get(position).getNickname()+"("+servicelist.get(position).getPosition()+")");
                // The chat peer is identified by the person's phone value, not by the numeric id
                // used for the detail page.
                intent.putExtra("userId",servicelist.get(position).getPhone());
                // Passed as the string "true", not a boolean, so the receiver must read it with
                // getStringExtra.
                intent.putExtra("isDoctor","true");
                // Online status is converted with String.valueOf, so the receiver gets its text
                // form.
                intent.putExtra("isOnLine",String.valueOf(servicelist.get(position).getIs_ontime()));
                // Two texts are sent, one for the online case and one for the offline case, and
                // the chat screen picks between them.
                intent.putExtra("onLineText",servicelist.get(position).getService_welcome());
                intent.putExtra("outLineText",servicelist.get(position).getService_notin());
                intent.putExtra("title",servicelist.get(position).getNickname());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (servicelist != null) {
            return servicelist.size();
        }
        return 0;
    }

    class healTalkListAdapterViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imgAdapterAdapterHealTalkListHead;
        private TextView tvAdapterAdapterHealTalkListName,tvAdapterAdapterHealTalkListType;
        private Button btnAdapterAdapterHealTalkListTalk;

        public healTalkListAdapterViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAdapterAdapterHealTalkListHead = itemView.findViewById(R.id.img_adapter_adapter_heal_talk_list_head);
            tvAdapterAdapterHealTalkListName = itemView.findViewById(R.id.tv_adapter_adapter_heal_talk_list_name);
            tvAdapterAdapterHealTalkListType = itemView.findViewById(R.id.tv_adapter_adapter_heal_talk_list_type);
            btnAdapterAdapterHealTalkListTalk = itemView.findViewById(R.id.btn_adapter_adapter_heal_talk_list_talk);
        }
    }
}
