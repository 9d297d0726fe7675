/*
 * Backend replacement: F7 doors routes.
 */
package stubserver;

import static stubserver.StubServer.*;

class DoorRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
    }
}
