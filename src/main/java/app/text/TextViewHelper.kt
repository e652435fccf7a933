package app.text

/** The emoji helper of a TextView: emoji2-views-helper's EmojiTextViewHelper. */
typealias TextViewHelper = androidx.emoji2.viewsintegration.EmojiTextViewHelper
