/*
 * Callback for a back press; event returns true when it handled the press itself.
 */
package app.view;

public interface BackPressHandler {
    boolean event();
}
