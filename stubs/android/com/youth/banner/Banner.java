// Stand-in for com.youth.banner.Banner of the youth Banner 1.x carousel library: a FrameLayout with
// one ImageView per item (filled by the ImageLoader), one page visible at a time, turning every
// delay when autoplay is on.
package com.youth.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private List<?> images = new ArrayList<>();
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int current;

    // 翻到下一页，再约下一次
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            postDelayed(this, delayTime);
        }
    };

    public Banner(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setImages(List<?> images) { this.images = images; }
    public void setImageLoader(ImageLoader imageLoader) { this.imageLoader = imageLoader; }
    public void setDelayTime(int delayTime) { this.delayTime = delayTime; }
    public void isAutoPlay(boolean autoPlay) { this.autoPlay = autoPlay; }

    public void start() {
        removeCallbacks(turn);
        removeAllViews();
        for (Object item : images) {
            ImageView page = new ImageView(getContext());
            page.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(page, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            imageLoader.displayImage(getContext(), item, page);
        }
        show(0);
        if (autoPlay && getChildCount() > 1) {
            postDelayed(turn, delayTime);
        }
    }

    private void show(int page) {
        current = page;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == page ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
