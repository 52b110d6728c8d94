package com.elveno.app;

import java.util.List;
import androidx.compose.foundation.lazy.LazyListScope;

/**
 * Passes the captured items, text and callback, with the LazyListScope argument, to one of three builders
 * chosen by kind.
 */
public final class ListStringDispatch implements V3.d_2 {

    // Selects which captured target handles the call.
    public final int kind;

    public final List items;

    public final String text;

    public final V3.d_2 callback;

    public ListStringDispatch(List items, String text, V3.d_2 callback, int kind) {
        this.kind = kind;
        this.items = items;
        this.text = text;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs before the switch, so every kind requires an LazyListScope argument.
        LazyListScope LazyRow = (LazyListScope) obj;
        switch (this.kind) {
            case 0:
                return MainActivityKt$CustomerWorkerSearchScreen$1$1$6.populateFeaturedWorkers(this.items, this.text, this.callback, LazyRow);
            case 1:
                return MainActivityKt.photoPickerSelection(this.items, this.text, this.callback, LazyRow);
            default:
                return MainActivityKt.categoryRail(this.items, this.text, this.callback, LazyRow);
        }
    }
}
