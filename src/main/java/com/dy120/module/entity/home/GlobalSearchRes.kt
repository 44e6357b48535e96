/*
 * Search result holding nullable lists of matching chat members, groups and patients.
 */
package com.dy120.module.entity.home

data class GlobalSearchRes(
    var searchChatMemberVOS: List<SearchChatMemberVOS>?,
    var searchGroupVOS: List<SearchGroupVOS>?,
    var searchPatientVOS: List<SearchPatientVOS>?
)
