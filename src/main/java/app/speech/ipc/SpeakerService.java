/*
 * Binder interface for remote speech synthesis. Starting, stopping, pausing and resuming each take
 * a callback and return an int, isSpeaking reports state, and every call may throw
 * RemoteException.
 */
package app.speech.ipc;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import app.speech.sdk.SpeakCallback;

/**
 * 语音合成的AIDL接口
 * 
 */
public interface SpeakerService extends IInterface {

	/**
	 * 开始朗读。
	 * 
	 * @param intent
	 *            参数
	 * @param listener
	 *            回调接口
	 */
	int startSpeaking(Intent intent, SpeakCallback listener) throws RemoteException;

	/**
	 * 查询状态
	 */
	boolean isSpeaking() throws RemoteException;

	/**
	 * 停止合成
	 * 
	 * @param listener
	 *            回调接口
	 */
	int stopSpeaking(SpeakCallback listener) throws RemoteException;

	/**
	 * 暂停合成
	 */
	int pauseSpeaking(SpeakCallback listener) throws RemoteException;

	/**
	 * 恢复合成
	 */
	int resumeSpeaking(SpeakCallback listener) throws RemoteException;

	String getLocalSpeakerList() throws RemoteException;
	
	/**
	 * Takes the same Intent and callback as startSpeaking and returns an int.
	 */
	int synthesizeToUrl(Intent intent, SpeakCallback listener) throws RemoteException;
}
