// Stand-in for com.google.android.libraries.places.api.model.AutocompleteSessionToken (Google Places SDK).
package com.google.android.libraries.places.api.model;

public final class AutocompleteSessionToken {
    private AutocompleteSessionToken() {}
}
