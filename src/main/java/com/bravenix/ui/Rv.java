package com.bravenix.ui;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * The RecyclerView that layouts name; it adds nothing to the support class.
 */
public class Rv extends RecyclerView {

    public Rv(Context context) {
        super(context);
    }

    /**
     * This constructor is the one the framework calls when the view is inflated from XML, so it
     * must stay.
     */
    public Rv(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Rv(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
