// Stand-in for the banner library's image loader (com.zk.banner.loader.ImageLoader): the app subclasses it to
// put one image (a URL, file or resource, as given to Banner.setImages) into the banner's ImageView.
package com.zk.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
