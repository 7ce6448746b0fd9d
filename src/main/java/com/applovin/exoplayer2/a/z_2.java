/*
 * Holds two untyped values and a kind code, serving as a database function, a guarded task, or a
 * listener callback. The function checks the event store, the task passes an iterable on, and
 * invoke casts the second value by kind.
 */
package com.applovin.exoplayer2.a;

import android.database.sqlite.SQLiteDatabase;

import com.applovin.exoplayer2.ac;
import com.applovin.exoplayer2.h.m_2;

import app.datatransport.scheduling.h_2;

public final class z_2 implements com.applovin.exoplayer2.l.p_2.a, v4.a.a_2, u4.n_2.a {
    public final int c;
    public final Object d;
    public final Object e;

    public z_2(Object listener, Object value, int kind) {
        this.c = kind;
        this.d = listener;
        this.e = value;
    }

    // Tells whether any event is stored for the given transport context
    @Override
    public final Object apply(Object obj) {
        u4.n_2 db = (u4.n_2) this.d;
        n4.q_2 argument = (n4.q_2) this.e;
        SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) obj;
        k4.b_2 tag = u4.n_2.g;
        // A null id means no context row exists, so FALSE is returned without querying events.
        Long contextId = db.s(sqLiteDatabase, argument);
        Boolean hasEvents = Boolean.FALSE;
        if (contextId != null) {
            // The query runs on the database from db.k() rather than on the argument. LIMIT 1
            // stops at the first match, and F maps the cursor to the Boolean.
            SQLiteDatabase mDb = db.k();
            String sql = "SELECT 1 FROM events WHERE context_id = ? LIMIT 1";
            String[] arg = new String[]{contextId.toString()};
            return (Boolean) u4.n_2.F(mDb.rawQuery(sql, arg), com.applovin.exoplayer2.a0_2.l);
        }

        return hasEvents;
    }

    @Override
    public final Object execute() {
        h_2 executor = (h_2) this.d;
        Iterable remaining = (Iterable) this.e;
        // Hands the iterable to executor.c.f and returns null as the task result.
        executor.c.f(remaining);
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        // Kind 0 treats e as an ac, kind 1 as an Exception, and any other kind as an m_2.
        switch (this.c) {
            case 0:
                a.V((b_2.a) this.d, (ac) this.e, (b_2) obj);
                break;
            case 1:
                a.x((b_2.a) this.d, (Exception) this.e, (b_2) obj);
                break;
            default:
                a.h0((b_2.a) this.d, (m_2) this.e, (b_2) obj);
                break;
        }
    }
}
