// Stand-in for Play Billing's ProxyBillingActivity: starts the store's buy intent and hands its
// result to the client's purchase receiver as a broadcast.
package com.android.billingclient.api;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

public class ProxyBillingActivity extends Activity {
    public static final String ACTION_PURCHASES_UPDATED = "com.android.vending.billing.PURCHASES_UPDATED";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        // Only the BUY_INTENT extra is handled here, while the library's activity also starts
        // other kinds of pending intent passed to it by the billing client.
        PendingIntent buyIntent = getIntent().getParcelableExtra("BUY_INTENT");
        try {
            startIntentSenderForResult(buyIntent.getIntentSender(), 100, new Intent(), 0, 0, 0);
        } catch (IntentSender.SendIntentException | RuntimeException e) {
            report(6, null);
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bundle extras = data != null ? data.getExtras() : null;
        int code = extras != null ? extras.getInt("RESPONSE_CODE", 6) : resultCode == RESULT_CANCELED ? 1 : 6;
        report(code, extras);
        finish();
    }

    private void report(int responseCode, Bundle extras) {
        Intent intent = new Intent(ACTION_PURCHASES_UPDATED).setPackage(getPackageName());
        if (extras != null) {
            intent.putExtras(extras);
        }
        intent.putExtra("RESPONSE_CODE", responseCode);
        sendBroadcast(intent);
    }
}
