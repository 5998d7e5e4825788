/*
 * Exposes the tanlu card to the module host. init sets up the shared services, and createFragment
 * builds the card fragment with the host's bundle. The lifecycle, map and location getters return
 * that same fragment, so they return null until createFragment has run, and each createFragment
 * call replaces the held fragment. No view and no navigation listener are supplied.
 */
package com.zaltatro.tanlu;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mogo.map.listener.IMogoMapListener;
import com.mogo.map.location.IMogoLocationListener;
import com.mogo.map.navi.IMogoNaviListener;
import com.mogo.service.module.IMogoModuleLifecycle;
import com.mogo.service.module.IMogoModuleProvider;
import com.mogo.utils.logger.Logger;

/**
 * The path equals TanluConstants.TAG, matching the route tables and the module name.
 */
@Route(path = TanluConstants.TAG)
public class TanluCardViewProvider implements IMogoModuleProvider {

    private static final String TAG = "TanluCardViewProvider";

    /**
     * The fragment is kept so the listener getters return the same instance the host displays.
     */
    private TanluCardViewFragment fragment;

    @Override
    public Fragment createFragment(Context context, Bundle bundle) {
        fragment = new TanluCardViewFragment();
        fragment.setArguments(bundle);
        Logger.i(TAG, "createFragment");
        return fragment;
    }

    @Override
    public View createView(Context context) {
        return null;
    }

    @Override
    public void init(Context context) {
        // Must run before the fragment builds its views, since the fragment reads every service
        // from TanluServiceHandler.
        TanluServiceHandler.init(context);
    }

    @Override
    public String getModuleName() {
        return TanluConstants.TAG;
    }

    @Override
    public int getType() {
        return 1;
    }

    @Override
    public IMogoModuleLifecycle getCardLifecycle() {
        return fragment;
    }

    @Override
    public IMogoMapListener getMapListener() {
        return fragment;
    }

    @Override
    public IMogoLocationListener getLocationListener() {
        return fragment;
    }

    @Override
    public IMogoNaviListener getNaviListener() {
        return null;
    }
}
