/*
 * Carries a version-check result: update flags, newest version code, notes and download URL.
 */
package com.dy120.module.entity.home

data class CheckVersionRes(
    var appUrl: String?,
    val mustUpdate: Boolean,
    val needUpdate: Boolean,
    val newestVersionCode: String?,
    val updateContent: String?
)
