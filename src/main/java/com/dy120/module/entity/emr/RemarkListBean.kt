/*
 * Plain mutable holder; the text fields default to null and remarkType defaults to 0.
 */
package com.dy120.module.entity.emr

class RemarkListBean{
    var createTime:String?=null
    var remarkContent:String? =null
    var remarkType:Int = 0
    var remarkUser:String? =null
}
