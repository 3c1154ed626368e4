package com.ixsafen.dznews.app.util;

import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;

import com.dravator.xinhuasdk.mvp.IView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Rx helpers for presenters.
 */
public class RxUtils {

    /**
     * Ends the stream when the view's screen is destroyed, so no result reaches a dead view. Views
     * that are activities or fragments (lifecycle owners) are bound; any other view passes the
     * stream through unchanged.
     */
    public static <T> ObservableTransformer<T, T> bindToLifecycle(final IView view) {
        return new ObservableTransformer<T, T>() {
            @Override
            public ObservableSource<T> apply(Observable<T> upstream) {
                if (!(view instanceof LifecycleOwner)) {
                    return upstream;
                }
                return upstream.takeUntil(destroyEvent((LifecycleOwner) view));
            }
        };
    }

    /**
     * Emits once on ON_DESTROY, or at once when the owner is already destroyed. The observer is
     * added and removed on the main thread, as the lifecycle registry expects.
     */
    private static Observable<Lifecycle.Event> destroyEvent(final LifecycleOwner owner) {
        return Observable.<Lifecycle.Event>create(emitter -> {
            final Lifecycle lifecycle = owner.getLifecycle();
            if (lifecycle.getCurrentState() == Lifecycle.State.DESTROYED) {
                emitter.onNext(Lifecycle.Event.ON_DESTROY);
                return;
            }
            final GenericLifecycleObserver observer = new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        emitter.onNext(event);
                    }
                }
            };
            lifecycle.addObserver(observer);
            emitter.setCancellable(() -> AndroidSchedulers.mainThread().scheduleDirect(() -> lifecycle.removeObserver(observer)));
        }).subscribeOn(AndroidSchedulers.mainThread());
    }
}
