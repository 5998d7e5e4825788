package com.mogo.utils;

import android.content.Context;
import android.widget.Toast;

/** Stand-in for the host's toast helper; the host calls init first, with only the members this module calls (see README). */
public class TipToast {
    private static Context sContext;

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static void shortTip(String text) {
        Toast.makeText(sContext, text, Toast.LENGTH_SHORT).show();
    }
}
