// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.analysis): the speeding threshold (km/h; 0 = no speeding events).
package com.baidu.trace.api.analysis;

public class ThresholdOption {
    private double speedingThreshold;

    public double getSpeedingThreshold() {
        return speedingThreshold;
    }

    public void setSpeedingThreshold(double speedingThreshold) {
        this.speedingThreshold = speedingThreshold;
    }
}
