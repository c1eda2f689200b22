/*
 * Pairs a works id with paging info; pageInfo defaults to a new PageInfo but accepts null.
 */
package com.elronor.wegoapp.net.bean

data class CommentParams(var worksId: Int, var pageInfo: PageInfo? = PageInfo())
