/*
 * Declares an empty class Temp with no members.
 */
package com.telnenor.telnenor.repository.local.sp

class Temp
