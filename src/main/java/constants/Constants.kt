package constants

object Constants {
    /** Remote Config's minimum fetch interval, in seconds. */
    const val MIN_FETCH_INTERVAL = 3600
}
