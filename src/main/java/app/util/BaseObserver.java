/*
 * Gives RxJava observers default handling, so subclasses only need onNext: subscription and
 * completion are logged, and errors are logged and also saved locally through the application
 * context.
 */
package app.util;

import com.jalrolio.smartcommunitycloud.MyApplication;

import io.reactivex.Observer;

public abstract class BaseObserver<T> implements Observer<T> {
    @Override
    public void onSubscribe(io.reactivex.disposables.Disposable d) {
        LogUtils.i("BaseObserver", "onSubscribe:" + d.isDisposed());
    }

    @Override
    public void onError(Throwable e) {
        LogUtils.e("BaseObserver", e.toString());
        LogUtils.saveLogToLocal(MyApplication.getContext(), e.toString());
    }

    @Override
    public void onComplete() {
        LogUtils.i("BaseObserver", "onComplete");
    }

}
