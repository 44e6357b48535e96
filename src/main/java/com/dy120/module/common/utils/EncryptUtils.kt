package com.dy120.module.common.utils

import com.dy120.lib.base.utils.RSAUtils

/**
 * Encrypts a string with RSAUtils and a fixed key string. Any exception is swallowed, so the
 * result is then the initial empty string.
 */
object EncryptUtils {
    fun encrypt(source: String): String {
        var res = ""
        try {
            res = RSAUtils.encrypt(
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf52jLYhP/YNSZJs16smg2vskJRKJ6ArBNZFeZfdoaQrsKp+O+l6nxtnSdR+ls5P53iTxzKCJ4yIRp+pQqbH590r39soJ9dy2KgsJQyv0cD5TtLDosOgAX8/yxUMUcpquVxdmIC07KqH2uO41wbee1IFm5Q/2qVyJseJedzeL6FwIDAQAB",
                source
            )
        } catch (_: Exception) {
        }
        return res
    }
}
