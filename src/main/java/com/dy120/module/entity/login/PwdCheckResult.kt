/*
 * Parcelable password-check result whose pass flag, reason and rule may be null.
 */
package com.dy120.module.entity.login

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PwdCheckResult(
    var pass: Boolean?,
    var reason: String? ,
    var rule: String? ,
) :
    Parcelable
