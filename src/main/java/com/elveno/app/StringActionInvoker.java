/*
 * Binds a String and a V3.d_2 callback into a no-argument action. Kinds 0 to 2 call
 * showChatBubble, chatBubble and chatComposer, and any other kind calls chatComposerSubmit. The
 * constructor takes kind and value before callback, while each target receives callback first.
 */
package com.elveno.app;

public final class StringActionInvoker implements V3.a_2 {
    // Selects which lambda body invoke() runs.
    public final int kind;
    public final V3.d_2 callback;
    public final String value;

    public StringActionInvoker(int kind, String value, V3.d_2 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String value = this.value;
                return MainActivityKt.showChatBubble(callback, value);
            }
            case 1: {
                String value = this.value;
                return MainActivityKt.chatBubble(callback, value);
            }
            case 2: {
                String value = this.value;
                return MainActivityKt.chatComposer(callback, value);
            }
            default: {
                String value = this.value;
                return MainActivityKt.chatComposerSubmit(callback, value);
            }
        }
    }
}
