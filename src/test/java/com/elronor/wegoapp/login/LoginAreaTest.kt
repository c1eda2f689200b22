/*
 * Registers each test instance on the default EventBus before its test and counts
 * AccountChangedEvents in accountEvents, so tests can assert how many a screen posted.
 */
package com.elronor.wegoapp.login

import com.elronor.wegoapp.AppTestBase
import com.elronor.wegoapp.event.AccountChangedEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Before

/** Screens of the login area: AccountChangedEvents are counted. */
abstract class LoginAreaTest : AppTestBase() {
    var accountEvents = 0

    @Subscribe
    fun onAccountChanged(event: AccountChangedEvent) {
        accountEvents++
    }

    @Before
    fun listen() = EventBus.getDefault().register(this)
}
