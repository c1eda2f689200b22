package com.elronor.wegoapp.event

/** The logged-in account changed (login, register, switch): screens that show it reload. */
class AccountChangedEvent
