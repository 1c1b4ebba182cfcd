/*
 * Memberless class, so any instance is distinguished only by type.
 */
package com.telnenor.telnenor.model.event

class EventSynComment
