package com.elronor.wegoapp.event

/** The player reports how long work [id] was watched ([time] ms), and whether it played to the end. */
class PlayerEvent(val id: Int, val time: Long, val isFinish: Boolean)
