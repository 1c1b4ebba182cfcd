package com.telnenor.telnenor.model.event;

/**
 * Field-less event; its type alone carries the verify signal.
 */
public class VerifyEvent {
    public VerifyEvent() {
    }
}
