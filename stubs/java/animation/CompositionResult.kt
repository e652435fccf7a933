package animation

/** Lottie's LottieResult of a composition, under the name the shrunk code gives it. */
typealias CompositionResult = com.airbnb.lottie.LottieResult<com.airbnb.lottie.LottieComposition>
