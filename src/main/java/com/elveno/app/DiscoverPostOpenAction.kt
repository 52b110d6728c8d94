/*
 * No-argument click action that passes the post's id to onOpen.
 */
package com.elveno.app

class DiscoverPostOpenAction(
    private val onOpen: (Any?) -> Any?,
    private val post: DiscoverPost,
) : () -> Unit {

    override fun invoke() {
        openPost()
    }

    fun openPost() {
        onOpen(post.id)
    }
}
