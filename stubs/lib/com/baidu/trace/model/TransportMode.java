// Stand-in for the Baidu Trace SDK (com.baidu.trace.model): how the tracked entity travels.
package com.baidu.trace.model;

public enum TransportMode {
    driving
}
