/*
 * Declares a service interface with no endpoint methods, marked like the other services.
 */
package com.telnenor.motor_wrapper.repository.net.service

@JvmSuppressWildcards
interface MotorImService {

}
