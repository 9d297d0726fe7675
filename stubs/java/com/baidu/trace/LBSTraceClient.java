// Stand-in for the Baidu trace SDK's LBSTraceClient (com.baidu.trace), a track-upload service
// client: the service is not present, so the client only takes its settings (nothing in the app
// starts a trace).
package com.baidu.trace;

import android.content.Context;

import com.baidu.trace.model.ProtocolType;

public class LBSTraceClient {
    public LBSTraceClient(Context context) {
    }

    public void setProtocolType(ProtocolType protocolType) {
    }

    public void setInterval(int gatherInterval, int packInterval) {
    }
}
