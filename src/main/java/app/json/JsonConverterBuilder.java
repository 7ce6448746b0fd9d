package app.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.LongSerializationPolicy;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;

import bind.ClassAdapterFactory;
import bind.TypeAdapters;
import internal.Excluder;

public final class JsonConverterBuilder {

    public Excluder excluder = Excluder.DEFAULT;
    public LongSerializationPolicy longSerializationPolicy = LongSerializationPolicy.DEFAULT;
    public FieldNamingPolicy fieldNamingPolicy = FieldNamingPolicy.IDENTITY;
    public final HashMap instanceCreators = new HashMap<>();
    public final ArrayList factories = new ArrayList<>();
    public final ArrayList factories2 = new ArrayList<>();
    public boolean serializeNulls = false;
    /**
     * Value 2 matches DateFormat.DEFAULT; create adds date adapters only when both styles differ
     * from it.
     */
    public int dateStyle = 2;
    public int timeStyle = 2;
    public boolean escapeHtmlChars = true;
    public boolean generateNonExecutableJson = false;
    public final JsonConverter create() {
        int size = factories.size();
        // The three extra slots leave room for the Date, Timestamp and java.sql.Date factories.
        int capacity = 3 + factories2.size() + size;

        ArrayList list = new ArrayList<>(capacity);
        list.addAll(factories);
        // Reversing makes the most recently added factory come first: for factories [A, B] and
        // factories2 [C, D] the list becomes [B, A, D, C].
        Collections.reverse(list);

        ArrayList reversed = new ArrayList<>(factories2);
        Collections.reverse(reversed);

        list.addAll(reversed);

        int dateStyle = this.dateStyle;
        int timeStyle = this.timeStyle;
        if (dateStyle != 2 && timeStyle != 2) {
            DefaultDateTypeAdapter dateAdapter = new DefaultDateTypeAdapter(Date.class, dateStyle, timeStyle);
            DefaultDateTypeAdapter timestampAdapter = new DefaultDateTypeAdapter(Timestamp.class, dateStyle, timeStyle);
            DefaultDateTypeAdapter dateAdapter2 = new DefaultDateTypeAdapter(java.sql.Date.class, dateStyle, timeStyle);
            NullSafeTypeAdapter adapter = TypeAdapters.NULL_SAFE_ADAPTER;

            list.add(new ClassAdapterFactory(Date.class, dateAdapter));

            list.add(new ClassAdapterFactory(Timestamp.class, timestampAdapter));

            list.add(new ClassAdapterFactory(java.sql.Date.class, dateAdapter2));

        }

        return new JsonConverter(
            this.excluder, this.fieldNamingPolicy, this.instanceCreators, this.serializeNulls, this.escapeHtmlChars, this.generateNonExecutableJson, this.longSerializationPolicy, this.factories, this.factories2, list);
    }
}
