/*
 * Generic MVVM base activity. It inflates a data-binding layout and gets a view model, either from
 * initViewModel or from the second type argument of the subclass's superclass. It then binds the
 * view model to the layout variable and connects it to the activity lifecycle. onCreate runs its
 * hooks in a fixed order, and observeViewModelEvents turns the view model's UI events into
 * dialogs, navigation, finish and back actions. onDestroy undoes these registrations and removes
 * the activity from ActivityStack, where onCreate added it.
 */
package com.jalrolio.smartcommunitycloud.base;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.Window;

import app.activity.ActivityStack;
import app.util.ToastUtil;
import app.util.LogUtils;

import com.afollestad.materialdialogs.MaterialDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import frame.mvvm.core.base.ViewLifecycle;
import frame.mvvm.core.bus.EventBus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ContainerActivity;

public abstract class MyBaseActivity<V extends ViewDataBinding, VM extends BaseViewModel> extends RxAppCompatActivity implements ViewLifecycle {
    public V binding;
    public VM viewModel;
    /**
     * BR id of the layout variable that holds the view model, kept so refreshLayout can set it
     * again.
     */
    public int variableId;
    /**
     * Every subclass logs under this name unless it assigns its own.
     */
    public String tag = MyBaseActivity.class.getSimpleName();
    /**
     * A single progress dialog shared by showDialog and dismissDialog.
     */
    public MaterialDialog progressDialog;

