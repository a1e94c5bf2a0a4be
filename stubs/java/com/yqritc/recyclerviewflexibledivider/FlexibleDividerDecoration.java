/*
 * Stand-in for recyclerview-flexibledivider's common divider (com.yqritc.recyclerviewflexibledivider),
 * which the registry does not serve: leaves a space of the built size after each item (not after
 * the last one unless showLastDivider) and fills it with the built colour.
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * When the builder gets no color, the divider here is painted with colour 0, which is fully
 * transparent, whereas the library falls back to the theme's list divider drawable when it is
 * given no colour, paint or drawable; without sizeResId the size stays 0 here, so no space is left
 * either.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    private final boolean below;
    private final int size;
    private final boolean showLastDivider;
    private final Paint paint = new Paint();

    /**
     * below: the space goes under each item, else to its right.
     */
    FlexibleDividerDecoration(Builder builder, boolean below) {
        this.below = below;
        this.size = builder.size;
        this.showLastDivider = builder.showLastDivider;
        paint.setColor(builder.color);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (hasDivider(view, parent, state)) {
            outRect.set(0, 0, below ? 0 : size, below ? size : 0);
        }
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            if (!hasDivider(child, parent, state)) {
                continue;
            }
            if (below) {
                canvas.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + size, paint);
            } else {
                canvas.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
            }
        }
    }

    private boolean hasDivider(View view, RecyclerView parent, RecyclerView.State state) {
        return showLastDivider || parent.getChildAdapterPosition(view) < state.getItemCount() - 1;
    }

    public abstract static class Builder {

        private final Context context;
        private int size;
        private int color;
        private boolean showLastDivider;

        Builder(Context context) {
            this.context = context;
        }

        public Builder sizeResId(int sizeId) {
            size = context.getResources().getDimensionPixelSize(sizeId);
            return this;
        }

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder showLastDivider() {
            showLastDivider = true;
            return this;
        }

        public abstract FlexibleDividerDecoration build();
    }
}
