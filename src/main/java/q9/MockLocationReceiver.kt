package q9

/** The same receiver under the name JoystickService imports. */
typealias MockLocationReceiver = receiver.MockLocationReceiver
