// Stand-in for the Baidu Trace SDK (com.baidu.trace.model): a server push; the stand-in has no server, so none is ever delivered.
package com.baidu.trace.model;

public class PushMessage {
}
