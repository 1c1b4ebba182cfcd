/*
 * Data holder carrying only a group id string, and equality compares that id.
 */
package com.telnenor.telnenor.model

data class GroupInfoBean(
    val group_id: String
)
