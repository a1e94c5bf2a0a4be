/*
 * Stand-in for ExpandableSelector (com.karumi.expandableselector), which the registry does not
 * serve: a vertical column of buttons, one per item, showing only the first until expand(); a tap
 * reports the item's index and button to the listener.
 */
package com.karumi.expandableselector;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

public class ExpandableSelector extends LinearLayout {

    private OnExpandableItemClickListener listener;

    public ExpandableSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnExpandableItemClickListener(OnExpandableItemClickListener listener) {
        this.listener = listener;
    }

    public void showExpandableItems(List<ExpandableItem> items) {
        removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int index = i;
            final Button button = new Button(getContext());
            button.setText(items.get(i).title);
            button.setVisibility(i == 0 ? VISIBLE : GONE);
            button.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onExpandableItemClickListener(index, view);
                }
            });
            addView(button);
        }
    }

    public void expand() {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(VISIBLE);
        }
    }

    public interface OnExpandableItemClickListener {
        void onExpandableItemClickListener(int index, View view);
    }
}
