/*
 * Wraps RxJava 2 observables so the work runs on the io scheduler and the results reach a
 * BaseObserver, usually on the main thread. Most variants bind the subscription to an activity's
 * or fragment's ON_DESTROY through AutoDispose, so it is disposed when that event fires.
 * ObservableForSub2, ObservableForSub3 and the delay methods do not, so their subscriptions end
 * only when the source terminates or the observer disposes them. ObservableForSub and every later
 * method that takes an Observable return silently, before subscribing, when any argument is null.
 */
package app.util;

import android.arch.lifecycle.Lifecycle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxUtils {
    /**
     * 在io线程中提供数据源,在主线程中接收
     */
    public static <T> void ObservableTwo(FragmentActivity activity, Observable<T> n1, Observable<T> n2, BaseObserver<T> baseObserver) {
        // concat subscribes to n2 only after n1 completes, so all of n1's items arrive before
        // n2's, and n2 never runs if n1 does not complete. subscribeOn applies to the source
        // wherever it sits in the chain.
        Observable.concat(n1, n2)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(baseObserver);
    }

    /**
     * 在io线程中提供数据源,在主线程中接收
     */
    public static <T> void ObservableForUsual(FragmentActivity activity, T s, BaseObserver<T> baseObserver) {
        // Emits s once and never calls onComplete, so the observer waits until ON_DESTROY disposes
        // it. A null s makes RxJava 2 report a NullPointerException through onError.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                emitter.onNext(s);
            }
        })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(baseObserver);
    }

    /**
     * 在fragment生命周期结束时自动结束订阅
     */
    public static <T> void ObservableForSub(final Fragment fragment, Observable<T> n1, BaseObserver<T> baseObserver) {
        // When any argument is null, nothing is subscribed and the observer gets no callback.
        if (n1 == null || baseObserver == null || fragment == null) {
            return;
        }
        n1.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(fragment, Lifecycle.Event.ON_DESTROY)))
                .subscribe(baseObserver);
    }
    /**
     * 在activity生命周期结束时自动结束订阅
     */
    public static <T> void ObservableForSub(final FragmentActivity activity, Observable<T> n1, BaseObserver<T> baseObserver) {
        if (n1 == null || baseObserver == null || activity == null) {
            return;
        }
        // Same chain as the fragment overload, bound to the activity's ON_DESTROY instead.
        n1.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(activity, Lifecycle.Event.ON_DESTROY)))
                .subscribe(baseObserver);
    }



    /**
     * 不绑定生命周期,订阅需由调用方手动结束,在主线程中接收
     */
    public static <T> void ObservableForSub2(FragmentActivity activity, Observable<T> n1, BaseObserver<T> baseObserver) {
        if (n1 == null || baseObserver == null || activity == null) {
            return;
        }
        // Without AutoDispose, the subscription can outlive the activity; it ends only when n1
        // terminates or the observer disposes it.
        n1.observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * 不绑定生命周期,订阅需由调用方手动结束,在io线程中接收
     */
    public static <T> void ObservableForSub3(FragmentActivity activity, Observable<T> n1, BaseObserver<T> baseObserver) {
        if (n1 == null || baseObserver == null || activity == null) {
            return;
        }
        // observeOn(Schedulers.io()) delivers every callback on an io thread, so the observer must
        // switch threads before touching views.
        n1.observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .subscribe(baseObserver);
    }

    /**
     * 在io线程中延时(毫秒)发送数据
     */
    public static <T> void ObservableDelayForSub(FragmentActivity activity, int delayMillis, T s, BaseObserver<T> baseObserver) {
        // The delay is in milliseconds. No completion is emitted, and
        // nothing is tied to the activity's lifecycle.
        Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // The delayed item reaches the observer on the computation scheduler that delay
                // uses by default, not on the main thread.
                emitter.onNext(s);
            }
        }).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribe(baseObserver);
    }

    /**
     * 在io线程中延时(毫秒)发送数据,带delay的对象
     */
    public static <T> void ObservableDelayForSub(FragmentActivity activity, int delayMillis, Observable<T> n1, BaseObserver<T> baseObserver) {
        // delay shifts each onNext and onComplete by delayMillis, while an error from n1 is passed
        // on at once. Callbacks then arrive on the computation scheduler that delay uses by
        // default.
        if (n1 == null || baseObserver == null || activity == null) {
            return;
        }
        n1.observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .delay(delayMillis, TimeUnit.MILLISECONDS)
                .subscribe(baseObserver);
    }
}
