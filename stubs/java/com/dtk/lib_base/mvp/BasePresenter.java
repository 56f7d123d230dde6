// Stand-in for the maker's library: the MVP presenter that holds its view and its requests.
package com.dtk.lib_base.mvp;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the requests that end with it.
 */
public class BasePresenter<V> {
    private V view;
    private final CompositeDisposable disposables = new CompositeDisposable();

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
        disposables.clear();
    }

    public V getView() {
        return view;
    }

    public void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
