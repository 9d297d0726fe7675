/*
 * Binder interface for remote audio understanding. Calls start and stop with a callback, feed
 * audio with writeAudio as a buffer slice, and query state with isUnderstanding; every call may
 * throw RemoteException.
 */
package app.speech.ipc;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import app.speech.sdk.AudioUnderstandCallback;

/**
 * 音频理解的AIDL接口
 * 
 * 
 */
public interface AudioUnderstanderService extends IInterface {

	void startUnderstanding(Intent params, AudioUnderstandCallback listener) throws RemoteException;

	void stopUnderstanding(AudioUnderstandCallback listener) throws RemoteException;

	boolean isUnderstanding() throws RemoteException;

	void cancel(AudioUnderstandCallback listener) throws RemoteException;

	void writeAudio(Intent params, byte[] buffer, int offset, int length) throws RemoteException;
}
