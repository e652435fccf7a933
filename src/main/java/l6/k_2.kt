package l6

// okhttp's Callback, Call and Response, under their shrunk names.
typealias k_2 = okhttp3.Callback
typealias j_2 = okhttp3.Call
typealias H_2 = okhttp3.Response
