package com.mogo.service.module;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.mogo.map.listener.IMogoMapListener;
import com.mogo.map.location.IMogoLocationListener;
import com.mogo.map.navi.IMogoNaviListener;

/** Stand-in for the host's card module interface, an ARouter provider, with only the members this module calls (see README). */
public interface IMogoModuleProvider extends IProvider {
    Fragment createFragment(Context context, Bundle bundle);

    View createView(Context context);

    String getModuleName();

    int getType();

    IMogoModuleLifecycle getCardLifecycle();

    IMogoMapListener getMapListener();

    IMogoLocationListener getLocationListener();

    IMogoNaviListener getNaviListener();
}
