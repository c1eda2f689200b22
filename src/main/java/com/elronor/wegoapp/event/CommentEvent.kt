package com.elronor.wegoapp.event

/** A comment was added to the work with this id. */
class CommentEvent(val id: Int)
