/*
 * Pairs a permission code with its name; either may be null.
 */
package com.dy120.module.entity.work

data class GroupPermVO(
    //权限code
    var permCode: String?,
    //权限名称
    var permName: String?

)
