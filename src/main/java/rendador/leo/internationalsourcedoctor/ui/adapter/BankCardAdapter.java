/*
 * Shows saved bank cards, where swiping a row left reveals its delete button and a tap selects the
 * card. The constructor builds booleanList, one false flag per card, to record which row shows
 * delete. The onTouch handler in onBindViewHolder sets exactly one flag and redraws the list. Bind
 * then shows or hides the delete button from that flag. Taps and vertical gestures are reported
 * through OnClickBankCarLinstenner, and delete taps go through OnClickBankCarDeleteLinstenner,
 * which is wired only if it is set before binding.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSize;

import rendador.leo.internationalsourcedoctor.R;
import rendador.leo.internationalsourcedoctor.model.bean.BankCarBean;

public class BankCardAdapter extends RecyclerView.Adapter {

    private List<BankCarBean.DataBean.ListBean> list = new ArrayList<>() ;
    /**
     * Holds one flag per card for whether that row shows its delete button. It is sized only in
     * the constructor, so the card list must not grow later without the flags growing too, or
     * booleanList.get(position) in bind goes out of range.
     */
    private List<Boolean> booleanList = new ArrayList<>();
    private OnClickBankCarLinstenner onClickBankCarLinstenner ;
    private OnClickBankCarDeleteLinstenner onClickBankCarDeleteLinstenner;
    private Activity context ;

    public BankCardAdapter(Activity context , List<BankCarBean.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
        // Starts with every delete button hidden. The constructor calls list.size(), so the list
        // passed in must not be null.
        for (int i = 0; i < list.size(); i++) {
            booleanList.add(false);
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Rescales density with AutoSize, 375 as the width-based size, before inflating the card
        // row.
        AutoSize.autoConvertDensity(context,375,true);
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_bank_card_item,parent,false);
        return new BankCardHolder(view);
    }

    public void setOnClickBankCarLinstenner(OnClickBankCarLinstenner onClickBankCarLinstenner) {
        this.onClickBankCarLinstenner = onClickBankCarLinstenner;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BankCardHolder bankHolder = (BankCardHolder) holder ;
        Glide.with(context)
                .load("http://www.shop-images.example"+list.get(position).getImage())
                .into(bankHolder.imgBankCardBankImg);
        bankHolder.tvBankCardBankName.setText(list.get(position).getName());
        // The category line is filled from the same getName value as the bank name line.
        bankHolder.tvBankCardBankCategory.setText(list.get(position).getName());
        // Shows the card number as a masked prefix plus the stored value, so "1234" is displayed
        // as "**** **** **** 1234". The value is not trimmed to its last digits here.
        bankHolder.tvBankCardBankCardNumber.setText("**** **** **** "+list.get(position).getCardnumber());
        // The listener is created per bind and captures this row's position. It keeps the press
        // point between ACTION_DOWN and ACTION_UP.
        bankHolder.itemView.setOnTouchListener(new View.OnTouchListener() {
            private float offsetX;
            private float offsetY;
            private float startX;
            private float startY;

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only DOWN and UP are handled, so MOVE events are ignored and a gesture is judged
                // by its start and end points alone.
                switch (event.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        startX = event.getX();
                        startY = event.getY();
                        break;

                    case MotionEvent.ACTION_UP:

                        offsetX = event.getX() - startX;
                        offsetY = event.getY() - startY;

                        // A mostly horizontal gesture goes three ways. Left by more than 5 px
                        // reveals delete. Right by more than 5 px does nothing. Within 5 px either
                        // way counts as a tap.
                        if (Math.abs(offsetX) > Math.abs(offsetY)) {
                            //表示是左右滑动

                            if (offsetX < -5) {
                                // 值小于0向左移动

                                for (int i = 0; i < list.size(); i++) {
                                    // Clears every flag first so that at most one row shows its
                                    // delete button at a time.
                                    booleanList.set(i,false);
                                }

                                booleanList.set(position,true);

                                // Rebinding all rows hides the delete button on whichever row had
                                // it and shows it on this one. For example, a swipe from x=200 to
                                // x=150 with a small vertical change gives offsetX -50 and reveals
                                // delete here.
                                notifyDataSetChanged();

                            } else if (offsetX > 5) {
                                // 值大于0向右移动

                            } else {
                                // 不偏移，相当于点击

                                onClickBankCarLinstenner.OnClickBankCar("http://www.shop-images.example"+list.get(position).getImage(),
                                        list.get(position).getName(),
                                        String.valueOf(list.get(position).getId()),
                                        list.get(position).getCardnumber());
                            }

                        }else {

                            // A mostly vertical gesture also counts as a tap. For example, a press
                            // at (100,100) released at (102,130) gives offsetY 30 against offsetX
                            // 2, which fires the click. The click listener must be set beforehand,
                            // because it is used with no null check.
                            onClickBankCarLinstenner.OnClickBankCar("http://www.shop-images.example"+list.get(position).getImage(),
                                    list.get(position).getName(),
                                    String.valueOf(list.get(position).getId()),
                                    list.get(position).getCardnumber());

                        }

                        break;
                }
                // Consuming ACTION_DOWN is what makes the row receive the matching ACTION_UP.
                // Because it returns true, the row also gets no ordinary click handling.
                return true;
            }
        });
        // Rows bound before setOnClickBankCarDeleteLinstenner is called get no delete handler
        // until they are bound again.
        if(onClickBankCarDeleteLinstenner != null){
            bankHolder.tvBankCardBankCardDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickBankCarDeleteLinstenner.OnClickBankCarDelete(String.valueOf(list.get(position).getId()));
                }
            });
        }

        bankHolder.itemView.setTag(bankHolder.tvBankCardBankCardDelete);

        // Both branches set visibility because holders are recycled, and a reused row could
        // otherwise keep the previous card's delete button.
        if(booleanList.get(position)){
            bankHolder.tvBankCardBankCardDelete.setVisibility(View.VISIBLE);
        }else {
            bankHolder.tvBankCardBankCardDelete.setVisibility(View.GONE);
        }

    }

    public void setOnClickBankCarDeleteLinstenner(OnClickBankCarDeleteLinstenner onClickBankCarDeleteLinstenner) {
        this.onClickBankCarDeleteLinstenner = onClickBankCarDeleteLinstenner;
    }

    @Override
    public int getItemCount() {
        return list!=null ? list.size() : 0;
    }

    class BankCardHolder extends RecyclerView.ViewHolder{

        private CircleImageView imgBankCardBankImg ;
        private TextView tvBankCardBankName;
        private TextView tvBankCardBankCategory;
        private TextView tvBankCardBankCardNumber;
        private TextView tvBankCardBankCardDelete;

        public BankCardHolder(@NonNull View itemView) {
            super(itemView);

            imgBankCardBankImg = itemView.findViewById(R.id.img_bank_card_bank_img);
            tvBankCardBankName = itemView.findViewById(R.id.tv_bank_card_bank_name);
            tvBankCardBankCategory = itemView.findViewById(R.id.tv_bank_card_bank_category);
            tvBankCardBankCardNumber = itemView.findViewById(R.id.tv_bank_card_bank_card_number);
            tvBankCardBankCardDelete = itemView.findViewById(R.id.tv_bank_card_bank_card_delete);

        }
    }

    public interface  OnClickBankCarLinstenner{
         /**
          * Receives the full image URL (prefix plus path), the bank name, the numeric id as a
          * string and the stored card number.
          */
         void OnClickBankCar(String img , String bankName , String id , String cardNumber);
    }

    public interface OnClickBankCarDeleteLinstenner{
        /**
         * Receives the card's numeric id as a string.
         */
        void OnClickBankCarDelete(String id);
    }
}
