// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.track): receives track query answers.
package com.baidu.trace.api.track;

public abstract class OnTrackListener {
    public void onLatestPointCallback(LatestPointResponse response) {
    }

    public void onDistanceCallback(DistanceResponse response) {
    }
}
