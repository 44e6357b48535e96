/*
 * Request body that ties a recommended doctor to one admission, with businessCode starting as
 * "recommend" and messageType unset.
 */
package com.dy120.module.entity.im

import com.dy120.module.entity.BaseRequest

data class RecommendDoctorReq(val admissionId:String,val content:DoctorBean):BaseRequest(){

   /**
    * Declared in the class body, so the data class's equals, hashCode and copy ignore it.
    */
   var businessCode:String? = "recommend"

    var messageType:String? = null
}
