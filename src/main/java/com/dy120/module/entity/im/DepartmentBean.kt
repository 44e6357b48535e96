/*
 * Department entry with a code and a name, both null until set.
 */
package com.dy120.module.entity.im

class DepartmentBean {

    var deptCode :String? = null
    var deptName :String? = null//机构科室名称
}
