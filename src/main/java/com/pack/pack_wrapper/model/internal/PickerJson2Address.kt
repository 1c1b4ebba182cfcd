package com.pack.pack_wrapper.model.internal

/**
 * One province of assets/json/province.json: its cities, each with its districts.
 */
data class PickerJson2Address(val name: String, val city: List<City>) {
    data class City(val name: String, val area: List<String>)
}
