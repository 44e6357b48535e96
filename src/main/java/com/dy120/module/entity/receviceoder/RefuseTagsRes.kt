package com.dy120.module.entity.receviceoder

data class RefuseTagsRes(
        var id: String?,
        var remark: String?,
        var tagContent: String?,
        var tagName: String?
){
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; copy() resets it
     * to false.
     */
    var checked:Boolean = false
}
