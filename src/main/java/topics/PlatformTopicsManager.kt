/*
 * Wraps the platform TopicsManager system service in the common Topics implementation without
 * overriding any behaviour.
 */
package topics

import android.adservices.topics.TopicsManager
import android.annotation.SuppressLint
import android.content.Context
import androidx.privacysandbox.ads.adservices.topics.TopicsManagerImplCommon

@SuppressLint("NewApi", "ClassVerificationFailure")
class PlatformTopicsManager(context: Context)  : TopicsManagerImplCommon(context.getSystemService(TopicsManager::class.java));
