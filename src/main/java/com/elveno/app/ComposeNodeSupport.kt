package com.elveno.app

/** R8 outline of ComposeNode's key-hash step (the same pair as AppUtils.applyTwoSteps). */
internal object ComposeNodeSupport {
    fun applyCompositeKeyHash(hash: Int, composer: N.q_2, key: Int, setter: y0.h_2) = AppUtils.applyTwoSteps(hash, composer, key, setter)
}
