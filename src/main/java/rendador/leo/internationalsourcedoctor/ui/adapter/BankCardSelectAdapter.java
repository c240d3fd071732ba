/*
 * Lists the banks a user can pick from in a RecyclerView, each row showing a bank image and name.
 * onBindViewHolder loads the image with Glide from a fixed host prefix plus the entry's path and
 * sets the name. When a listener is set, it reports a tapped row as its name and id. The
 * constructor keeps the caller's list reference, and a null list gives zero rows.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.BankCarSelectBean;

public class BankCardSelectAdapter extends RecyclerView.Adapter {

    private List<BankCarSelectBean.DataBean.ListBean> list = new ArrayList<>();
    private Context context;
    private OnClickBankCarLinstenner onClickBankCarLinstenner;

    public BankCardSelectAdapter(Context context,List<BankCarSelectBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No parent is passed to inflate, so the row root's layout_width and layout_height are not
        // turned into layout params here. RecyclerView supplies the params when it attaches the
        // row.
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_select_bank_holder,null,false);
        return new BankCardSelectHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankCardSelectHolder selectHolder = (BankCardSelectHolder) holder;

        // The entry's image path is appended to a fixed host prefix, so the server must send a
        // path that continues that prefix.
        Glide.with(context)
                .load("http://www.shop-images.example"+list.get(position).getImage())
                .into(selectHolder.tvAdpSelectBankImg);
        selectHolder.tvAdpSelectBankName.setText(list.get(position).getName());

        // The click handler is attached only when a listener already exists at bind time. Rows
        // bound earlier stay inert until they are rebound.
        if(onClickBankCarLinstenner != null){
            selectHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the bank name and the numeric id converted with String.valueOf, so an
                    // id of 7 arrives as "7".
                    onClickBankCarLinstenner.OnClickBankCar(list.get(position).getName(),
                            String.valueOf(list.get(position).getId()));
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list!=null ? list.size() : 0 ;
    }

    class BankCardSelectHolder extends RecyclerView.ViewHolder{

        private CircleImageView tvAdpSelectBankImg;
        private TextView tvAdpSelectBankName;


        public BankCardSelectHolder(@NonNull View itemView) {
            super(itemView);

            tvAdpSelectBankImg = itemView.findViewById(R.id.tv_adp_select_bank_img);
            tvAdpSelectBankName = itemView.findViewById(R.id.tv_adp_select_bank_name);

        }
    }

    /**
     * Call this before the list is first laid out so that every bound row gets a click handler.
     */
    public void setOnClickBankCarLinstenner(OnClickBankCarLinstenner onClickBankCarLinstenner) {
        this.onClickBankCarLinstenner = onClickBankCarLinstenner;
    }

    public interface OnClickBankCarLinstenner{
        void OnClickBankCar(String bankName , String bankId);
    }

}
