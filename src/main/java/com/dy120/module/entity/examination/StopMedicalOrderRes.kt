/*
 * Empty response type with no fields; instances compare by identity.
 */
package com.dy120.module.entity.examination

class StopMedicalOrderRes {
}
