/*
 * Holds one user's account, identity and profile fields as nullable, mutable properties, and makes
 * them Parcelable so the object can travel in a Bundle or Intent. Equality, hashing, copy and
 * toString come from the data class and cover every constructor property.
 */
package com.dy120.module.entity.login

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The Parcelize plugin writes and reads every primary-constructor property. No parameter has a
 * default, so each call must pass them all, even if only as null.
 */
@Parcelize
data class UserInfoRespVO(
    var accountId: String?,
    var accountNo: String?,
    /**
     * 账号状态
     */
    var accountStatus: String?,
    var accountStatusDesc: String?,
    /**
     * 出生日期
     */
    var birthDate: String?,
    var certification: String?,
    var contactMobile: String?,
    /**
     * 身份证
     */
    var credNo: String?,

    /**
     * 身份证类型
     */
    var credType: String?,
    /**
     * 身份证类型
     */
    var credTypeName: String?,
    var dataId: String?,
    /**
     * 设备id
     */
    var deviceId: String?,
    /**
     * 设备类型
     */
    var deviceType: String?,
    var doctorId: String?,
    /**
     * 邮箱
     */
    var email: String?,
    /**
     * 性别
     */
    var gender: String?,
    /**
     * 头像链接
     */
    var headPortrait: String?,
    /**
     * 简介
     */
    var introduction: String?,
    /**
     * 姓名
     */
    var name: String?,
    /**
     * 民族
     */
    var nation: String?,
    /**
     * 昵称
     */
    var nickName: String?,
    var realnameId: String?,
    /**
     * 是否实名制
     */
    var realnameStatus: String?,
    /**
     * 手机号
     */
    var registerMobile: String?,
    /**
     * 单位
     */
    var unit: String?,
    var userId: String?,
    /**
     * 用户状态
     */
    var userStatus: Int?,
    var wxAuthOpenId: String?,
    var wxHeadPortrait: String?,
    var wxNickName: String?,
) : Parcelable
