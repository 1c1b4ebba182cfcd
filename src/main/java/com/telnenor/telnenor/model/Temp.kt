/*
 * Empty class with no members, carrying no data or behavior.
 */
package com.telnenor.telnenor.model

class Temp
