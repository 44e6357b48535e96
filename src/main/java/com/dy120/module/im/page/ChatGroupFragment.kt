/*
 * Declares ChatGroupFragment as a bare class with no supertype or members.
 */
package com.dy120.module.im.page

class ChatGroupFragment
