/*
 * Wraps a single JSON number, string or boolean and converts it on request. Numeric equality
 * ignores the boxed type: integral values compare as longs and other numbers as doubles. Strings
 * and booleans use their own equals.
 */
package app.json;

import com.google.gson.internal.LazilyParsedNumber;

import java.io.Serializable;
import java.math.BigInteger;

public final class JsonPrimitive extends JsonElement {
    public final Serializable value;

    public JsonPrimitive(Number number) {
        // getClass forces a NullPointerException for a null argument, so value is never null when
        // built through these constructors.
        number.getClass();
        this.value = number;
    }

    public JsonPrimitive(String string) {
        string.getClass();
        this.value = string;
    }

    public JsonPrimitive(Boolean bool) {
        bool.getClass();
        this.value = bool;
    }

    public static boolean isIntegral(JsonPrimitive jsonPrimitive) {
        Object obj = jsonPrimitive.value;
        if (obj instanceof Number) {
            Number number = (Number) obj;
            // Float and Double count as non-integral here, and a string value is never integral.
            return (number instanceof BigInteger) || (number instanceof Long) || (number instanceof Integer) || (number instanceof Short) || (number instanceof Byte);
        }
        return false;
    }

    public final boolean getAsBoolean() {
        Object obj = this.value;
        // Non-boolean values go through their string form, so the string "TRUE" yields true while
        // the number 1 yields false.
        return obj instanceof Boolean ? ((Boolean) obj).booleanValue() : Boolean.parseBoolean(getAsString());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || JsonPrimitive.class != obj.getClass()) {
            return false;
        }
        JsonPrimitive jsonPrimitive2 = (JsonPrimitive) obj;
        Object obj2 = this.value;
        if (obj2 == null) {
            return jsonPrimitive2.value == null;
        } else if (isIntegral(this) && isIntegral(jsonPrimitive2)) {
            // Integer 1 and Long 1 are equal here, since both become the long 1.
            return getAsNumber().longValue() == jsonPrimitive2.getAsNumber().longValue();
        } else if (obj2 instanceof Number) {
            Object obj3 = jsonPrimitive2.value;
            if (obj3 instanceof Number) {
                double doubleValue = getAsNumber().doubleValue();
                double doubleValue2 = jsonPrimitive2.getAsNumber().doubleValue();
                if (doubleValue != doubleValue2) {
                    // Differing doubles count as equal only when both are NaN, for example 0.0/0.0
                    // against Double.NaN.
                    return Double.isNaN(doubleValue) && Double.isNaN(doubleValue2);
                }
                return true;
            }
        }
        // Mixed kinds, such as the string "1" against the number 1, end up here and are unequal.
        return obj2.equals(jsonPrimitive2.value);
    }

    public final String getAsString() {
        Object obj = this.value;
        return obj instanceof Number ? getAsNumber().toString() : obj instanceof Boolean ? ((Boolean) obj).toString() : (String) obj;
    }

    @Override
    public final int hashCode() {
        long doubleToLongBits;
        if (this.value == null) {
            return 31;
        }
        if (isIntegral(this)) {
            doubleToLongBits = getAsNumber().longValue();
        } else {
            Object obj = this.value;
            if (!(obj instanceof Number)) {
                return obj.hashCode();
            }
            doubleToLongBits = Double.doubleToLongBits(getAsNumber().doubleValue());
        }
        // Folds the 64-bit value into an int by XOR of its high and low halves; the long 5 hashes
        // to 5.
        return (int) ((doubleToLongBits >>> 32) ^ doubleToLongBits);
    }

    public final Number getAsNumber() {
        Object obj = this.value;
        // A string value is wrapped in a LazilyParsedNumber, which parses only when a numeric
        // accessor is called.
        return obj instanceof String ? new LazilyParsedNumber((String) obj) : (Number) obj;
    }
}
