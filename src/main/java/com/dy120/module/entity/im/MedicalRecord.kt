package com.dy120.module.entity.im

/**
 * One entry of MedicalRecordRes.medicalRecord. No caller reads its fields, so it declares none
 * and Gson skips whatever the server sends.
 */
class MedicalRecord
