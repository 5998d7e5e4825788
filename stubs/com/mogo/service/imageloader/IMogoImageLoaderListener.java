package com.mogo.service.imageloader;

import android.graphics.Bitmap;

/** Stand-in for the host's image loader listener, with only the members this module calls (see README). */
public interface IMogoImageLoaderListener {
    void onStart();

    void onCompleted(Bitmap bitmap);

    void onFailure(Exception e);
}
