/*
 * Reacts to Play Billing callbacks for the helper passed in as billing: purchase updates are
 * acknowledged one purchase at a time, and SKU detail responses become display price strings saved
 * under LIFETIME, YEARLY or MONTHLY in the prefs reached through billing.c. Acknowledgement goes
 * through the BillingConnection read from billing.d. Early failures are reported to a second
 * instance created with mode 1, and that same instance is handed to the AcknowledgeTask.
 * handlePurchaseResult then sets the purchased flag in the ad config reached through billing.e,
 * and the mode field is read only by onSkuDetailsResponse.
 */
package app.billing

import android.text.TextUtils
import androidx.appcompat.widget.v1_2
import app.analytics.ServiceLocator as AdProvider

import app.events.BillingEventFactory
import app.params.AcknowledgeParams
import app.playbilling.AcknowledgeTask
import app.playbilling.BillingConnection
import app.playbilling.BillingOutcome
import app.playbilling.BillingOutcomes
import app.playbilling.PurchasesListener
import app.playbilling.SkuDetailsListener
import app.util.gl.EditImageTask
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import android.util.Log

/**
 * In this code, instances are built with mode 1 as the acknowledgement listener and with mode 3
 * for subscription prices; mode 2 selects the single lifetime price branch.
 */
class BillingResponseHandler(
    private val billing: v1_2,
    private val mode: Int
) : PurchasesListener, SkuDetailsListener {

    /**
     * Does nothing unless responseCode is 0 and the list is non-null. Each entry is cast to
     * Purchase and handled on its own; a failure for one purchase is logged and reported, then
     * continue moves on, so later purchases are still tried.
     */
    override fun onPurchasesUpdated(
        billingResult: BillingOutcome,
        purchases: List<Any?>?
    ) {
        if (billingResult.responseCode == 0) {
            if (purchases != null) {
                for (purchase in purchases) {
                    val helper = billing
                    val purchaseItem = purchase as Purchase
                    // A purchaseState of 4 skips the purchase; a missing field reads as 1 and does
                    // not.
                    if (purchaseItem.c.optInt("purchaseState", 1) == 4) {
                        continue
                    }
                    // The default of true means a purchase without an acknowledged field counts as
                    // already acknowledged, so only purchases whose JSON says false are
                    // acknowledged here.
                    if (purchaseItem.c.optBoolean("acknowledged", true)) {
                        continue
                    }
                    if (purchaseItem.c.optString("token", purchaseItem.c.optString("purchaseToken")) == null) {
                        throw IllegalArgumentException("Purchase token must be set")
                    }
                    // An empty token gets past this point and is reported as INVALID_TOKEN by the
                    // isEmpty check below rather than thrown.
                    val s = purchaseItem.c.optString(
                        "token",
                        purchaseItem.c.optString("purchaseToken")
                    )
                        ?: throw IllegalArgumentException("Purchase token must be set")
                    val ackParams = AcknowledgeParams()
                    ackParams.purchaseToken = s
                    val client = helper.d as BillingConnection
                    requireNotNull(client)
                    // A fresh handler in mode 1 receives every result for this purchase: the
                    // failure branches below call its handlePurchaseResult directly, and it is the
                    // listener passed to AcknowledgeTask and EditImageTask.
                    val ackListener =
                        BillingResponseHandler(helper, 1)
                    // The checks run in a fixed order, readiness, then token, then acknowledge
                    // support, then scheduling, and only the first failing one is reported. Each
                    // builds its event from its own first code (2, 26, 27, 25) with 3 and the
                    // outcome, logs it, then passes the outcome on.
                    if (!client.isReady()) {
                        val result = BillingOutcomes.DISCONNECTED
                        val event = BillingEventFactory.create(2, 3, result)
                        client.logger.logBillingEvent(event)
                        ackListener.handlePurchaseResult(result)
                        continue
                    }

                    if (TextUtils.isEmpty((ackParams.purchaseToken as String?))) {
                        Log.w("BillingClient", "Please provide a valid purchase token.")
                        val result = BillingOutcomes.INVALID_TOKEN
                        val event = BillingEventFactory.create(26, 3, result)
                        client.logger.logBillingEvent(event)
                        ackListener.handlePurchaseResult(result)
                        continue
                    }

                    if (!client.ackSupported) {
                        val result = BillingOutcomes.UNSUPPORTED
                        val event = BillingEventFactory.create(27, 3, result)
                        client.logger.logBillingEvent(event)
                        ackListener.handlePurchaseResult(result)
                        continue
                    }

                    // A null return from executeAsync counts as a failure to schedule the
                    // acknowledgement; in that case the connection's current result, not a fixed
                    // outcome, is logged and reported.
                    if (client.executeAsync(
                            AcknowledgeTask(
                                client,
                                ackParams,
                                ackListener,
                                0
                            ),
                            30000L,
                            EditImageTask(25, client, ackListener),
                            client.callbackHandler()
                        ) == null
                    ) {
                        val result = client.connectionResult()
                        val event = BillingEventFactory.create(25, 3, result)
                        client.logger.logBillingEvent(event)
                        ackListener.handlePurchaseResult(result)
                        continue
                    }
                }
            }
        }
    }

    /**
     * Builds price strings of the form prefix, space, number. Mode 2 reads only entry 0 and writes
     * LIFETIME; any other mode needs at least two entries, reads entry 1 as the yearly and entry 0
     * as the monthly price, and writes YEARLY and MONTHLY. A non-zero responseCode or a null list
     * writes nothing.
     */
    override fun onSkuDetailsResponse(
        billingResult: BillingOutcome,
        skuDetailsList: ArrayList<*>?
    ) {
        if (mode == 2) {
            if (billingResult.responseCode == 0) {
                var it: Char
                var startIndex: Int
                var endIndex: Int
                var lastChar: Boolean
                if (skuDetailsList != null) {
                    // Only null is checked in this branch, so an empty list throws
                    // IndexOutOfBoundsException here.
                    val str = (skuDetailsList[0] as SkuDetails).b.optString("price")
                    startIndex = 0
                    endIndex = str.length - 1
                    lastChar = false
                    // Trims characters at or below a space from both ends: startIndex moves right
                    // to the first non-blank character, then lastChar switches to moving endIndex
                    // left. For "  $5 " this gives startIndex 2 and endIndex 3, so the result is
                    // "$5"; an all-blank string leaves startIndex past endIndex and yields an
                    // empty string.
                    while (startIndex <= endIndex) {
                        var code: Int
                        if (!lastChar) {
                            it = str[startIndex]
                        } else {
                            it = str[endIndex]
                        }
                        if (it <= ' ') {
                            code = 1
                        } else {
                            code = 0
                        }
                        if (!lastChar) {
                            if (code == 0) {
                                lastChar = true
                            } else {
                                startIndex += 1
                            }
                        } else {
                            if (code == 0) break
                            endIndex -= 1
                        }
                    }
                    val trimmedPrice =
                        str.subSequence(startIndex, endIndex + 1).toString()
                    var formattedPrice = ""
                    var str1 = ""
                    var index = 0
                    // Digits and dots go into str1, commas are dropped, and every other character
                    // goes into formattedPrice, so "$1,299.99" gives "$" and "1299.99". A price
                    // with no digits leaves str1 empty, and parseDouble below throws
                    // NumberFormatException.
                    while (index < trimmedPrice.length) {
                        val char = trimmedPrice[index]
                        if (Character.isDigit(char)) str1 +=
                            char.toString() else if (char.toString() == ",") {
                        } else if (char.toString() == ".") str1 +=
                            char.toString() else formattedPrice +=
                            char.toString()
                        index += 1
                    }
                    // The stored value is the prefix, a space, then the parsed Double as text, so
                    // "$1,299.99" becomes "$ 1299.99" and "$5.00" becomes "$ 5.0".
                    val editor = (this.billing.c as FlowStateStore).prefs.edit()
                    editor.putString(
                        "LIFETIME",
                        "$formattedPrice ${java.lang.Double.parseDouble(str1)}"
                    )
                    editor.apply()
                }
            }
        } else {
            if ((billingResult.responseCode == 0) && (skuDetailsList != null)) {
                if (skuDetailsList.size ?: 0 > 0) {
                    var priceInFloat: Double
                    var priceInString = ""
                    var currencyCode = ""
                    var i: Int
                    var z: Boolean
                    var startIndex: Int
                    var endIndex: Int
                    var lastChar: Boolean
                    var char: Char
                    val yearlyPrice =
                        (skuDetailsList[1] as SkuDetails).b.optString("price")
                    startIndex = 0
                    endIndex = yearlyPrice.length - 1
                    lastChar = false
                    while (startIndex <= endIndex) {
                        i = if (!lastChar) {
                            startIndex
                        } else {
                            endIndex
                        }
                        char = yearlyPrice[i]
                        z = char <= ' '
                        if (!lastChar) {
                            if (!z) {
                                lastChar = true
                            } else {
                                startIndex += 1
                            }
                        } else {
                            if (!z) break
                            endIndex -= 1
                        }
                    }
                    val trimmedYearlyPrice =
                        yearlyPrice.subSequence(startIndex, endIndex + 1).toString()
                    // Digits and dots collect in currencyCode, which ends up holding the number;
                    // commas are dropped and every other character, currency symbol or inner
                    // space, goes to priceInString.
                    i = 0
                    while (i <= trimmedYearlyPrice.length - 1) {
                        char = trimmedYearlyPrice[i]
                        if (Character.isDigit(char)) {
                            currencyCode += trimmedYearlyPrice[i].toString();
                        } else if (trimmedYearlyPrice[i].toString() == ",") {
                        } else if ((trimmedYearlyPrice[i].toString() == ".")) {
                            currencyCode += trimmedYearlyPrice[i].toString();
                        } else {
                            priceInString += trimmedYearlyPrice[i].toString();
                        }
                        i += 1
                    }
                    priceInFloat = currencyCode.toDouble()

                    val monthlyPrice = (skuDetailsList[0] as SkuDetails).b.optString("price")
                    var monthlyCurrencyCode = ""
                    startIndex = 0
                    endIndex = monthlyPrice.length - 1
                    lastChar = false
                    while (startIndex <= endIndex) {
                        i = if (!lastChar) {
                            startIndex
                        } else {
                            endIndex
                        }
                        char = monthlyPrice[i]
                        z = char <= ' '
                        if (!lastChar) {
                            if (!z) {
                                lastChar = true
                            } else {
                                startIndex += 1
                            }
                        } else {
                            if (!z) break
                            endIndex -= 1
                        }
                    }
                    val trimmedMonthlyPrice =
                        monthlyPrice.subSequence(startIndex, endIndex + 1).toString()
                    // Only digits and dots are kept from the monthly price and its other
                    // characters are discarded, so the MONTHLY string reuses the prefix taken from
                    // the yearly price.
                    i = 0
                    while (i <= trimmedMonthlyPrice.length - 1) {
                        char = trimmedMonthlyPrice[i]
                        if (Character.isDigit(char)) {
                            monthlyCurrencyCode += trimmedMonthlyPrice[i].toString()
                        } else if (trimmedMonthlyPrice[i].toString() != "," && trimmedMonthlyPrice[i].toString() == ".") {
                            monthlyCurrencyCode += trimmedMonthlyPrice[i].toString()
                        }
                        i += 1
                    }
                    // Both prices are parsed before anything is written, so a monthly price
                    // without digits throws here and neither YEARLY nor MONTHLY is saved.
                    val monthlyPriceInFloat = monthlyCurrencyCode.toDouble()

                    // currency prefix, trimmed, then the yearly amount
                    startIndex = 0
                    // priceInString can end in a space taken from inside the yearly price: "US$
                    // 120.00" leaves "US$ ", which this trim cuts to "US$".
                    endIndex = priceInString.length - 1
                    lastChar = false
                    while (startIndex <= endIndex) {
                        i = if (!lastChar) {
                            startIndex
                        } else {
                            endIndex
                        }
                        char = priceInString[i]
                        z = char <= ' '
                        if (!lastChar) {
                            if (!z) {
                                lastChar = true
                            } else {
                                startIndex += 1
                            }
                        } else {
                            if (!z) break
                            endIndex -= 1
                        }
                    }
                    val yearlyPriceToSave =
                        "${priceInString.subSequence(startIndex, endIndex + 1)} $priceInFloat"
                    val prefs = (this.billing.c as FlowStateStore).prefs
                    val editor = prefs.edit()
                    editor.putString("YEARLY", yearlyPriceToSave)
                    editor.apply()

                    // currency prefix, trimmed, then the monthly amount
                    startIndex = 0
                    // This repeats the trim above on the unchanged priceInString, so the monthly
                    // string gets the same prefix as the yearly one.
                    endIndex = priceInString.length - 1
                    lastChar = false
                    while (startIndex <= endIndex) {
                        i = if (!lastChar) {
                            startIndex
                        } else {
                            endIndex
                        }
                        char = priceInString[i]
                        z = char <= ' '
                        if (!lastChar) {
                            if (!z) {
                                lastChar = true
                            } else {
                                startIndex += 1
                            }
                        } else {
                            if (!z) break
                            endIndex -= 1
                        }
                    }
                    // For a yearly "US$ 120.00" and a monthly "US$ 12.50", the stored pair is "US$
                    // 120.0" and "US$ 12.5".
                    val monthlyPriceToSave =
                        "${priceInString.subSequence(startIndex, endIndex + 1)} $monthlyPriceInFloat"
                    val monthlyEditor = prefs.edit()
                    monthlyEditor.putString("MONTHLY", monthlyPriceToSave)
                    monthlyEditor.apply()
                }
            }
        }
    }

    /**
     * Maps an outcome onto the purchased flag of the ad config obtained through the Lazy in
     * billing.e. Codes 0 and 7 set the flag true and pass a message to billing.a, 1 sets it false,
     * and any other code changes nothing.
     */
    fun handlePurchaseResult(result: BillingOutcome) {
        when (result.responseCode) {
            0 -> {
                ((billing.e as Lazy<*>).value as AdProvider).getAdConfig().setAppPurchased(true)
                billing.a("Purchase Successful")

            }

            1 -> {
                (((billing.e) as Lazy<*>).value as AdProvider).getAdConfig()
                    .setAppPurchased(false)

            }

            7 -> {
                ((((billing.e) as Lazy<*>).value) as AdProvider).getAdConfig()
                    .setAppPurchased(true)
                billing.a("Already owned")
            }

        }
    }

}
