// Stand-in for com.mpaas.core.MP (mPaaS, not served from Maven Central): init only notes it in the log.
package com.mpaas.core;

import android.app.Application;
import android.util.Log;

public final class MP {
    private MP() {}

    public static void init(Application application) {
        Log.i("MP", "mPaaS init (stand-in): nothing to set up");
    }
}
