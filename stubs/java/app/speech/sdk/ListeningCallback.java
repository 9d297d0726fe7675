/*
 * Stand-in for the speech SDK's ListeningCallback (outside code, not rebuilt): the listener type that
 * app.speech.ipc passes; nothing in the project calls a member of it.
 */
package app.speech.sdk;

public interface ListeningCallback {
}
