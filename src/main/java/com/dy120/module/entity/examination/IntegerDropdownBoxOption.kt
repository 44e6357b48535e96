/*
 * Holds one dropdown option as three nullable strings, each starting null.
 */
package com.dy120.module.entity.examination

class IntegerDropdownBoxOption {
    var value //下拉框选项的值
            : String? = null
    var desc //下拉框选项值的描述
            : String? = null
    var code //下拉框选项的代码
            : String? = null
}
