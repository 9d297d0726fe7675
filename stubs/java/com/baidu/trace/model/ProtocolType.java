// Stand-in for the Baidu trace SDK's ProtocolType (com.baidu.trace.model): how the trace client
// talks to its service.
package com.baidu.trace.model;

public enum ProtocolType {
    HTTP
}
