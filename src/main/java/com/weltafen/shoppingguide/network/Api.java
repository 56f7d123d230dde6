/*
 * Gives the presenters their network helpers. service() builds a NetService. params() packs a
 * route and its arguments into the one JSON string that every route posts. call() subscribes on
 * the io scheduler and delivers on the main thread, sending the BaseResponse's data on or turning
 * a non-zero status into an error. The Fragment overload wraps both callbacks so they run only
 * while the fragment still has a view.
 */
package com.weltafen.shoppingguide.network;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.dtk.lib_net.params.ParamsUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The calls the presenters share: the service at the app's base URL, a route's parameters, and
 * a request whose data arrives on the main thread (a status other than 0 is an error).
 */
public class Api {

    public static NetService service() {
        // Each call builds a new Retrofit service, and nothing is cached here.
        return NetService.create(NetService.BASE_URL);
    }

    /** The JSON parameters of a route, from key-value pairs. */
    public static String params(Context context, String route, String... keyValues) {
        Map<String, String> map = new HashMap<>();
        map.put("r", route);
        // Pairs are read two at a time. A trailing key with no value is dropped, and a later
        // duplicate overwrites an earlier one, including "r". For example, ("page", "1", "x") adds
        // only page=1.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            map.put(keyValues[i], keyValues[i + 1]);
        }
        return ParamsUtil.buildParams(map, context);
    }

    public static <T> Disposable call(Observable<BaseResponse<T>> request, final Consumer<T> onData, final Consumer<Throwable> onError) {
        return request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // A non-zero status becomes an IOException that carries the server message.
                    // Callers then handle server errors and transport errors in the same error
                    // consumer.
                    if (response.getStatus() == 0) {
                        onData.accept(response.getData());
                    } else {
                        onError.accept(new IOException(response.getMsg()));
                    }
                }, onError);
    }

    /** A page's request: an answer that comes once the page's view is gone (a pager dropped it) is dropped. */
    public static <T> Disposable call(Fragment page, Observable<BaseResponse<T>> request, final Consumer<T> onData, final Consumer<Throwable> onError) {
        return call(request, data -> {
            // A null page skips the check. getView() returns null once the fragment's view is
            // destroyed, so late answers never reach views that are gone.
            if (page == null || page.getView() != null) {
                onData.accept(data);
            }
        }, error -> {
            if (page == null || page.getView() != null) {
                onError.accept(error);
            }
        });
    }
}
