/*
 * Response fields for an account; every one is nullable and mutable.
 */
package com.dy120.module.entity.home

data class AccountNoverifyRes(
    var accountId: String?,
    var setPassword: Boolean?,
    var wxBind: Boolean?,
    var wxOpenid: String?,
    var wxUnionid: String?
)
