package app.billing

import com.android.billingclient.api.Purchase
import com.android.billingclient.api.SkuDetails
import org.json.JSONObject

/** A purchase's fields, as the store sent them (its original JSON). */
val Purchase.c: JSONObject get() = JSONObject(originalJson)

/** A product's fields, as the store sent them (its original JSON). */
val SkuDetails.b: JSONObject get() = JSONObject(originalJson)
