/*
 * Response holding a single mutable code that stays null until assigned.
 */
package com.dy120.module.entity.home

class SilentAuthorizeRes {
    var code: String? = null
}
