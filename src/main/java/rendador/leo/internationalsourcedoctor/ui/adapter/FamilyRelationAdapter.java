/*
 * Shows a list of plain strings as tappable rows and reports taps back to the host through a
 * callback. Each row's text is the string at its position. When a row is tapped, the callback gets
 * a 1-based id derived from that position along with the same string. The callback is attached to
 * rows only while they are being bound. A listener registered after rows are on screen therefore
 * reaches them only once they are bound again.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import rendador.leo.internationalsourcedoctor.R;

public class FamilyRelationAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Read directly by position in both binding and the click handler. A null list gives zero rows
     * instead of failing.
     */
    private List<String> dataBeanList = null;
    private OnClickIdLinstenner onClickIdLinstenner;

    public FamilyRelationAdapter(Context context,List<String> dataBeanList) {
        this.context = context;
        this.dataBeanList = dataBeanList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        final View view = LayoutInflater.from(context).inflate(R.layout.adapter_familyrelation, viewGroup, false);
        return new FamilyRelationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, final int position) {
        FamilyRelationHolder holder = (FamilyRelationHolder) viewHolder;
        holder.relationText.setText(dataBeanList.get(position));
        // A row bound while no listener is set gets no new click handler, so tapping it does
        // nothing.
        if (onClickIdLinstenner != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // id is the 1-based position
                    onClickIdLinstenner.OnClickId(String.valueOf(position + 1),dataBeanList.get(position));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        if (dataBeanList != null) {
            return dataBeanList.size();
        }
        // Null list case: the RecyclerView shows nothing, and onBindViewHolder is never called.
        return 0;
    }

    class FamilyRelationHolder extends RecyclerView.ViewHolder {
        private TextView relationText;
        public FamilyRelationHolder(@NonNull View itemView) {
            super(itemView);
            relationText = itemView.findViewById(R.id.relation_text);
        }
    }

    /**
     * Set this before the adapter is attached, or call notifyDataSetChanged afterwards, because
     * the listener is only read inside onBindViewHolder.
     */
    public void setOnClickIdLinstenner(OnClickIdLinstenner onClickIdLinstenner) {
        this.onClickIdLinstenner = onClickIdLinstenner;
    }

    public interface OnClickIdLinstenner {

        /**
         * Receives the 1-based row id as a string and the row's displayed text.
         */
        public void OnClickId(String id,String message);
    }
}
