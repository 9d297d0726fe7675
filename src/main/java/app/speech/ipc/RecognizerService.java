package app.speech.ipc;

import android.content.Intent;
import android.os.IInterface;
import android.os.RemoteException;

import app.speech.sdk.BuildGrammarCallback;
import app.speech.sdk.LexiconCallback;
import app.speech.sdk.ListeningCallback;

/**
 * 语音识别 服务接口
 * 
 */
public interface RecognizerService extends IInterface {

	/**
	 * 开始录音，进行识别
	 * 
	 * @param params
	 *            参数键值对，控制本次识别
	 * @param listener
	 *            回调接口
	 */
	void startListening(Intent params, ListeningCallback listener) throws RemoteException;

	/**
	 * 提交语法规则。
	 * 
	 * @param params
	 *            参数
	 * @param listener
	 *            回调接口
	 */
	void buildGrammar(Intent params, BuildGrammarCallback listener) throws RemoteException;

	/**
	 * 更新词表。
	 * 
	 * @param params 参数
	 * @param listener 回调接口
	 */
	void updateLexicon(Intent params, LexiconCallback listener) throws RemoteException;
	/**
	 * 取消当前正在进行的识别
	 * 
	 * @param listener
	 *            回调接口
	 */
	void cancel(ListeningCallback listener) throws RemoteException;

	/**
	 * 提前终止录音
	 * 
	 * @param listener
	 *            回调接口
	 */
	void stopListening(ListeningCallback listener) throws RemoteException;

	/**
	 * 查询状态
	 */
	boolean isListening() throws RemoteException;

	/**
	 * 写入音频数据
	 * 
	 * @param params
	 *            参数
	 * @param buffer
	 *            音频流数据
	 * @param offset
	 *            数据起始位置
	 * @param length
	 *            数据长度
	 */
	void writeAudio(Intent params, byte[] buffer, int offset, int length) throws RemoteException;
}
