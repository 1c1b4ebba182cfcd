/*
 * Data class carrying one integer type, equal when the types match.
 */
package com.telnenor.telnenor.model.event

data class PublishSyn(val type: Int)
