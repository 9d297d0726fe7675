/*
 * Replacement of MVVMHabit's BaseViewModel (library not available): the members MyBaseActivity
 * calls. A view model follows its activity's lifecycle and carries the UI events (show/dismiss the
 * progress dialog, start an activity or the container activity, finish, back) the activity observes.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.MutableLiveData;

import com.trello.rxlifecycle2.LifecycleProvider;

import java.util.Map;

public class BaseViewModel extends AndroidViewModel implements LifecycleObserver {
    private UIChangeLiveData uc;
    private LifecycleProvider lifecycle;

    public BaseViewModel(Application application) {
        super(application);
    }

    public void injectLifecycleProvider(LifecycleProvider lifecycle) {
        this.lifecycle = lifecycle;
    }

    public UIChangeLiveData getUC() {
        if (uc == null) {
            uc = new UIChangeLiveData();
        }
        return uc;
    }

    /** Subclasses register their bus messages here. */
    public void registerRxBus() {
    }

    /** Subclasses drop their bus messages here. */
    public void removeRxBus() {
    }

    public static class UIChangeLiveData {
        private final MutableLiveData<String> showDialogEvent = new MutableLiveData<>();
        private final MutableLiveData<Void> dismissDialogEvent = new MutableLiveData<>();
        private final MutableLiveData<Map<String, Object>> startActivityEvent = new MutableLiveData<>();
        private final MutableLiveData<Map<String, Object>> startContainerActivityEvent = new MutableLiveData<>();
        private final MutableLiveData<Void> finishEvent = new MutableLiveData<>();
        private final MutableLiveData<Void> onBackPressedEvent = new MutableLiveData<>();

        public MutableLiveData<String> getShowDialogEvent() { return showDialogEvent; }
        public MutableLiveData<Void> getDismissDialogEvent() { return dismissDialogEvent; }
        public MutableLiveData<Map<String, Object>> getStartActivityEvent() { return startActivityEvent; }
        public MutableLiveData<Map<String, Object>> getStartContainerActivityEvent() { return startContainerActivityEvent; }
        public MutableLiveData<Void> getFinishEvent() { return finishEvent; }
        public MutableLiveData<Void> getOnBackPressedEvent() { return onBackPressedEvent; }
    }

    public static final class ParameterField {
        public static final String CLASS = "CLASS";
        public static final String CANONICAL_NAME = "CANONICAL_NAME";
        public static final String BUNDLE = "BUNDLE";
    }
}
