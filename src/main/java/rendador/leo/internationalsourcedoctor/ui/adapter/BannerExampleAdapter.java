/*
 * Supplies pages to a youth banner: each string in the list becomes one full-size image page.
 * onCreateHolder builds a bare ImageView in code with no XML layout, and onBindView loads the
 * string at the given position into it with Glide.
 */
package rendador.leo.internationalsourcedoctor.ui.adapter;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class BannerExampleAdapter extends BannerAdapter<String, BannerExampleAdapter.BannerViewHolder> {

    /**
     * The same list instance that is handed to the BannerAdapter superclass. It is read again in
     * onBindView.
     */
    private List<String> datas;
    private Activity activity;

    public BannerExampleAdapter(List<String> datas,Activity activity) {
        super(datas);
        this.datas = datas;
        this.activity = activity;
    }

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        // A plain ImageView sized to match the parent serves as the whole page, so the holder
        // needs no findViewById.
        ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page exactly and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new BannerViewHolder(imageView);
    }

    @Override
    public void onBindView(BannerViewHolder holder, String data, int position, int size) {

        // Each string goes to Glide as-is, so every entry must be a loadable URL or path without
        // any prefix added.
        Glide.with(activity)
                .load(datas.get(position))
                .into(holder.imageView);

    }

    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public BannerViewHolder(@NonNull ImageView imageView) {
            super(imageView);
            this.imageView = imageView;
        }
    }
}
