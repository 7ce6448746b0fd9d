package c6;

import com.google.android.ump.ConsentRequestParameters;

/** The consent request parameters Home builds: a is the builder, its a the under-age tag. */
public final class c_2 extends ConsentRequestParameters {
    public final boolean a;

    public c_2(a builder) {
        this.a = builder.a;
    }

    public static final class a {
        public boolean a;
    }
}
