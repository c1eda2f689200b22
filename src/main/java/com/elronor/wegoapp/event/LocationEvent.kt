package com.elronor.wegoapp.event

/** The device location changed. */
class LocationEvent
