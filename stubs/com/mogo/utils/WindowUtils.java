package com.mogo.utils;

import android.content.Context;

/** Stand-in for the host's window helpers, with only the members this module calls (see README). */
public class WindowUtils {
    public static int dip2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
