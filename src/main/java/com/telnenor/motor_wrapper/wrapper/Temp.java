/*
 * Declares an empty package-private class that holds no members.
 */
package com.telnenor.motor_wrapper.wrapper;

class Temp {
}
