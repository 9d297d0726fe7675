/*
 * Abstract data binding for the activity_welcome layout, carrying one WelcomeViewModel variable.
 * The static inflate and bind methods all end in ViewDataBinding.inflateInternal or bind with that
 * layout id, and the overloads without a component pass DataBindingUtil's default one. The
 * concrete subclass supplies setViewModel and the bound view fields.
 */
package app.welcome.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jalrolio.smartcommunitycloud.R;
import com.jalrolio.smartcommunitycloud.viewmodel.WelcomeViewModel;

public abstract class WelcomeBinding extends ViewDataBinding {
  @Bindable public WelcomeViewModel mViewModel;

  public WelcomeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setViewModel(@Nullable WelcomeViewModel viewModel);

  @Nullable
  public WelcomeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // A null parent with attachToRoot false inflates the layout without attaching it to any view
    // group.
    return (WelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, null, false, bindingComponent);
  }

  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WelcomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return (WelcomeBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_welcome, root, attachToRoot, bindingComponent);
  }

  public static WelcomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WelcomeBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // Binds an already inflated view tree against the activity_welcome layout id and casts the
    // result to this type.
    return (WelcomeBinding)bind(bindingComponent, view, R.layout.activity_welcome);
  }
}
