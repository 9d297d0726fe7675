/*
 * Calls DeviceCommandBuilder.buildCommand against a device session and a bundle of SDK values that
 * are placed in the shared SessionHolder before each test and cleared after it. The first test
 * checks that codes 3 and 4 give frames with the code at byte 3, that the frame for code 10
 * depends on the device type, and that codes 1 and 17 give null. The second test checks for null
 * when the add-device value is unusable or the session is missing.
 */
package app.device.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DeviceCommandBuilderTest {

    @Before
    public void connect() {
        DeviceSession session = new DeviceSession();
        session.info = new DeviceSession.Info("A1B2C3D4", "3", "00112233445566778899aabbccddeeff");
        session.deviceType = 2;
        Bundle bundle = new Bundle();
        bundle.putString("com.intelligoo.sdk.ConstantsUtils.SYC_SET_TIME", "20240101120000");
        // The second test overwrites this value with "xyz" to make command 3 fail.
        bundle.putString("com.intelligoo.sdk.ConstantsUtils.MANAGER_ADD_DEV", "0a0b");
        SessionHolder.get().session = session;
        SessionHolder.get().bundle = bundle;
    }

    @After
    public void disconnect() {
        // SessionHolder is a shared singleton, so it is reset here to keep this session out of
        // other tests in the same JVM.
        SessionHolder.get().session = null;
        SessionHolder.get().bundle = null;
    }

    @Test
    public void knownCommandsGiveFramesOthersNull() {
        byte[] timeSync = DeviceCommandBuilder.buildCommand(4);
        assertNotNull(timeSync);
        assertEquals(4, timeSync[3]);
        assertEquals(3, DeviceCommandBuilder.buildCommand(3)[3]);
        int keyed = DeviceCommandBuilder.buildCommand(10).length;
        // Switching deviceType from 2 to 1 shortens the frame for command 10, so the type changes
        // what that frame carries.
        SessionHolder.get().session.deviceType = 1;
        assertTrue(DeviceCommandBuilder.buildCommand(10).length < keyed);
        assertNull(DeviceCommandBuilder.buildCommand(1));
        assertNull(DeviceCommandBuilder.buildCommand(17));
    }

    @Test
    public void command3WithBadKeyAndNoSessionGiveNull() {
        SessionHolder.get().bundle.putString("com.intelligoo.sdk.ConstantsUtils.MANAGER_ADD_DEV", "xyz");
        assertNull(DeviceCommandBuilder.buildCommand(3));
        // With no session, even command 4, which succeeds above, returns null.
        SessionHolder.get().session = null;
        assertNull(DeviceCommandBuilder.buildCommand(4));
    }
}
