/*
 * Captures a generic type at runtime, either from the type argument of an anonymous subclass or
 * from a Type passed in. Gson's $Gson$Types canonicalizes it and derives its raw class. Equality
 * and hashing use the canonical type, so tokens built either way for the same type are equal.
 */
package reflect;

import com.google.gson.internal.$Gson$Types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Objects;

public class TypeToken<T> {
    public final Class<? super T> rawType;
    public final Type type;
    public final int cachedHash;

    public TypeToken() {
        Type superclass = this.getClass().getGenericSuperclass();
        // A plain new TypeToken() has no type argument on its superclass and is rejected. A
        // subclass such as new TypeToken<List<String>>() {} gives type List<String> and rawType
        // List.
        if (superclass instanceof Class) {
            throw new RuntimeException("Missing type parameter.");
        } else {
            ParameterizedType parameterized = (ParameterizedType)superclass;
            this.type = $Gson$Types.canonicalize(parameterized.getActualTypeArguments()[0]);
            this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
            // The hash is computed once, since the type never changes after construction.
            this.cachedHash = this.type.hashCode();
        }
    }

    @Override
    public final boolean equals(Object obj) {
        return obj instanceof TypeToken<?> && $Gson$Types.equals(type, ((TypeToken)obj).type);
    }

    public TypeToken(Type type) {
        Objects.requireNonNull(type);
        this.type = $Gson$Types.canonicalize(type);
        this.rawType = (Class<? super T>) $Gson$Types.getRawType(this.type);
        this.cachedHash = this.type.hashCode();
    }

    public final Type getType() {
        return type;
    }

    @Override
    public final int hashCode() {
        return cachedHash;
    }

    @Override
    public final String toString() {
        return $Gson$Types.typeToString(type);
    }
}
