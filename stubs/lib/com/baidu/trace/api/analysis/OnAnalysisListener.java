// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.analysis): receives analysis answers.
package com.baidu.trace.api.analysis;

public abstract class OnAnalysisListener {
    public void onStayPointCallback(StayPointResponse response) {
    }

    public void onDrivingBehaviorCallback(DrivingBehaviorResponse response) {
    }
}
