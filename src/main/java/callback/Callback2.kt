package callback

/** What showInterruptionPopup runs when the user confirms stopping the running mode. */
fun interface Callback2 {
    fun call()
}
