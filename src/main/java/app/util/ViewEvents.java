/*
 * Connects View clicks, long clicks and TextView edits to callbacks through RxBinding observables.
 * Click helpers use throttleFirst, so repeated taps within a window reach the callback once. Text
 * helpers debounce edits, so only the text left after a quiet period is delivered, on the main
 * thread. Overloads that take a ClickAction wrap it in an observer whose onNext calls
 * clickAction.onClick with the bound view.
 */
package app.util;

import android.view.View;
import android.widget.TextView;

import app.view.ClickAction;
import io.reactivex.Observer;

import java.util.concurrent.TimeUnit;

public class ViewEvents {
    //防抖动

    /**
     * 重复点击过滤
     */
    public static void viewClick(View view, ClickAction clickAction){
        // throttleFirst passes the first click and drops the others for 1000 ms. For example,
        // clicks at 0, 300 and 1200 ms deliver only the ones at 0 and 1200.
        com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)//防抖
                .subscribe(new BaseObserver<Object>() {
            @Override
            public void onNext(Object o) {
                clickAction.onClick(view);
            }
        });
    }

    /**
     * 重复点击过滤
     * @param time 时间间隔 毫秒
     */
    public static void viewClick(View view, Observer observer, long time){
        com.jakewharton.rxbinding2.view.RxView.clicks(view)
                .throttleFirst(time, TimeUnit.MILLISECONDS)//防抖
                .subscribe(observer);
    }

    /**
     * 长按事件
     */
    public static void viewLongClick(View view, ClickAction clickAction){
        // Long clicks are not throttled, so every one reaches the action.
        com.jakewharton.rxbinding2.view.RxView.longClicks(view)
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        clickAction.onClick(view);
                    }
                });
    }

    /**
     * 长按事件
     */
    public static void viewLongClick(View view, Observer observer){
        com.jakewharton.rxbinding2.view.RxView.longClicks(view)
                .subscribe(observer);
    }



    /**
     * 用debounce，当 time 毫秒内文本内容没有变化之后才发出文本
     * @param view
     * @param time 时间间隔 毫秒
     */

    public static void viewTextChanged(TextView view, long time, Observer<CharSequence> observer){
        // debounce waits until time ms pass with no change. For example, with time 500 and
        // keystrokes at 0 and 200 ms, one value, the text after the second keystroke, is emitted
        // at 700 ms.
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(view)
                .debounce(time, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .skip(1)//第一个被忽略
                .subscribe(observer);
    }

    /**
     * 用debounce，当 1000 毫秒内文本内容没有变化之后才发出文本
     * @param view
     */

    public static void viewTextChanged(TextView view, Observer<CharSequence> observer){
        com.jakewharton.rxbinding2.widget.RxTextView.textChanges(view)
                .debounce(1, TimeUnit.SECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .skip(1)//第一个被忽略
                .subscribe(observer);
    }


}
