package androidx.privacysandbox.ads.adservices.topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import topics.TopicsRequest

/**
 * Stand-in for the privacy-sandbox Topics bridge as the tree's topics package calls it: holds the
 * platform TopicsManager and turns the tree's TopicsRequest into the platform request (e).
 */
open class TopicsManagerImplCommon(val mTopicsManager: TopicsManager?) {
    open fun e(request: TopicsRequest): GetTopicsRequest =
        GetTopicsRequest.Builder().setAdsSdkName(request.adsSdkName).build()
}
