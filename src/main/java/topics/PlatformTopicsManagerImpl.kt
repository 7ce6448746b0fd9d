/*
 * Adapts the platform TopicsManager service through the common implementation, but supplies its
 * own request conversion.
 */
package topics

import android.adservices.topics.GetTopicsRequest
import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

@SuppressLint("NewApi", "ClassVerificationFailure")
class PlatformTopicsManagerImpl(context:Context) : TopicsManagerImplCommon(context.getSystemService(TopicsManager::class.java)) {

    /**
     * Copies the SDK name and the observation flag onto a new platform GetTopicsRequest built for
     * each call.
     */
    override fun convertRequest(request: TopicsRequest): GetTopicsRequest {
       val platformRequest = GetTopicsRequest.Builder()
           .setAdsSdkName(request.adsSdkName)
           .setShouldRecordObservation(request.shouldRecordObservation)
           .build();
        return platformRequest

    }


}
