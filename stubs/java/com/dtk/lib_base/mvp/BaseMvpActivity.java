// Stand-in for the maker's library: the MVP base activity.
package com.dtk.lib_base.mvp;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.dtk.lib_base.statusbar.StatusBarHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Sets the layout, binds the views, attaches the presenter, then runs initView.
 */
public abstract class BaseMvpActivity extends AppCompatActivity {
    protected Context mContext;
    private BasePresenter presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    @SuppressWarnings("unchecked")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        if (useDefaultConfig()) {
            StatusBarHelper.setStatusBarColor(this, Color.WHITE);
            StatusBarHelper.setLightMode(this);
        }
        presenter = initPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
        initView();
    }

    @Override
    protected void onDestroy() {
        disposables.clear();
        if (presenter != null) {
            presenter.detachView();
        }
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    protected abstract BasePresenter initPresenter();

    protected abstract int getLayoutId();

    protected abstract void initView();

    /**
     * The white, light status bar that most pages use.
     */
    protected boolean useDefaultConfig() {
        return true;
    }

    public BasePresenter getPresenter() {
        return presenter;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
