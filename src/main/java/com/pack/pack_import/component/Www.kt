/*
 * Declares the class Www, which has no members and no constructor parameters.
 */
package com.pack.pack_import.component

class Www
