package com.mogo.utils.logger;

import android.util.Log;

/** Stand-in for the host's logger, with only the members this module calls (see README). */
public class Logger {
    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
