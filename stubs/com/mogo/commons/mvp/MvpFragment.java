package com.mogo.commons.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * Stand-in for the host's MVP fragment: inflates getLayoutId(), creates mPresenter and calls
 * initViews() once the view exists.
 */
public abstract class MvpFragment<V extends IView, P extends Presenter<V>> extends Fragment {
    protected P mPresenter;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @NonNull
    protected abstract P createPresenter();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        mPresenter = createPresenter();
        initViews();
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(int id) {
        return (T) requireView().findViewById(id);
    }
}
