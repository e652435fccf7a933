package app.photo.task

/**
 * A merged holder, told apart by kind. Kind 15 is a SKU query: the product type ("subs" or
 * "inapp") and the product ids.
 */
class AdCallback(@JvmField val kind: Int, @JvmField val flag: Boolean) {
    var skuType: String? = null
    var skuList: ArrayList<String>? = null
}
