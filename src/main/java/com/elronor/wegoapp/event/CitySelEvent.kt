package com.elronor.wegoapp.event

/** A city picked in CityActivity: its region code and name. */
class CitySelEvent(val code: String, val name: String)
