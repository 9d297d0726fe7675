// Replacement of Luban's OnCompressListener (top.zibin.luban): told when an asynchronous
// compression (Luban.Builder.launch) starts, each compressed file, and a failure.
package top.zibin.luban;

import java.io.File;

public interface OnCompressListener {
    void onStart();

    void onSuccess(File file);

    void onError(Throwable e);
}
