/*
 * Holds one group search hit: its chat channel, id and name, each nullable.
 */
package com.dy120.module.entity.home

data class SearchGroupVOS(
    var chatChannel: String?,
    var groupId: String?,
    var groupName: String?
)
