/*
 * Covers small shared pieces and the offline flow: mapping throwables to error types, one-shot
 * events, and home's network banner. The offline test stops the server and launches home. It then
 * fakes the loss and return of the network through Robolectric's ConnectivityManager shadow,
 * calling every registered callback by hand.
 */
package com.mibeno.footballforschools.ui

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import app.auth.AuthException
import com.mibeno.footballforschools.AppTest
import com.mibeno.footballforschools.R
import com.mibeno.footballforschools.ui.home.HomeActivity
import errors.ErrorType
import event.Event
import event.EventObserver
import org.junit.Assert.assertEquals
import org.junit.Test
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer
import java.io.IOException
import java.net.SocketTimeoutException

class FoundationsTest : AppTest() {

    @Test
    fun errorTypesFollowTheFailure() {
        // SocketTimeoutException is itself an IOException, yet maps to TIMEOUT. Other IOExceptions
        // and AuthException give NO_NETWORK, and anything else gives DEFAULT.
        assertEquals(ErrorType.TIMEOUT, ErrorType.fromThrowable(SocketTimeoutException()))
        assertEquals(ErrorType.NO_NETWORK, ErrorType.fromThrowable(IOException()))
        assertEquals(ErrorType.NO_NETWORK, ErrorType.fromThrowable(AuthException()))
        assertEquals(ErrorType.DEFAULT, ErrorType.fromThrowable(IllegalStateException()))
    }

    @Test
    fun anEventIsHandledOnce() {
        val seen = mutableListOf<String>()
        val observer = EventObserver<String> { seen += it }
        val event = Event("home")
        observer.onChanged(event)
        // The same Event delivered twice reaches the handler once, because its content is used up
        // on the first delivery.
        observer.onChanged(event)
        assertEquals(listOf("home"), seen)
    }

    @Test
    fun theOfflineBannerShowsAndTheScreenReloadsWhenTheNetworkReturns() {
        signIn()
        server.stop()
        val home = launch<HomeActivity>().get()
        val banner = home.view<View>(R.id.error_network_banner)
        val drawer = home.view<MaterialDrawerSliderView>(R.id.slider)
        fun drawerTitles() = drawer.itemAdapter.adapterItems.mapNotNull { (it as? PrimaryDrawerItem)?.name?.getText(home)?.toString() }
        // Without the server the drawer has its default items.
        waitUntil("the default drawer") { drawerTitles().isNotEmpty() }
        // With no About item now, its appearance later shows that the screen reloaded.
        assertEquals(false, drawerTitles().contains("About"))

        val manager = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val connectivity = shadowOf(manager)
        val network = manager.activeNetwork!!
        // Kept so the same network info can be restored when the connection comes back.
        val info = manager.activeNetworkInfo
        connectivity.setActiveNetworkInfo(null)
        // Changing the shadow's state alone notifies nobody, so each registered callback is told
        // of the loss directly.
        connectivity.networkCallbacks.forEach { it.onLost(network) }
        waitUntil("the banner") { banner.visibility == View.VISIBLE }

        // The server is up again before onAvailable fires, so the reload that follows can fetch
        // the config.
        server = StubServer().start()
        connectivity.setActiveNetworkInfo(info)
        connectivity.networkCallbacks.forEach { it.onAvailable(network) }
        waitUntil("the banner to go") { banner.visibility == View.GONE }
        // The screen reloads: the drawer now follows the server's navigation config.
        waitUntil("the configured drawer") { drawerTitles().contains("About") }
    }
}
