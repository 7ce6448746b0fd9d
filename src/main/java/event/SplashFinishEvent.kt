package event

/** Posted once the first screen after the splash is up (GuideActivity); the splash then finishes. */
class SplashFinishEvent
