/*
 * Pairs a page of patients with a total count; both may be null.
 */
package com.dy120.module.entity.home

import java.util.ArrayList

data class PatientListRes(var list: ArrayList<Patient>?, var total: Int?)
