/*
 * Pairs a comment id with paging info; pageInfo defaults to a new PageInfo but accepts null.
 */
package com.elronor.wegoapp.net.bean

data class CommentChildParams(var commentId: Int, var pageInfo: PageInfo? = PageInfo())
