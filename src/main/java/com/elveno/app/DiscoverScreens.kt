@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.elveno.core.designsystem.NeighborsCard

/** The curated tips every region shows before its own posts. */
internal val curatedDiscoverPosts = listOf(
    DiscoverPost(1, "Avoid off-platform payments", "Keep bids, chat, and payment records inside Neighbors.", "Safety"),
    DiscoverPost(2, "Write clear job scopes", "Photos, timing, budget, and access details help workers bid accurately.", "Jobs"),
    DiscoverPost(3, "Compare trust signals", "Reviews, completed jobs, and optional badges help customers choose.", "Trust"),
    DiscoverPost(4, "Worker response tips", "Fast, specific replies improve bid confidence.", "Workers"),
)

/** The curated tips followed by the region's posts from `/discover`, numbered on after the tips. */
internal fun discoverPostsFrom(remote: List<BackendDiscoverPost>): List<DiscoverPost> =
    curatedDiscoverPosts + remote.mapIndexed { index, post -> DiscoverPost(curatedDiscoverPosts.size + index + 1, post.title, post.body, "Update", post.id) }

/** The Discover list: the header and one card per post; a card opens its post by id. */
@Composable
internal fun DiscoverScreen(items: List<DiscoverPost>, onOpen: (Int) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    val itemContent = remember(items, onOpen) { DiscoverItemContent(items) { post -> DiscoverPostOpenAction(onOpen as (Any?) -> Any?, post)() } }
    LazyColumn(contentPadding = PaddingValues(bottom = 18.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item(content = DiscoverHeader)
        items(items.size) { index -> itemContent(this, index) }
    }
}

// ItemListListener kind 0: the restart lambda of DiscoverScreen.
@Suppress("UNCHECKED_CAST")
fun discoverScreen(items: List<*>, callback: V3.d_2, changed: Int, composer: Composer, force: Int): Any =
    runOn(composer, changed) { DiscoverScreen(items as List<DiscoverPost>, callback as (Int) -> Unit) }

/** The home's way into Screen.Discover, beside the community link. */
@Composable
internal fun DiscoverLink(onOpenDiscover: () -> Unit) {
    TextButton(onClick = onOpenDiscover) { Text("Discover") }
}

/** Screen.Discover in the shell: loads the region's posts and opens the chosen one. */
@Composable
internal fun DiscoverRoute(backend: NeighborsBackend, regionId: String, posts: MutableState<List<DiscoverPost>>, selectedPostId: MutableState<Int?>, screen: MutableState<Screen>) {
    LaunchedEffect(regionId) { runCatching { posts.value = discoverPostsFrom(backend.discover(regionId)) } }
    DiscoverScreen(posts.value) { id ->
        selectedPostId.value = id
        screen.value = Screen.DiscoverDetail
    }
}

/** Screen.DiscoverDetail in the shell: the whole post, or "Post not found"; back returns to the list. */
@Composable
internal fun DiscoverDetailRoute(posts: List<DiscoverPost>, selectedPostId: Int?, screen: MutableState<Screen>) {
    BackHandler { screen.value = Screen.Discover }
    val post = posts.find { it.id == selectedPostId }
    LazyColumn(contentPadding = PaddingValues(vertical = 18.dp)) {
        item {
            NeighborsCard(Modifier.padding(horizontal = 18.dp)) {
                if (post != null) DiscoverDetailPostBody(post).content(this) else MainShellPostNotFound70(screen)(this)
            }
        }
    }
}
