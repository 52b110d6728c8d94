/*
 * A content-type function that returns null for every post, so all posts are treated alike.
 */
package com.elveno.app

private object CommunityRouteNoContentType : (BackendCommunityPost) -> Nothing? {
  override fun invoke(item: BackendCommunityPost): Nothing? = null
}
