/*
 * Backend replacement: F9 cars and payment routes.
 */
package stubserver;

import static stubserver.StubServer.*;

class CarPayRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
    }
}
