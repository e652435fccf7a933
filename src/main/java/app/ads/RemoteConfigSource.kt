package app.ads

import ads.RequestOptions
import app.ads.state.AdState

/** What the native ad loader works with: the request context and the shared ad state. */
class RemoteConfigSource(val contextProvider: RequestOptions, val repository: AdState)
