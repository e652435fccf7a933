package androidx.appcompat.view.menu

// appcompat's MenuWrapperICS and androidx.core's SupportMenu, under their shrunk names.
typealias C_2 = MenuWrapperICS
typealias n_2 = androidx.core.internal.view.SupportMenu
