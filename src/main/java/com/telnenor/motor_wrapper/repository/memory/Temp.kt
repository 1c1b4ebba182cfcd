/*
 * Empty class with no members or behavior, declared in this package.
 */
package com.telnenor.motor_wrapper.repository.memory

class Temp
