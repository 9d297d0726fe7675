/*
 * Replacement of the layout-to-binding mapper that the databinding compiler generates from the
 * app's binding layouts: the one binding layout is the welcome layout (2131492983), bound by
 * app.welcome.databinding.WelcomeBindingImpl.
 */
package android.databinding;

import android.view.View;

import app.welcome.databinding.WelcomeBindingImpl;

class DataBinderMapperImpl {
    static ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        switch (layoutId) {
            case 2131492983:
                return new WelcomeBindingImpl(component, view);
        }
        return null;
    }
}
