/*
 * Checks the generated binding for the welcome layout. Inflation tags the root view with the
 * binding and queues a first binding pass, which runs once the main looper is idled. Only variable
 * id 1 accepts a WelcomeViewModel.
 */
package app.welcome.databinding;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.LayoutInflater;

import com.jalrolio.smartcommunitycloud.viewmodel.WelcomeViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WelcomeBindingTest {

    @Test
    public void inflatesWelcomeLayoutAndBindsViewModel() {
        Application app = RuntimeEnvironment.getApplication();
        WelcomeBinding binding = WelcomeBinding.inflate(LayoutInflater.from(app));
        WelcomeBindingImpl impl = (WelcomeBindingImpl) binding;
        // Data binding finds a view's binding through this root tag.
        assertSame(binding, impl.mboundView0.getTag());
        assertTrue(binding.hasPendingBindings());
        // Pending bindings run from main-looper work, so idling the looper clears them.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(binding.hasPendingBindings());

        WelcomeViewModel vm = new WelcomeViewModel(app);
        assertTrue(binding.setVariable(1, vm));
        assertSame(vm, binding.getViewModel());
        // Id 2 is rejected and leaves the bound model unchanged.
        assertFalse(binding.setVariable(2, new WelcomeViewModel(app)));
        assertSame(vm, binding.getViewModel());
    }
}
