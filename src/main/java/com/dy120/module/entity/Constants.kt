/*
 * Compile-time string constants shared across the module; BaseRequest copies APP_CODE and
 * CHANNEL_CODE into each new request as its default field values.
 */
package com.dy120.module.entity

object Constants {
    const val APP_CODE = "HXGYAPP"
    const val CHANNEL_CODE = "DOCTOR_ANDROID"
    const val PUBLIC_KEY = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQCf52jLYhP/YNSZJs16smg2vskJRKJ6ArBNZFeZfdoaQrsKp+O+l6nxtnSdR+ls5P53iTxzKCJ4yIRp+pQqbH590r39soJ9dy2KgsJQyv0cD5TtLDosOgAX8/yxUMUcpquVxdmIC07KqH2uO41wbee1IFm5Q/2qVyJseJedzeL6FwIDAQAB"

    /**
     *  默认机构服务码
     */
    const val DEFAULT_ORGAN_CODE = "DYSRMYY"

    const val CLIENT_ID = "YOUR_CLIENT_ID"

}
