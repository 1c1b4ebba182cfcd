/*
 * Empty class in this package with no members at all.
 */
package com.telnenor.telnenor.model.event

class Temp
