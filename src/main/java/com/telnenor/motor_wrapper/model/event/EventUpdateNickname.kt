package com.telnenor.motor_wrapper.model.event

/**
 * The nickname typed in CommonInputActivity, for the profile screen to save and show.
 */
class EventUpdateNickname(
    val name: String
)
