/*
 * Stand-in for AdjustableImageView (com.inthecheesefactory.thecheeselibrary.widget), which the
 * registry does not serve: on the SDK levels run here the framework ImageView already scales up
 * to its bounds with setAdjustViewBounds(true).
 */
package com.inthecheesefactory.thecheeselibrary.widget;

import android.content.Context;
import android.widget.ImageView;

public class AdjustableImageView extends ImageView {

    public AdjustableImageView(Context context) {
        super(context);
    }
}
