/*
 * Checks the product page's pure rules without the page: fen-to-yuan price formatting in three
 * helpers, the coupon countdown, the item types of the option list, how PurchaseDetailViewModel
 * sorts pay results into cancel and fail events, and, against the shared API server, the error
 * view shown for an unknown product. Only the last test needs the server and restores its base URL
 * when it ends.
 */
package com.alvetro.library.purchase

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.order.formatPrice
import app.util.BannerBinding
import app.viewmodel.PurchaseDetailViewModel
import com.alvetro.library.R
import com.alvetro.library.booknavigation.RouteWait
import com.alvetro.library.coremodel.util.UriRouter
import com.alvetro.library.purchase.operation.PurchaseNewPageActivity
import com.alvetro.library.purchase.operation.bean.PurchaseDetailPageEntity
import com.alvetro.library.purchase.operation.bean.PurchaseDialogDetailEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testsupport.SharedApiServer
import java.math.BigDecimal

/**
 * The rules the product page rests on: prices in fen shown in yuan, the coupon's countdown, the
 * shape of the option list, the pay results and a product the server does not know.
 */
@RunWith(RobolectricTestRunner::class)
class ProductPageRulesTest {

    @Test
    fun pricesInFenAreShownInYuan() {
        // 12500 fen gives "¥125" with no decimal part, 1250 gives "¥12.5" and 5 gives "¥0.05", so
        // trailing zeros are dropped.
        assertEquals("¥125", formatPrice(12500.0))
        assertEquals("¥12.5", formatPrice(1250.0))
        assertEquals("¥0.05", formatPrice(5.0))
        // An option with no fields set formats as "0", with no currency sign.
        assertEquals("0", PurchaseDetailPageEntity.SguInfo().formatPrice())

        val detail = PurchaseDialogDetailEntity().apply { price = BigDecimal(1990); couponPrice = null }
        // A price of 1990 fen reads back as 19.9 yuan, and a null coupon price reads as 0.0
        // instead of failing.
        assertEquals(19.9, detail.getPriceString(), 0.0)
        assertEquals(0.0, detail.getCouponPriceString(), 0.0)

        val text = TextView(RuntimeEnvironment.getApplication()).apply { text = "x" }
        // A null discount leaves the view's text as it was.
        BannerBinding.bindDiscount(text, null)
        assertEquals("x", text.text.toString())
        BannerBinding.bindDiscount(text, BigDecimal(1990))
        assertEquals("已优惠19.9元", text.text.toString())
    }

    @Test
    fun theCouponCountdownIsTheTimeToItsEnd() {
        val sgu = PurchaseDetailPageEntity.SguInfo()
        assertEquals(0L, sgu.realCountDownTime())
        sgu.couponEndTime = System.currentTimeMillis() + 60_000
        // The range allows up to one second to pass between setting the end time and reading the
        // countdown.
        assertTrue(sgu.realCountDownTime()!! in 59_000..60_000)
    }

    @Test
    fun oneOptionIsDescribedAndSeveralAreCardsBetweenGaps() {
        val page = PurchaseDetailPageEntity()
        page.sguInfoList = listOf(PurchaseDetailPageEntity.SguInfo())
        // One option gives three rows with type 4 at both ends; three options give types 2 and 3
        // alternating between type 4 rows.
        assertEquals(listOf(4, 1, 4), page.getSguList().map { it.itemType })
        page.sguInfoList = List(3) { PurchaseDetailPageEntity.SguInfo() }
        assertEquals(listOf(4, 2, 3, 2, 3, 2, 4), page.getSguList().map { it.itemType })
        assertTrue(PurchaseDetailPageEntity().getDetailInfoList().isEmpty())
    }

    @Test
    fun aCancelledPaymentIsToldApartFromAFailedOne() {
        val viewModel = PurchaseDetailViewModel()
        viewModel.onPayResult("cancel", null, null)
        // take() returns the event's payload; a cancel sets only the cancel event.
        assertEquals(true, viewModel.getCancelEvent().value!!.take())
        assertEquals(null, viewModel.getFailEvent().value)
        viewModel.onPayResult("fail", "channel_unavailable", null)
        assertEquals(false, viewModel.getFailEvent().value!!.take())
        // A pending order (after the address page) is reported as done, not failed.
        viewModel.onPayPending()
        assertEquals(true, viewModel.getFailEvent().value!!.take())
    }

    @Test
    fun aProductTheServerDoesNotKnowShowsTheErrorWithARetry() {
        // attach returns the server's previous base URL, which the finally block restores.
        val previous = SharedApiServer.attach()
        try {
            RouteWait.startFromThisTestsApplication()
            val from = Robolectric.buildActivity(Activity::class.java).setup().get()
            // The link names a product the server does not know.
            assertTrue(UriRouter.navigateToUrl(from, "guareading://newPurchaseDetail?spu=nothing"))
            // The page is built from the intent the router started, as handed over by RouteWait.
            val page = Robolectric.buildActivity(PurchaseNewPageActivity::class.java, RouteWait.nextStarted()).setup().get()
            val retry = page.requireViewById<View>(R.id.refresh_button)
            // The server answers off the main thread, so this polls up to 250 times, about five
            // seconds, idling the main looper each time.
            for (i in 0 until 250) {
                shadowOf(Looper.getMainLooper()).idle()
                if (retry.isShown) break
                Thread.sleep(20)
            }
            assertTrue(retry.isShown)
            retry.performClick()
            // The click hides the retry control at once, before any new answer is idled in.
            assertFalse(retry.isShown)
        } finally {
            SharedApiServer.detach(previous)
        }
    }
}
