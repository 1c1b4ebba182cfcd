// Stand-in for the Baidu Trace SDK (com.baidu.trace.api.analysis): asks for the driving analysis of [startTime, endTime] (seconds).
package com.baidu.trace.api.analysis;

import com.baidu.trace.model.CoordType;
import com.baidu.trace.model.ProcessOption;

/**
 * Keeps the tag, service id, entity name and output coordinate type but gives no getter for them,
 * unlike the SDK's request, which exposes them.
 */
public class DrivingBehaviorRequest {
    private final int tag;
    private final long serviceId;
    private final String entityName;
    private final long startTime;
    private final long endTime;
    private final ThresholdOption thresholdOption;
    private final ProcessOption processOption;
    private final CoordType coordTypeOutput;

    public DrivingBehaviorRequest(int tag, long serviceId, String entityName, long startTime, long endTime,
                                  ThresholdOption thresholdOption, ProcessOption processOption,
                                  CoordType coordTypeOutput) {
        this.tag = tag;
        this.serviceId = serviceId;
        this.entityName = entityName;
        this.startTime = startTime;
        this.endTime = endTime;
        this.thresholdOption = thresholdOption;
        this.processOption = processOption;
        this.coordTypeOutput = coordTypeOutput;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public ThresholdOption getThresholdOption() {
        return thresholdOption;
    }

    public ProcessOption getProcessOption() {
        return processOption;
    }
}
