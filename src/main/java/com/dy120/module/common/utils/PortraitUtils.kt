/*
 * Maps gender codes to display text and drawable resources. The String overloads accept "1"/"2" or
 * the Chinese characters, and the Int overloads take 1/2. Unknown or null input falls back to a
 * default that differs per function. Patient portraits default to the woman image, while doctor
 * portraits and gender icons default to the man image.
 */
package com.dy120.module.common.utils

import androidx.annotation.DrawableRes
import com.dy120.module.common.R

/**
 * 头像处理工具类
 */
object PortraitUtils {

    /**
     * 获取性别对应的名字grender
     */
    @JvmStatic
    fun getGenderName(gender: String?): String {
        // Any other value, including null, "0" or an empty string, yields "未知".
        return when (gender) {
            "1", "男" -> "男"
            "2", "女" -> "女"
            else -> "未知"
        }
    }

    /**
     * 获取患者头像 gender 1:男，2:女
     */
    @JvmStatic
    @DrawableRes
    fun getPatientPortrait(gender: Int?): Int {
        // Only 1 gives the man image. 2, 0 and null all give the woman image.
        return gender?.run {
            when (this) {
                1 -> R.drawable.ic_default_patient_man
                else -> R.drawable.ic_default_patient_woman
            }
        } ?: R.drawable.ic_default_patient_woman
    }

    /**
     * 获取默认的医生头像
     * gender 1:男，2:女
     */
    @DrawableRes
    fun getDefaultDoctorPortrait(gender: Int?): Int {
        // Here null gives the man image, but any non-null value other than 1, such as 0, gives the
        // woman image.
        return gender?.run {
            when (this) {
                1 -> R.drawable.ic_default_doctor_man
                else -> R.drawable.ic_default_doctor_woman
            }
        } ?: R.drawable.ic_default_doctor_man
    }

    fun getGenderImage(gender: Int?): Int {
        return gender?.run {
            // The number is converted to text so 2 becomes "2" and gives the female icon. A null
            // input gives the male icon.
            getGenderImage(this.toString())
        } ?: R.drawable.ic_gender_male
    }

    fun getGenderImage(gender: String?): Int {
        return when (gender) {
            "1", "男" -> R.drawable.ic_gender_male
            "2", "女" -> R.drawable.ic_gender_female
            else -> R.drawable.ic_gender_male
        }
    }

    /**
     * 获取患者头像 gender 1:男，2:女
     */
    @JvmStatic
    @DrawableRes
    fun getPatientPortrait(gender: String?): Int =
        if ("1" == gender)
            /**
             * Only exactly "1" matches here. "男", "2" and null all give the woman image.
             */
            R.drawable.ic_default_patient_man else R.drawable.ic_default_patient_woman

    /**
     * 获取默认的医生头像
     * gender 1:男，2:女
     */
    @DrawableRes
    fun getDefaultDoctorPortrait(gender: String?): Int =
        if (gender != null && "1" != gender && "男" != gender)
            /**
             * A null input, "1" or "男" gives the man image. Any other string, such as "2" or "",
             * gives the woman image.
             */
            R.drawable.ic_default_doctor_woman else R.drawable.ic_default_doctor_man
}
