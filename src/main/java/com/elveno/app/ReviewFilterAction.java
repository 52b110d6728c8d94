/*
 * Renders one of four review or worker widgets when invoked with a Composer and Integer flags,
 * passing the stored offset and limit through unchanged. mode decides both the target and how the
 * two Object fields are read. review is a LocalReview in modes 0 and 1, a List in mode 2 and a
 * String otherwise. filter is a Modifier in modes 0 and 3 and a String in modes 1 and 2.
 */
package com.elveno.app;

import androidx.compose.runtime.Composer;

import V3.f_2;

import androidx.compose.ui.Modifier;

import java.util.List;

public final class ReviewFilterAction implements f_2 {
    public final int mode;
    public final Object review;
    public final Object filter;
    public final int offset;
    public final int limit;

    /**
     * The caller must pair review and filter with the mode, because their types are only checked
     * by the casts in invoke, where a mismatch throws ClassCastException.
     */
    public ReviewFilterAction(Object review, Object filter, int offset, int limit, int mode) {
        this.mode = mode;
        this.review = review;
        this.filter = filter;
        this.offset = offset;
        this.limit = limit;
    }

    @Override
    public final Object invoke(Object raw, Object raw2) {
        switch (mode) {
            case 0: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                int offset = this.offset;
                int limit = this.limit;
                return MainActivityKt.workerReviewPreview((LocalReview) review,
                        (Modifier) filter, offset, limit, c, flags);
            }
            case 1: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                int offset = this.offset;
                int limit = this.limit;
                return MainActivityKt.reviewCard((LocalReview) review, (String) filter, offset,
                        limit, c, flags);
            }
            case 2: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                int offset = this.offset;
                int limit = this.limit;
                return MainActivityKt.photoGallery((List) review, (String) filter, offset,
                        limit, c, flags);
            }
            // Any mode above 2, or any negative mode, renders a service chip.
            default: {
                Composer c = (Composer) raw;
                int flags = (Integer) raw2;
                int offset = this.offset;
                int limit = this.limit;
                return MainActivityKt.workerServiceChip((String) review, (Modifier) filter,
                        offset, limit, c, flags);
            }
        }
    }
}
