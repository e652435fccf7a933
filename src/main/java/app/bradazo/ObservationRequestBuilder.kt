/*
 * Builds the GetTopicsRequest for the Topics API from a TopicsRequest by extending
 * TopicsRequestBuilder and overriding only buildRequest.
 */
package app.bradazo

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager

class ObservationRequestBuilder(topicsManager: TopicsManager?, val mode: Int) :
    TopicsRequestBuilder(topicsManager) {
    override fun buildRequest(topicsRequest: TopicsRequest): GetTopicsRequest {
        // Mode 1 carries the request's observation flag over; any other mode uses the base request.
        return if (mode == 1) {
            // The builder passes through TopicsBuilderHelper.configure before the observation flag
            // is set on it.
            val builder = TopicsBuilderHelper.createBuilder()
            val requestWithRecordingEnabled =
                TopicsBuilderHelper.configure(builder)
                    .setShouldRecordObservation(topicsRequest.shouldRecordObservation)
                    .build()
            requestWithRecordingEnabled
        } else {
            super.buildRequest(topicsRequest)
        }
    }
}
