/*
 * Empty class declaring no properties, constructors' parameters or methods.
 */
package com.telnenor.telnenor.model.api

class Temp
