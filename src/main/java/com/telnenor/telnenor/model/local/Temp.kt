/*
 * Empty class with no members, holding no data or logic.
 */
package com.telnenor.telnenor.model.local

class Temp
