/*
 * Holds process-wide session and location state in memory: the logged-in user, a temporary API
 * token, a list of global addresses and the current location. The user and the temporary token
 * change together through updateLocalUserInfo, and token prefers the user's own token over the
 * temporary one. The location helpers all read one lazily created CurrentLocation.
 */
package com.telnenor.motor_wrapper.config

import com.telnenor.motor_wrapper.model.ApiToken
import com.telnenor.motor_wrapper.model.ApiUserDetail
import com.telnenor.motor_wrapper.model.internal.CurrentLocation
import com.telnenor.motor_wrapper.model.internal.GlobalAddressEntity
import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.telnenor.motor_wrapper.model.other.ApiGlobalAddress
import com.pack.pack_wrapper.config.PackConfig

/**
 * 记录一些全局数据：例如 Token 等
 */
object GlobalConfig {


  /**
   * Null means logged out, and isLogin depends only on this field.
   */
  private var sLocalUserInfo: LocalUserInfo? = null
  /**
   * Token that can exist without a user; it is overwritten whenever the user info changes.
   */
  private var sTempApiToken: ApiToken? = null
  private val sGlobalAddressEntityList: ArrayList<GlobalAddressEntity> by lazy { ArrayList() }
  /**
   * Without JvmName, this property's getter would clash with getCurrentLocation() below.
   */
  @get:JvmName("currentLocationValue")
  val currentLocation: CurrentLocation by lazy { CurrentLocation() }

  fun getCurrentLocation() = currentLocation

  fun isRelease(): Boolean {
    return !isDebug
  }

  val isDebug: Boolean get() = PackConfig.debug()


  // ━━━━━━━━━━━━━━━━━━━  LOGIC  ━━━━━━━━━━━━━━━━━━━


  fun isLogin() = getLocalUserInfo() != null

  /**
   * With no user, only the temporary token is used. With a user, the user's own token wins and the
   * temporary one is used only if that is null.
   */
  val token: String? get() {
    return if (getLocalUserInfo() == null) {
      temApiToken?.user_token
    } else {
      getLocalUserInfo()?.apiToken?.user_token ?: temApiToken?.user_token
    }
  }

  fun getApiUserDetail(): ApiUserDetail? {
    return getLocalUserInfo()?.apiUserDetail
  }

  val apiUserDetail: ApiUserDetail? @JvmName("apiUserDetailValue") get() = getApiUserDetail()

  fun getImUserSig(): String? {
    return getLocalUserInfo()?.apiImToken?.userSig
  }


  fun getLocalUserInfo(): LocalUserInfo? {
    return sLocalUserInfo
  }

  /**
   * Also overwrites the temporary token with the user's token, so passing null clears both.
   */
  fun updateLocalUserInfo(localUserInfo: LocalUserInfo?) {
    sLocalUserInfo = localUserInfo
    updateTempApiToken(localUserInfo?.apiToken)
  }

  fun updateTempApiToken(tempPair: ApiToken?) {
    sTempApiToken = tempPair
  }

  val temApiToken: ApiToken? get() = sTempApiToken

  /**
   * Replaces the contents in place, so the list object already returned by
   * getGlobalAddressEntityList sees the new entries.
   */
  fun updateGlobalList(list: List<GlobalAddressEntity>) {
    sGlobalAddressEntityList.clear()
    sGlobalAddressEntityList.addAll(list)
  }

  fun getGlobalAddressEntityList(): ArrayList<GlobalAddressEntity> {
    return sGlobalAddressEntityList
  }

  fun getCurrApiApiGlobalAddress(): ApiGlobalAddress? {
    return currentLocation.addressDetail?.apiGlobalAddress
  }

  val currApiApiGlobalAddress: ApiGlobalAddress? @JvmName("currApiApiGlobalAddressValue") get() = getCurrApiApiGlobalAddress()

  /**
   * Falls back to the label 全国 when no current address is known.
   */
  fun getCurrApiShortName(): String {
    return getCurrApiApiGlobalAddress()?.name ?: "全国"
  }

  /**
   * True only when a city name is present and both coordinates are non-zero. For example, latitude
   * 0.0 counts as no location even when a city name is set.
   */
  fun hasLocationPermissions(): Boolean {
    val address = currentLocation
    val isNoCityName = address.addressDetail?.city.isNullOrEmpty()
    val isNoCity = address.longitude == 0.toDouble() || address.latitude == 0.toDouble()
    return !isNoCityName && !isNoCity
  }
}
