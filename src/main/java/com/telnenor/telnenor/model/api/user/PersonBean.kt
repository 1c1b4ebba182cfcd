/*
 * Empty class declaring no fields or methods of its own.
 */
package com.telnenor.telnenor.model.api.user

class PersonBean
