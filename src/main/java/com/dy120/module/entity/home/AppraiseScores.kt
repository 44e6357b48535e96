/*
 * One star-list entry, with count and description both held as strings.
 */
package com.dy120.module.entity.home

data class AppraiseScores(
    var count: String,
    var desc: String
)
