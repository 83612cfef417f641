package com.common.sdk.constant

/**
 * Log switches read by LogUtil.writeLog; all start off until a caller turns them on.
 */
object Constants {
    @JvmField var isLog = false
    @JvmField var isWriteLog = false
    @JvmField var isTime = false
    @JvmField var isHex = false
}
