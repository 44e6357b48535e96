/*
 * Paged list request: pageSize defaults to 20, and subclasses may override it.
 */
package com.dy120.module.entity

open class BaseListRequest(val pageNum: Int): BaseRequest(){
    var organCode: String? = null
    open var pageSize: Int = 20
}
