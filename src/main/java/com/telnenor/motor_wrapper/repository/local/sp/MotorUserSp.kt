/*
 * Keeps the local user profile and the privacy-consent flag in a preferences store named
 * MotorUserSp. The profile is written through updateT and read back by parsing the string under
 * SP_KEY_USER as JSON into LocalUserInfo.
 */
package com.telnenor.motor_wrapper.repository.local.sp

import com.telnenor.motor_wrapper.model.internal.LocalUserInfo
import com.pack.pack_wrapper.repository.local.sp.AbsSpInterface
import com.pack.pack_wrapper.utils.GsonUtilsWrapper

class MotorUserSp : AbsSpInterface() {

    companion object {
        /**
         * One shared instance, created on first access.
         */
        val motorUserSp: MotorUserSp by lazy {
            MotorUserSp()
        }

        const val SP_KEY_USER = "SP_KEY_USER"
        const val SP_KEY_PRIVACY = "SP_KEY_PRIVACY"
    }

    override fun getSpName(): String = "MotorUserSp"

    fun updateApiUser(localUserInfo: LocalUserInfo?) {
        updateT(SP_KEY_USER, localUserInfo)
    }

    /**
     * @return 本地用户登陆资料
     */
    fun getApiUserDetail(): LocalUserInfo? {
        val localUserInfoJson = spIns().getString(SP_KEY_USER)
        // A null stored string returns null without any parsing.
        return localUserInfoJson?.let {
            GsonUtilsWrapper.fromJson(it, LocalUserInfo::class.java)
        }
    }

    fun updatePrivacy(flag: Boolean) {
        spIns().put(SP_KEY_PRIVACY, flag)
    }

    /**
     * @return 是否同意隐私策略
     */
    fun isPrivacy(): Boolean {
        return spIns().getBoolean(SP_KEY_PRIVACY)
    }

}
