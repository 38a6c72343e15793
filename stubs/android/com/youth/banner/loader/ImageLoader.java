// Stand-in for com.youth.banner.loader.ImageLoader of the youth Banner 1.x carousel library: the
// caller loads one item into the page's ImageView.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
