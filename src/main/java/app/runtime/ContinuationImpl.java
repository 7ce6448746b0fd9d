package app.runtime;

import app.coroutine.Continuation;

/** A continuation that a failed start is resumed into. */
public abstract class ContinuationImpl implements Continuation {
}
