/*
 * Runnable that, when run, calls c on each listener from the owner's a.getListeners(), passing
 * a.getInstance() and the float captured at construction.
 */
package j8;

import kotlin.jvm.internal.Intrinsics;

public final class d_2 implements Runnable {
    public final e_2 b;
    public final float c;

    public d_2(e_2 owner, float value) {
        this.b = owner;
        this.c = value;
    }

    @Override
    public final void run() {
        e_2 owner = this.b;
        float value = this.c;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        for (k8.d_2 listener : owner.a.getListeners()) {
            listener.c(owner.a.getInstance(), value);
        }
    }
}
