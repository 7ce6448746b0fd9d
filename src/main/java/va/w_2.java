package va;

/** va.Intrinsics under the name most of the decompiled files call it by. */
public final class w_2 extends Intrinsics {
}
