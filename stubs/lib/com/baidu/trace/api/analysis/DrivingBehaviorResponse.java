// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.analysis): driving analysis of a ride (metres, seconds, km/h, event counts).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.BaseResponse;

/**
 * Carries only the event counts, set once in the constructor, unlike the SDK's response, which
 * also lists the points of each speeding and harsh-driving event.
 */
public class DrivingBehaviorResponse extends BaseResponse {
    private final double distance;
    private final long duration;
    private final double averageSpeed;
    private final double maxSpeed;
    private final int speedingNum;
    private final int harshAccelerationNum;
    private final int harshBreakingNum;
    private final int harshSteeringNum;

    public DrivingBehaviorResponse(int status, String message, double distance, long duration,
                                   double averageSpeed, double maxSpeed, int speedingNum,
                                   int harshAccelerationNum, int harshBreakingNum, int harshSteeringNum) {
        super(status, message);
        this.distance = distance;
        this.duration = duration;
        this.averageSpeed = averageSpeed;
        this.maxSpeed = maxSpeed;
        this.speedingNum = speedingNum;
        this.harshAccelerationNum = harshAccelerationNum;
        this.harshBreakingNum = harshBreakingNum;
        this.harshSteeringNum = harshSteeringNum;
    }

    public double getDistance() {
        return distance;
    }

    public long getDuration() {
        return duration;
    }

    public double getAverageSpeed() {
        return averageSpeed;
    }

    public double getMaxSpeed() {
        return maxSpeed;
    }

    public int getSpeedingNum() {
        return speedingNum;
    }

    public int getHarshAccelerationNum() {
        return harshAccelerationNum;
    }

    public int getHarshBreakingNum() {
        return harshBreakingNum;
    }

    public int getHarshSteeringNum() {
        return harshSteeringNum;
    }
}
