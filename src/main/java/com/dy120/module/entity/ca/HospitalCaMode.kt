/*
 * Pairs an organ code with a CA client id; both are required and non-null.
 */
package com.dy120.module.entity.ca

data class HospitalCaMode(
    var organCode: String,
    var caClientId: String
)
