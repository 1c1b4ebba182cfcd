// Stand-in for the Baidu Trace SDK (com.baidu.trace.model): order of track points.
package com.baidu.trace.model;

public enum SortType {
    asc
}
