package app.state

/**
 * A value setter abstraction that encapsulates setting a value
 * of a state.
 */
interface ValueSetter<T> {
    public fun setValue(value: T)
}
