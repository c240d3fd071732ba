/*
 * Lists team members from a MyTeamBean and picks one of three member lists by the type value: 1
 * reads getAll, 2 reads getOne and 3 reads getTwo from the bean's userinfo. getItemCount and
 * onBindViewHolder switch on the same type, so both see the same list. For example, type 2 with a
 * getOne list of four gives four rows, bound from getOne indices 0 to 3. Each row shows nickname,
 * level, phone, inviter name and a Glide-loaded head image. setMyTeamBean and setType only replace
 * fields, so the owner must notify the adapter after calling them.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.MyTeamBean;

public class MyClubAdapter extends RecyclerView.Adapter {

    private Activity activity;
    /**
     * May be null, which getItemCount treats as no rows; when it is set, its userinfo and the
     * chosen member list are read without further checks.
     */
    private MyTeamBean.DataBean myTeamBean;
    /**
     * Picks the member list: 1, 2 or 3; any other value gives zero rows and binds nothing.
     */
    private int type;

    public MyClubAdapter(Activity activity, MyTeamBean.DataBean myTeamBean, int type) {
        this.activity = activity;
        this.myTeamBean = myTeamBean;
        this.type = type;
    }

    public void setMyTeamBean(MyTeamBean.DataBean myTeamBean) {
        this.myTeamBean = myTeamBean;
    }

    /**
     * Changing type switches the list that both the count and the binding read, so pair it with a
     * data-set change notification to keep the visible rows in range.
     */
    public void setType(int type) {
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // AndroidAutoSize rescales the activity's density to a 375-unit design width before the
        // row layout is inflated.
        AutoSize.autoConvertDensity(activity, 375.0F, true);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_my_club, parent, false);
        return new myClubViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only returns myClubViewHolder.
        myClubViewHolder myClubViewHolder = (myClubViewHolder) holder;
        // Each case reads the member at position from the same list that getItemCount counted for
        // this type, so position stays in range as long as neither the bean nor the type changed
        // since the last notification.
        switch (type) {
            case 1:
                myClubViewHolder.tvAdapterMyClubName.setText(myTeamBean.getUserinfo().getAll().get(position).getNickname());
                // Level and inviter are shown behind fixed Chinese captions, while nickname and
                // phone are shown exactly as they arrive.
                myClubViewHolder.tvAdapterMyClubLevel.setText("等级： " + myTeamBean.getUserinfo().getAll().get(position).getLevelname());
                myClubViewHolder.tvAdapterMyClubPhone.setText(myTeamBean.getUserinfo().getAll().get(position).getPhone());
                myClubViewHolder.tvAdapterMyClubTjr.setText("推荐人： " + myTeamBean.getUserinfo().getAll().get(position).getInvitecodename());
                // The head path is appended to a fixed host prefix to form the image URL Glide
                // loads into the round image view.
                Glide.with(activity).load("http://www.medshop.example" + myTeamBean.getUserinfo().getAll().get(position).getHead()).into(myClubViewHolder.imgAdapterMyClub);
                break;
            case 2:
                myClubViewHolder.tvAdapterMyClubName.setText(myTeamBean.getUserinfo().getOne().get(position).getNickname());
                myClubViewHolder.tvAdapterMyClubLevel.setText("等级： " + myTeamBean.getUserinfo().getOne().get(position).getLevelname());
                myClubViewHolder.tvAdapterMyClubPhone.setText(myTeamBean.getUserinfo().getOne().get(position).getPhone());
                myClubViewHolder.tvAdapterMyClubTjr.setText("推荐人： " + myTeamBean.getUserinfo().getOne().get(position).getInvitecodename());
                Glide.with(activity).load("http://www.medshop.example" + myTeamBean.getUserinfo().getOne().get(position).getHead()).into(myClubViewHolder.imgAdapterMyClub);
                break;
            case 3:
                myClubViewHolder.tvAdapterMyClubName.setText(myTeamBean.getUserinfo().getTwo().get(position).getNickname());
                myClubViewHolder.tvAdapterMyClubLevel.setText("等级： " + myTeamBean.getUserinfo().getTwo().get(position).getLevelname());
                myClubViewHolder.tvAdapterMyClubPhone.setText(myTeamBean.getUserinfo().getTwo().get(position).getPhone());
                myClubViewHolder.tvAdapterMyClubTjr.setText("推荐人： " + myTeamBean.getUserinfo().getTwo().get(position).getInvitecodename());
                Glide.with(activity).load("http://www.medshop.example" + myTeamBean.getUserinfo().getTwo().get(position).getHead()).into(myClubViewHolder.imgAdapterMyClub);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Stays 0 when type is outside 1 to 3 or when no bean is set.
        int item = 0;
        switch (type) {
            case 1:
                if (myTeamBean != null) {
                    item = myTeamBean.getUserinfo().getAll().size();
                }
                break;
            case 2:
                if (myTeamBean != null) {
                    item = myTeamBean.getUserinfo().getOne().size();
                }
                break;
            case 3:
                if (myTeamBean != null) {
                    item = myTeamBean.getUserinfo().getTwo().size();
                }
                break;
        }
        return item;
    }

    /**
     * Caches the image and four text views of one inflated row so that binding only assigns
     * values.
     */
    class myClubViewHolder extends RecyclerView.ViewHolder {
        private CircleImageView imgAdapterMyClub;
        private TextView tvAdapterMyClubName;
        private TextView tvAdapterMyClubPhone;
        private TextView tvAdapterMyClubLevel;
        private TextView tvAdapterMyClubTjr;

        public myClubViewHolder(@NonNull View itemView) {
            super(itemView);
            imgAdapterMyClub = itemView.findViewById(R.id.img_adapter_my_club);
            tvAdapterMyClubName = itemView.findViewById(R.id.tv_adapter_my_club_name);
            tvAdapterMyClubPhone = itemView.findViewById(R.id.tv_adapter_my_club_phone);
            tvAdapterMyClubLevel = itemView.findViewById(R.id.tv_adapter_my_club_level);
            tvAdapterMyClubTjr = itemView.findViewById(R.id.tv_adapter_my_club_tjr);

        }
    }
}
