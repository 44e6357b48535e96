/*
 * Response carrying a nullable Patient list and a nullable total count.
 */
package com.dy120.module.entity.patient

import com.dy120.module.entity.home.Patient
import java.util.ArrayList

data class GroupDetailRes(
    var list: ArrayList<Patient>?,
    var total: Int?
)
