/*
 * Backend replacement: F8 visitors routes.
 */
package stubserver;

import static stubserver.StubServer.*;

class VisitorRoutes implements StubServer.Routes {
    @Override
    public void register(StubServer s) {
        Store st = s.store;
    }
}
