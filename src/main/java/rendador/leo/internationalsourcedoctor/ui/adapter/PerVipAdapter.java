/*
 * Shows the VIP plans as rows, each with an image, a read tick, a buy button and a link to the
 * privacy screen. A parallel list of flags, one per plan and all false at first, records which
 * plan's read tick is on. Tapping a tick clears all flags, sets the tapped one and rebinds every
 * row. The buy button reports the plan position and its flag to a listener set from outside. That
 * listener must be set before rows are bound for the buttons to respond.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.PerVipBean;
import rendador.leo.internationalsourcedoctor.ui.activity.PerVipPrivacyActivity;

/**
 * 购买vip适配器信息
 *
 */
public class PerVipAdapter extends RecyclerView.Adapter {
    private List<PerVipBean.DataBean.ListBean> listBeans = new ArrayList<>();

    /**
     * Holds one flag per plan at the same index as listBeans. Once any read tick has been tapped,
     * exactly one flag is true.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    private Context context;
    private OnClickBuyListenner onClickBuyListenner;

    public PerVipAdapter(Context context, List<PerVipBean.DataBean.ListBean> listBeans) {
        this.context = context;
        this.listBeans = listBeans;

        // The flags are sized only here, so they match the list passed to the constructor. That
        // list must be non-null because its size is read.
        for (int i = 0; i < listBeans.size(); i++) {
            booleanList.add(false);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_pervip, viewGroup, false);
        RecyclerView.ViewHolder viewHolder = new PerVipHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        PerVipHolder perVipHolder = (PerVipAdapter.PerVipHolder) viewHolder;
        // Glide downloads the image to a file instead of decoding it. The callback then sets the
        // file on the row's image through a file URI.
        Glide.with(context).asFile().load("http://www.goods-images.example" + listBeans.get(i).getImage()).downloadOnly(new SimpleTarget<File>() {
            @Override
            public void onResourceReady(File file, Transition<? super File> transition) {
                Uri uri = Uri.fromFile(file);
                perVipHolder.pervipImg.setImageURI(uri);
            }
        });
        perVipHolder.pervipRead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, so tapping plan 2 after plan
                // 0 leaves only index 2 true.
                for (int k = 0; k < listBeans.size(); k++) {
                    booleanList.set(k, false);
                }
                booleanList.set(i, true);

                // A full rebind is needed because the row ticked before may be anywhere in the
                // list and must switch its icon back.
                notifyDataSetChanged();
            }
        });
        // The buy handler is attached only if a listener exists at bind time. Rows bound earlier
        // get one only when they are bound again.
        if (onClickBuyListenner != null) {
            perVipHolder.pervipBuy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position and whether that plan's tick is on; for example, (1,
                    // false) if plan 1 was not ticked.
                    onClickBuyListenner.OnClickBuy(i, booleanList.get(i));

                }
            });
        }
        perVipHolder.pervipReadtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, PerVipPrivacyActivity.class);
                context.startActivity(intent);
            }
        });

        perVipHolder.itemView.setTag(perVipHolder.pervipRead);
        // Both branches set the background, so a recycled row always shows the flag of the plan
        // now bound to it.
        if (booleanList.get(i)) {
            perVipHolder.pervipRead.setBackgroundResource(R.mipmap.icon_xuanze_sel);
        } else {
            perVipHolder.pervipRead.setBackgroundResource(R.mipmap.icon_xuanze_nor);
        }

    }

    @Override
    public int getItemCount() {
        return listBeans != null ? listBeans.size() : 0;
    }

    class PerVipHolder extends RecyclerView.ViewHolder {
        private ImageView pervipImg;
        private TextView pervipBuy, pervipRead, pervipReadtext;


        public PerVipHolder(@NonNull View itemView) {
            super(itemView);
            pervipImg = (ImageView) itemView.findViewById(R.id.pervip_img);
            pervipBuy = (TextView) itemView.findViewById(R.id.pervip_buy);
            pervipRead = (TextView) itemView.findViewById(R.id.pervip_read);
            pervipReadtext = (TextView) itemView.findViewById(R.id.pervip_readtext);
        }
    }

    //    回调vip支付
    public void setOnClickBuyListenner(OnClickBuyListenner onClickBuyListenner) {
        this.onClickBuyListenner = onClickBuyListenner;
    }

    /**
     * Receives the tapped plan's position and whether its read tick is on.
     */
    public interface OnClickBuyListenner {
        void OnClickBuy(int i, boolean b);
    }


}
