package app.ads.state

import app.ads.store.AdStore

/** The native ad loaders' shared state: the ad store, made on first use. */
class AdState(val cache: Lazy<AdStore>)
