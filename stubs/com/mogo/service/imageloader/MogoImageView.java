package com.mogo.service.imageloader;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/** Stand-in for the host's image view, with only the members this module calls (see README). */
public class MogoImageView extends ImageView {
    public MogoImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