    static {
        // Runs once when the class loads, before any subclass inflates a layout, and lets
        // AppCompat load vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 初始化根布局
     *
     * @return 布局layout的id
     */
    public abstract int initContentView(Bundle savedInstanceState);

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    public abstract int initVariableId();

    /**
     * 初始化ViewModel
     * return null 则使用框架默认的ViewModel
     */
    public VM initViewModel() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);//请求窗口功能。告诉系统我们要用样式
        super.onCreate(savedInstanceState);
        LogUtils.i(tag,tag+"启动");
        // Pairs with removeActivity in onDestroy.
        ActivityStack.getInstance().addActivity(this);
        //页面参数初始化方法
        initParam();
        //初始化ViewDataBinding
        initViewDataBinding(savedInstanceState);
        // This step reads viewModel, so it must come after initViewDataBinding; the same applies
        // to registerRxBus at the end.
        observeViewModelEvents();
        //页面数据初始化方法
        initData();
        //页面事件监听的方法，一般用于ViewModel层转到View层的事件注册
        initViewObservable();
        //注册RxBus
        viewModel.registerRxBus();

    }

    /**
     * 注入绑定
     */
    private void initViewDataBinding(Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, initContentView(savedInstanceState));
        variableId = initVariableId();
        // A subclass may return its own instance here; null falls back to the reflective lookup
        // below.
        viewModel = initViewModel();
        if (viewModel == null) {
            Class modelClass;
            Type type = getClass().getGenericSuperclass();
            if (type instanceof ParameterizedType) {
                // Index 1 is the VM argument. For a class declared as extends
                // MyBaseActivity<ActivityFooBinding, FooViewModel> this gives FooViewModel, while
                // a superclass written without type arguments leads to BaseViewModel instead.
                modelClass = (Class) ((ParameterizedType) type).getActualTypeArguments()[1];
            } else {
                //如果没有指定泛型参数，则默认使用BaseViewModel
                modelClass = BaseViewModel.class;
            }
            // ViewModelProviders keys the instance by activity and class, so the same view model
            // comes back after a configuration change.
            viewModel = (VM) createViewModel(this, modelClass);
        }
        // Once the view model is set on variableId, layout expressions can read it. The lifecycle
        // observer and the RxLifecycle provider tie it to this activity's lifecycle.
        binding.setVariable(variableId, viewModel);
        //让ViewModel拥有View的生命周期感应
        getLifecycle().addObserver(viewModel);
        //注入RxLifecycle生命周期
        viewModel.injectLifecycleProvider(this);
    }

    public void observeViewModelEvents() {
        //加载对话框显示
        viewModel.getUC().getShowDialogEvent().observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String title) {
                showDialog(title);
            }
        });
        //加载对话框消失
        viewModel.getUC().getDismissDialogEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                dismissDialog();
            }
        });

        //跳入新页面
        viewModel.getUC().getStartActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                // params has to carry the class under CLASS; a null bundle starts the activity
                // without extras.
                Class<?> clz = (Class<?>) params.get(BaseViewModel.ParameterField.CLASS);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startActivity(clz, bundle);

            }
        });
        //跳入ContainerActivity
        viewModel.getUC().getStartContainerActivityEvent().observe(this, new Observer<Map<String, Object>>() {
            @Override
            public void onChanged(@Nullable Map<String, Object> params) {
                String canonicalName = (String) params.get(BaseViewModel.ParameterField.CANONICAL_NAME);
                Bundle bundle = (Bundle) params.get(BaseViewModel.ParameterField.BUNDLE);
                startContainerActivity(canonicalName, bundle);
            }
        });

        //关闭页面
        viewModel.getUC().getFinishEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                finish();
            }
        });
        //返回上一层
        viewModel.getUC().getOnBackPressedEvent().observe(this, new Observer<Void>() {
            @Override
            public void onChanged(@Nullable Void v) {
                onBackPressed();
            }
        });
    }

    /**
     * 创建ViewModel
     */
    public <T extends ViewModel> T createViewModel(FragmentActivity activity, Class<T> cls) {
        return ViewModelProviders.of(activity).get(cls);
    }

    public void showDialog(String title) {
        // The title is used only when the dialog is first built. A later call with another title
        // shows the old dialog again, and a call while it is already showing does nothing.
        if (progressDialog != null && !progressDialog.isShowing()) {
            progressDialog.show();
        } else if (progressDialog == null) {
            progressDialog = new MaterialDialog.Builder(this)
                    .content(title)
                    .progress(true, 0)
                    .cancelable(false)
                    .show();
        }
    }

    public void dismissDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    /**
     * 跳转界面
     *
     * @param clz 所跳转的目的Activity类
     */
    public void startActivity(Class<?> clz) {
        startActivity(new Intent(this, clz));
    }

    /**
     * 跳转界面
     *
     * @param clz    所跳转的目的Activity类
     * @param bundle 跳转所携带的信息
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转容器页面
     *
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /**
     * 跳转容器页面
     *
     * @param canonicalName 规范名 : Fragment.class.getCanonicalName()
     * @param bundle        跳转所携带的信息
     */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        Intent intent = new Intent(this, ContainerActivity.class);
        // ContainerActivity gets the fragment's canonical name under "fragment" and, only when one
        // is given, the arguments under "bundle".
        intent.putExtra("fragment", canonicalName);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //解除注册rxbus
        EventBus.getDefault().unregister(viewModel);
        //解除ViewModle生命周期感应
        getLifecycle().removeObserver(viewModel);
        // removeRxBus and binding.unbind release the view model's bus link and the layout. The
        // activity then leaves ActivityStack, and the progress dialog is dismissed if it is still
        // showing.
        if (viewModel != null) {
            viewModel.removeRxBus();
        }
        if (binding != null) {
            binding.unbind();
        }
        ActivityStack.getInstance().removeActivity(this);
        LogUtils.w(tag,tag+"销毁");
        dismissDialog();
    }


    /**
     * 刷新布局
     */
    public void refreshLayout() {
        if (viewModel != null) {
            // Setting the same view model on the variable again makes the binding refresh from it.
            binding.setVariable(variableId, viewModel);
        }
    }

    /**
     * initParam, initData and initViewObservable are empty hooks that onCreate calls in that
     * order; subclasses override only the ones they need.
     */
    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
    }

    @Override
    public void initViewObservable() {

    }

    public void showToast(String msg) {
        ToastUtil.toast(this, msg);
    }
}
