/*
 * Memberless class, so instances convey only their own type.
 */
package com.telnenor.telnenor.model.local

class ClubSynEvent
