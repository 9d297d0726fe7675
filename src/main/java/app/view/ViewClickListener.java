/*
 * Item callback that receives the view, its position and an item of type T; LongClick does nothing
 * unless a subclass overrides it.
 */
package app.view;

import android.view.View;

/***
 *  用户点击事件监听
 */
public abstract class ViewClickListener<T> {
    public abstract void Click(View view ,int position, T strategy);

    public  void LongClick(View view,int position, T strategy){
    };
}
