package com.elronor.wegoapp.event

/** Work [id] was liked or unliked; [likeCount] is its new count. */
class VideoLikeEvent(val id: Int, val isLike: Boolean, val likeCount: String)
