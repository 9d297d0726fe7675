package app.util;

import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class TimerHelper {
    /**
     * Holds the subscription from the most recent timer or interval call. Starting another call
     * overwrites it; only a new interval disposes the previous interval.
     */
    public Disposable disposable;

    private Disposable intervalDisposable;

    public TimerHelper() {

    }

    public void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    public void timer(long delay, TickListener listener) {
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (listener != null) {
                    listener.action(aLong);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                cancel();
            }

            @Override
            public void onComplete() {
            }
        };
        // Fires once after delay milliseconds with tick 0 on the main thread, then completes; the
        // field may hold a later interval by then, so completing does not cancel.
        Observable.timer(delay, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer)
        ;
    }

    public void interval(long period, TickListener listener) {
        Observer<Long> observer = new Observer<Long>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                if (intervalDisposable != null && !intervalDisposable.isDisposed()) {
                    intervalDisposable.dispose();
                }
                intervalDisposable = d;
                disposable = d;
            }

            @Override
            public void onNext(@NonNull Long aLong) {
                if (listener != null) {
                    listener.action(aLong);
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
            }

            @Override
            public void onComplete() {
            }
        };
        // Ticks 0, 1, 2, ... every period milliseconds, with the first tick after one period. It
        // never completes, so it runs until cancel is called.
        Observable.interval(period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public interface TickListener {
        void action(long tick);
    }
}
