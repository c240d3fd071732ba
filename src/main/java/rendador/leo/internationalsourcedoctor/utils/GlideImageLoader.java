package rendador.leo.internationalsourcedoctor.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.zk.banner.loader.ImageLoader;

/**
 * The banner's image loader: loads each banner image (a URL string here) into the banner's ImageView with Glide.
 */
public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
