// Stand-in for com.google.android.ump.ConsentRequestParameters (User Messaging Platform): carried only,
// as no consent is required.
package com.google.android.ump;

public class ConsentRequestParameters {
}
