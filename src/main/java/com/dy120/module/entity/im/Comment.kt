/*
 * Holds scores, texts, a tag and a creation time for app and doctor.
 */
package com.dy120.module.entity.im

data class Comment(var appComment: String?, var appScore: Int?, var commentCreateTime: String?, var commentTag: String?, var doctorComment: String?, var doctorScore: Int?)
