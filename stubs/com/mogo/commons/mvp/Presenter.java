package com.mogo.commons.mvp;

import androidx.lifecycle.LifecycleObserver;

/** Stand-in for the host's presenter: built with its view, it observes the view's lifecycle. */
public abstract class Presenter<V extends IView> implements LifecycleObserver {
    protected final V mView;

    public Presenter(V view) {
        mView = view;
    }
}
