// Replacement of banner 1.4's Transformer (com.youth.banner): the page animations the app can
// pick. The app picks Default, the plain sideways slide of a ViewPager.
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

public class Transformer {
    public static final ViewPager.PageTransformer Default = new ViewPager.PageTransformer() {
        @Override
        public void transformPage(View page, float position) {
            // The pager's own slide is the default animation: nothing is added to it.
        }
    };
}
