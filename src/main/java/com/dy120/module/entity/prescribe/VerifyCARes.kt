package com.dy120.module.entity.prescribe

/**
 * Not a data class, so instances compare by reference. A null uniqueIds is distinct from an empty
 * list.
 */
class VerifyCARes (
    val uniqueIds: List<String>?    // 医嘱独有ID
        ){
}
