// Stand-in for the Baidu Trace SDK (com.baidu.trace.model): supplies custom track attributes (kept by the client; the stand-in uploads nothing).
package com.baidu.trace.model;

import java.util.Map;

public interface OnCustomAttributeListener {
    Map<String, String> onTrackAttributeCallback();

    Map<String, String> onTrackAttributeCallback(long locTime);
}
