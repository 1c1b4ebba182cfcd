/*
 * Declares an empty class Temp with no members.
 */
package com.telnenor.telnenor.repository.local.file

class Temp
