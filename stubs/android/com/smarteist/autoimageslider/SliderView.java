package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the autoimageslider library's SliderView (no registry serves that library here):
 * a FrameLayout that shows the adapter's slides one at a time, starting with the first; after
 * startAutoCycle it moves on to the next slide every two seconds.
 */
public class SliderView extends FrameLayout {
    private SliderViewAdapter<?> adapter;
    private int position;
    private final Runnable nextSlide = new Runnable() {
        @Override
        public void run() {
            position++;
            showSlide();
            postDelayed(this, 2000);
        }
    };

    public SliderView(Context context) {
        super(context);
    }

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        this.adapter = adapter;
        adapter.sliderView = this;
        position = 0;
        showSlide();
    }

    public void startAutoCycle() {
        removeCallbacks(nextSlide);
        postDelayed(nextSlide, 2000);
    }

    void showSlide() {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) return;
        if (position >= adapter.getCount()) position = 0;
        addView(adapter.createSlide(this, position));
    }
}
