/*
 * Shared key names for intent extras passed between screens; each key's string equals its
 * constant's name.
 */
package com.telnenor.motor_wrapper.config

object IntentKey {
  // 传入的 ID
  const val KEY_ID = "KEY_ID"
  const val KEY_TYPE = "KEY_TYPE"
  const val KEY_TYPE2= "KEY_TYPE2"
  const val KEY_MODEL_SERIALIZABLE = "KEY_MODEL_SERIALIZABLE"
  const val KEY_MODEL_JSON = "KEY_MODEL_JSON"
  const val KEY_VALUES1 = "KEY_VALUES1"
  const val KEY_VALUES2 = "KEY_VALUES2"
  const val KEY_VALUES3 = "KEY_VALUES3"
  const val KEY_VALUES4 = "KEY_VALUES4"
}
