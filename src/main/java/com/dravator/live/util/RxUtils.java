package com.dravator.live.util;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;

public class RxUtils {

    private RxUtils() {
    }

    /**
     * Ends the stream when the view's lifecycle reaches ON_DESTROY, so no result reaches a destroyed
     * screen. A view that is no LifecycleOwner (or is destroyed already) leaves the stream as it is
     * or ends it at once.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return upstream -> {
            if (!(view instanceof LifecycleOwner)) {
                return upstream;
            }
            final Lifecycle lifecycle = ((LifecycleOwner) view).getLifecycle();
            Observable<Object> destroyed = Observable.create(emitter -> {
                if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                    emitter.onNext(Lifecycle.Event.ON_DESTROY);
                    return;
                }
                final GenericLifecycleObserver observer = (source, event) -> {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                };
                lifecycle.addObserver(observer);
                emitter.setCancellable(() -> lifecycle.removeObserver(observer));
            });
            return upstream.takeUntil(destroyed);
        };
    }
}
