/*
 * Replacement of MVVMHabit's IBaseView (here named frame.mvvm.core.base.ViewLifecycle): the three
 * set-up steps MyBaseActivity overrides.
 */
package frame.mvvm.core.base;

public interface ViewLifecycle {
    void initParam();

    void initData();

    void initViewObservable();
}
