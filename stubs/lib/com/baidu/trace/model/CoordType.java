// Stand-in for the Baidu Trace SDK (com.baidu.trace.model): coordinate systems (raw GPS and Baidu's BD-09).
package com.baidu.trace.model;

public enum CoordType {
    wgs84,
    bd09ll
}
