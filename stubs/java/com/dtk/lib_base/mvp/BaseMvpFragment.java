// Stand-in for the maker's library: the MVP base fragment.
package com.dtk.lib_base.mvp;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId, binds the views, attaches the presenter, then runs initView.
 */
public abstract class BaseMvpFragment extends Fragment {
    private BasePresenter presenter;

    @SuppressWarnings("unchecked")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        presenter = createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView(rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    protected abstract int getLayoutId();

    protected abstract BasePresenter createPresenter();

    protected abstract void initView(View rootView);
}
