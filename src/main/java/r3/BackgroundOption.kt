package r3

/**
 * One background choice of the photos-to-video editor: a drawable or colour resource id, or an
 * ARGB colour when isColor is set, with its label.
 */
class BackgroundOption() {
    var value: Int = 0
    var label: String = ""
    var isColor: Boolean = false

    constructor(value: Int, label: String) : this() {
        this.value = value
        this.label = label
    }
}
