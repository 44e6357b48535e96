/*
 * Disease entry given by code, ID and name. isArcDisease defaults to 1 when it is omitted.
 */
package com.dy120.module.entity.prescribe

data class Disease(var diseaseCode: String?, var diseaseId: String?,var diseaseName: String?, var isArcDisease:Int = 1)  {

}
