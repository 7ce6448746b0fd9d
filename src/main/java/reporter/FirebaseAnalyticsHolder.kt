package reporter

import com.google.firebase.analytics.FirebaseAnalytics

/** Holds the FirebaseAnalytics instance that MyApp creates, for Analytics to log to. */
class FirebaseAnalyticsHolder {
    var firebaseAnalytics: FirebaseAnalytics? = null

    companion object {
        private val instance = FirebaseAnalyticsHolder()

        @JvmStatic
        fun getInstance() = instance
    }
}
