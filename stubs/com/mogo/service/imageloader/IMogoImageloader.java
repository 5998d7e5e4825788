package com.mogo.service.imageloader;

import com.alibaba.android.arouter.facade.template.IProvider;

/** Stand-in for the host's image loader, an ARouter provider, with only the members this module calls (see README). */
public interface IMogoImageloader extends IProvider {
    void displayImage(String url, MogoImageView imageView, int width, int height, IMogoImageLoaderListener listener);
}
