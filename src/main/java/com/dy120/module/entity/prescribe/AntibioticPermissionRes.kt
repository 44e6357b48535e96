/*
 * Response splitting antibiotics into two UnAuthAntibiotic lists, either of which may be null.
 */
package com.dy120.module.entity.prescribe

data class AntibioticPermissionRes(
    var submitAuthAntibioticList: List<UnAuthAntibiotic>?,
    var unAuthAntibioticList: List<UnAuthAntibiotic>?
)
