/*
 * Stand-in for recyclerview-flexibledivider's VerticalDividerItemDecoration
 * (com.yqritc.recyclerviewflexibledivider), which the registry does not serve: the divider space
 * goes to the right of each item (between columns).
 */
package com.yqritc.recyclerviewflexibledivider;

import android.content.Context;

public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    VerticalDividerItemDecoration(Builder builder) {
        super(builder, false);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder {

        public Builder(Context context) {
            super(context);
        }

        @Override
        public VerticalDividerItemDecoration build() {
            return new VerticalDividerItemDecoration(this);
        }
    }
}
