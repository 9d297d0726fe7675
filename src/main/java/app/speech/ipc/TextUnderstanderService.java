/*
 * Binder interface for remote text understanding. understandText takes params and a callback,
 * cancel takes the same callback type, and isUnderstanding reports state.
 */
package app.speech.ipc;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import app.speech.sdk.TextUnderstandCallback;

/**
 * 文本理解的AIDL接口
 * 
 * 
 */
public interface TextUnderstanderService extends IInterface {

	void understandText(Intent params, TextUnderstandCallback listener) throws RemoteException;

	void cancel(TextUnderstandCallback listener) throws RemoteException;

	boolean isUnderstanding() throws RemoteException;
}
