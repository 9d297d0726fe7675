/*
 * Backend replacement: F6 houses / owners routes.
 */
package stubserver;

import static stubserver.StubServer.*;

class HouseRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
    }
}
