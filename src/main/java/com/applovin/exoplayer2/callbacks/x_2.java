package com.applovin.exoplayer2.callbacks;

import app.dialog2.AltLocationAdapter;

/**
 * The search screen's result-row listener (SearchCityActivity sets it on its AltLocationAdapter).
 * It only carries the screen: SearchDialogClickListener kind 1 reads c and resolves the picked row.
 */
public final class x_2 implements AltLocationAdapter.ItemClickListener {
    public final Object c;

    public x_2(Object c) {
        this.c = c;
    }
}
