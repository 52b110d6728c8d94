/*
 * Builds the community screens in Compose: a filtered feed, a post detail with comments, a
 * composer dialog, a report dialog and an admin moderation queue. CommunityRoute keeps its state
 * in remembered snapshot lists and MutableState holders, calls NeighborsBackend from coroutines in
 * one remembered scope, and writes each reply back into that state so the UI recomposes. The feed
 * and the detail view replace each other depending on whether a post is selected, and the composer
 * and report dialogs draw over either one. The helpers at the end keep list entries in step with
 * server replies by post id or author id, and turn codes and timestamps into labels, colours and
 * text.
 */
@file:JvmName("CommunityScreenKt")
@file:JvmMultifileClass

package com.elveno.app

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.Add
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Comment
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material.icons.rounded.Edit
import androidx.compose.material.icons.rounded.Flag
import androidx.compose.material.icons.rounded.Forum
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.ThumbUp
import androidx.compose.material.icons.rounded.Verified
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.elveno.core.designsystem.NeighborsColors
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlinx.coroutines.launch

/**
 * Pairs of backend post type code and chip label. The order here is the chip order in both the
 * feed filter and the composer, and communityTypeLabel looks up labels in this list.
 */
internal val communityTypes = listOf(
    "REQUEST" to "Need help",
    "RECOMMENDATION" to "Recommend",
    "PROJECT_UPDATE" to "Work update",
    "SAFETY_TIP" to "Safety",
)

/**
 * The onBack parameter leaves the whole screen, while the back arrow in the detail view only
 * clears the selected post and its comments.
 */
@Composable
fun CommunityRoute(
    backend: NeighborsBackend,
    currentUserId: String?,
    authToken: String,
    catalog: BackendServiceCatalog?,
    onBack: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val posts = remember { mutableStateListOf<BackendCommunityPost>() }
    val comments = remember { mutableStateListOf<BackendCommunityComment>() }
    // feedMode holds NEARBY, FOLLOWING or MINE and survives configuration changes. The other
    // filters and selections use plain remember, so they reset when this state is recreated.
    var feedMode by rememberSaveable { mutableStateOf("NEARBY") }
    // Several values are kept both as a MutableState holder and as a delegated var, so the holder
    // can be passed to the helper objects below while this function still reads and writes the
    // value by name.
    val selectedTypeState = remember { mutableStateOf<String?>(null) }
    var selectedType by selectedTypeState
    var selectedCategory by remember { mutableStateOf<String?>(null) }
    val selectedPostState = remember { mutableStateOf<BackendCommunityPost?>(null) }
    var selectedPost by selectedPostState
    var editing by remember { mutableStateOf<BackendCommunityPost?>(null) }
    var composerOpen by remember { mutableStateOf(false) }
    val reportingState = remember { mutableStateOf<BackendCommunityPost?>(null) }
    var reporting by reportingState
    var loading by remember { mutableStateOf(true) }
    val workingState = remember { mutableStateOf(false) }
    var working by workingState
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState
    val noticeState = remember { mutableStateOf<String?>(null) }
    var notice by noticeState
    // Each refresh increments this counter. A load may write posts, error or loading only while
    // its own number is still the newest.
    val refreshGeneration = remember { mutableStateOf(0) }

    // Example: a filter change starts load 1, and a second change starts load 2. If load 1 replies
    // last, its generation 1 no longer matches 2, so the reply is dropped and cannot overwrite the
    // newer list.
    fun refresh() {
        val generation = ++refreshGeneration.value
        scope.launch {
            loading = true
            error = null
            // In MINE mode the type and category filters are not sent. Changing them still
            // triggers a reload through the effect below.
            runCatching {
                when (feedMode) {
                    "MINE" -> backend.myCommunityPosts()
                    "FOLLOWING" -> backend.communityFeed(selectedCategory, selectedType, following = true)
                    else -> backend.communityFeed(selectedCategory, selectedType)
                }
            }.onSuccess { loaded ->
                if (generation != refreshGeneration.value) return@onSuccess
                posts.clear()
                posts.addAll(loaded)
                // This keeps an open detail view in step with the reloaded data. If the selected
                // post is missing from the new list, the old copy stays selected.
                selectedPost = selectedPost?.let { current ->
                    loaded.firstOrNull { it.id == current.id } ?: current
                }
            }.onFailure { if (generation == refreshGeneration.value) error = it.message ?: "Community could not be loaded." }
            // The latest load resets loading after both success and failure, so the list or
            // empty state reappears either way.
            if (generation == refreshGeneration.value) loading = false
        }
    }

    // Replaces the whole comment list with the server's reply. A failure goes to the shared error,
    // which is drawn only in the feed branch below.
    fun loadComments(post: BackendCommunityPost) {
        scope.launch {
            runCatching { backend.communityComments(post.id) }
                .onSuccess { loaded ->
                    comments.clear()
                    comments.addAll(loaded)
                }
                .onFailure { error = it.message ?: "Comments could not be loaded." }
        }
    }

    // The backend returns the author's new follow state. Every loaded post by that author, and the
    // open post, gets the new follower count and flag.
    fun toggleFollow(authorId: String) {
        scope.launch {
            runCatching { backend.toggleCommunityFollow(authorId) }
                .onSuccess { state ->
                    posts.applyCommunityFollowState(state)
                    selectedPost = selectedPost?.let { withCommunityFollowState(it, state) }
                    // An unfollow removes that author's posts from the Following feed at once,
                    // without a reload.
                    if (feedMode == "FOLLOWING" && !state.viewerFollowing) {
                        posts.removeAll { it.authorId == state.authorId }
                    }
                }
                .onFailure { error = it.message ?: "Follow could not be saved." }
        }
    }

    // Runs on first composition and again whenever a key changes. refresh launches in the
    // remembered scope, not in this effect's scope, so an older load is not cancelled and the
    // generation check above discards it instead.
    LaunchedEffect(feedMode, selectedType, selectedCategory) {
        refresh()
    }

    // A selected post replaces the feed with the detail view. The composer and report dialogs
    // further down still show above it.
    if (selectedPost != null) {
        // onHelpful is built from CommunityPostLambda with the scope and the shared holders, not
        // through the inline pattern used by the other callbacks.
        CommunityDetail(
            post = selectedPost!!,
            comments = comments,
            currentUserId = currentUserId,
            authToken = authToken,
            working = working,
            onBack = {
                selectedPost = null
                comments.clear()
            },
            onFollow = { toggleFollow(it.authorId) },
            onHelpful = CommunityPostLambda(scope, workingState, backend, posts, selectedPostState, errorState) as (BackendCommunityPost) -> Unit,
            onComment = { body ->
                scope.launch {
                    // The post is read when the coroutine starts. If the detail view was already
                    // closed by then, nothing is sent.
                    val post = selectedPost ?: return@launch
                    working = true
                    runCatching { backend.addCommunityComment(post.id, body) }
                        .onSuccess { comment ->
                            comments.add(comment)
                            // The count is updated locally rather than reloaded. For example, 3
                            // comments become 4 both in the feed list and in the open detail.
                            val updated = post.copy(commentCount = post.commentCount + 1)
                            replaceCommunityPost(posts, updated)
                            selectedPost = updated
                        }
                        .onFailure { error = it.message ?: "Comment could not be posted." }
                    // working is cleared after both success and failure, so the comment field and
                    // buttons enable again either way.
                    working = false
                }
            },
            onEdit = {
                editing = it
                composerOpen = true
            },
            onArchive = { postToArchive ->
                scope.launch {
                    working = true
                    runCatching { backend.archiveCommunityPost(postToArchive.id) }
                        .onSuccess {
                            // After archiving, the post leaves the feed and the detail view
                            // closes, because selectedPost becomes null.
                            posts.removeAll { it.id == postToArchive.id }
                            selectedPost = null
                            comments.clear()
                            notice = "Post archived."
                        }
                        .onFailure { error = it.message ?: "Post could not be archived." }
                    working = false
                }
            },
            onReport = { reporting = it },
        )
    } else {
        // Feed branch: a header, filter chips, optional banners, then a loading line, an empty
        // state or the posts.
        LazyColumn(
            modifier = Modifier.fillMaxSize().background(NeighborsColors.Mist),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            item {
                CommunityHeader(
                    onBack = onBack,
                    onCompose = {
                        editing = null
                        composerOpen = true
                    },
                )
            }
            item {
                LazyRow(
                    contentPadding = PaddingValues(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // Feed mode chips and post type chips share one horizontal row. Changing
                    // either one re-keys the LaunchedEffect above and reloads.
                    items(listOf("NEARBY" to "Nearby", "FOLLOWING" to "Following", "MINE" to "Mine")) { item ->
                        FilterChip(
                            selected = feedMode == item.first,
                            onClick = { feedMode = item.first },
                            label = { Text(item.second) },
                        )
                    }
                    // Type chips pass selectedTypeState to StringActionFunction. selected compares
                    // against the current type code.
                    items(communityTypes) { item ->
                        FilterChip(
                            selected = selectedType == item.first,
                            onClick = StringActionFunction(item.first, selectedTypeState, 1) as () -> Unit,
                            label = { Text(item.second) },
                        )
                    }
                }
            }
            // The error and notice banners each get a dismiss action built from their own holder.
            // Both can show at the same time.
            error?.let { message ->
                item { CommunityMessage(message, NeighborsColors.CoralSoft, DismissSelectedPostAction(errorState, 6) as () -> Unit) }
            }
            notice?.let { message ->
                item { CommunityMessage(message, NeighborsColors.TealSoft, DismissSelectedPostAction(noticeState, 7) as () -> Unit) }
            }
            // Loading is checked first, so the loading line replaces any posts still held from the
            // previous load until the new reply arrives.
            if (loading) {
                item {
                    Text(
                        "Loading community...",
                        color = NeighborsColors.Muted,
                        modifier = Modifier.padding(horizontal = 18.dp),
                    )
                }
            } else if (posts.isEmpty()) {
                item {
                    CommunityEmpty(
                        Icons.Rounded.Forum,
                        if (feedMode == "FOLLOWING") {
                            "Follow neighbors to see their posts here."
                        } else {
                            "No posts yet. Share something useful with your area."
                        },
                    )
                }
            } else {
                // A snapshot copy of the list is handed to the LazyColumn. Keying by id keeps each
                // card's saved expanded state attached to its post when the order changes.
                items(posts.toList(), key = { it.id }) { post ->
                    CommunityPostCard(
                        post = post,
                        currentUserId = currentUserId,
                        authToken = authToken,
                        onOpen = {
                            selectedPost = post
                            loadComments(post)
                        },
                        onFollow = { toggleFollow(post.authorId) },
                        onHelpful = {
                            scope.launch {
                                // The server's reply is the updated post, and it replaces the
                                // matching entry in place.
                                runCatching { backend.toggleCommunityHelpful(post.id) }
                                    .onSuccess { replaceCommunityPost(posts, it) }
                                    .onFailure { error = it.message ?: "Helpful vote could not be saved." }
                            }
                        },
                    )
                }
            }
            item { Spacer(Modifier.height(24.dp)) }
        }
    }

    // The composer serves both new posts (editing is null) and edits. Dismissal is ignored while a
    // save is in flight.
    if (composerOpen) {
        CommunityComposer(
            existing = editing,
            categories = catalog?.categories ?: emptyList(),
            authToken = authToken,
            working = working,
            onDismiss = { if (!working) composerOpen = false },
            onSubmit = { type, categoryCode, title, body, photoUris ->
                scope.launch {
                    working = true
                    // Example: editing holds images [a] and the photos are [a, b], where b is a
                    // local pick. Then b is uploaded and a's URL is kept. For a new post every URI
                    // is uploaded. The first failed upload aborts the save.
                    runCatching {
                        // Local picks are uploaded first; already stored images keep their URL.
                        val imageUrls = photoUris.map { uri ->
                            if (uri !in editing?.imageUrls.orEmpty()) backend.uploadCommunityImage(context, Uri.parse(uri)) else uri
                        }
                        // editing is read when the coroutine runs, which decides between create
                        // and update.
                        val existing = editing
                        if (existing == null) {
                            backend.createCommunityPost(type, categoryCode, title, body, imageUrls)
                        } else {
                            backend.updateCommunityPost(existing.id, type, categoryCode, title, body, imageUrls)
                        }
                    }.onSuccess { saved ->
                        replaceCommunityPost(posts, saved)
                        // A new post is added at the top of the feed, and an edited one replaces
                        // its entry. The open detail follows only if it shows the same post.
                        if (selectedPost?.id == saved.id) selectedPost = saved
                        composerOpen = false
                        // Any status other than APPROVED is reported to the user as awaiting
                        // review.
                        notice = if (saved.moderationStatus == "APPROVED") "Post shared." else "Post sent for review."
                    }.onFailure { error = it.message ?: "Post could not be saved." }
                    working = false
                }
            },
        )
    }

    // Report dialog. The confirm button reports the post and the dismiss button hides it, so
    // closing the dialog by tapping outside does neither.
    reporting?.let { post ->
        AlertDialog(
            onDismissRequest = { reporting = null },
            confirmButton = {
                TextButton(onClick = {
                    scope.launch {
                        runCatching { backend.reportCommunityPost(post.id) }
                            .onSuccess { notice = "Thanks. The post was sent for review." }
                            .onFailure { error = it.message ?: "Post could not be reported." }
                        // The dialog closes after both success and failure.
                        reporting = null
                    }
                }) { Text("Report") }
            },
            dismissButton = {
                TextButton(onClick = {
                    scope.launch {
                        // Hiding removes the post locally and also closes the detail view if that
                        // post was open.
                        runCatching { backend.hideCommunityPost(post.id) }
                            .onSuccess {
                                posts.removeAll { it.id == post.id }
                                if (selectedPost?.id == post.id) {
                                    selectedPost = null
                                    comments.clear()
                                }
                                notice = "Post hidden."
                            }
                            .onFailure { error = it.message ?: "Post could not be hidden." }
                        reporting = null
                    }
                }) { Text("Hide post") }
            },
            title = { Text("Report post?") },
            text = {
                Column {
                    Text("A moderator will review this post.")
                    // CommunityRouteMenuContent receives the same holders as the dialog buttons,
                    // and its result is invoked immediately inside the dialog text.
                    CommunityRouteMenuContent(scope, backend, post, reportingState, posts, selectedPostState, noticeState, errorState)()
                }
            },
        )
    }
}

/**
 * Moderation queue for admins. Each item shows its post, its report count and approve and reject
 * buttons.
 */
@Composable
fun AdminCommunityPanel(backend: NeighborsBackend) {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    val queue = remember { mutableStateListOf<BackendCommunityAdminItem>() }
    val loadingState = remember { mutableStateOf(true) }
    var loading by loadingState
    val messageState = remember { mutableStateOf<String?>(null) }
    var message by messageState

    // Loading is delegated to adminCommunityPanelRefresh, which receives the scope, the queue and
    // the loading and message holders.
    fun refresh() = adminCommunityPanelRefresh(scope, loadingState, backend, queue, messageState)

    // Loads once on first composition. After that, only the refresh button reloads.
    LaunchedEffect(Unit) {
        refresh()
    }

    Column(
        Modifier.fillMaxWidth().padding(horizontal = 18.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                "Community moderation",
                modifier = Modifier.weight(1f),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
            )
            IconButton(onClick = { refresh() }) { Icon(Icons.Rounded.Refresh, "Refresh") }
        }
        // message is drawn in the rose colour whatever it holds.
        message?.let { Text(it, color = NeighborsColors.Rose, fontSize = 12.sp) }
        if (loading) {
            Text("Loading moderation queue...", color = NeighborsColors.Muted)
        }
        // The empty state waits for loading to finish, so an empty queue during the first load
        // shows only the loading line.
        if (!loading && queue.isEmpty()) {
            CommunityEmpty(Icons.Rounded.CheckCircle, "Community queue is clear.")
        }
        for (item in queue) {
            Column(
                Modifier
                    .fillMaxWidth()
                    .shadow(2.dp, RoundedCornerShape(8.dp))
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(14.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Underscores in the status become spaces, for example A_B is shown as A B. The
                // pill colour follows the post type, not the status.
                CommunityPill(item.post.moderationStatus.replace('_', ' '), communityTypeColor(item.post.postType))
                Text(item.post.title, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Text(
                    "${item.post.authorName} \u00b7 ${item.post.regionId} \u00b7 ${item.reportCount} reports",
                    color = NeighborsColors.Muted,
                    fontSize = 12.sp,
                )
                Text(
                    item.post.body,
                    color = NeighborsColors.Ink,
                    maxLines = 5,
                    overflow = TextOverflow.Ellipsis,
                )
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Approve and reject pass the same arguments to CommunityThunk and differ only
                    // in the trailing number.
                    Button(
                        onClick = CommunityThunk(scope, backend, item, loadingState, queue, messageState, 0) as () -> Unit,
                        colors = ButtonDefaults.buttonColors(containerColor = NeighborsColors.Teal),
                    ) { Text("Approve") }
                    OutlinedButton(
                        onClick = CommunityThunk(scope, backend, item, loadingState, queue, messageState, 1) as () -> Unit,
                    ) { Text("Reject") }
                }
            }
        }
    }
}

@Composable
internal fun CommunityHeader(onBack: () -> Unit, onCompose: () -> Unit) {
    Column(
        Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 12.dp, vertical = 14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
            Column(Modifier.weight(1f)) {
                Text("Community", color = NeighborsColors.Ink, fontSize = 25.sp, fontWeight = FontWeight.Bold)
                Text(
                    "Local answers, real work and trusted recommendations",
                    color = NeighborsColors.Muted,
                    fontSize = 12.sp,
                )
            }
            Button(
                onClick = onCompose,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(containerColor = NeighborsColors.Rose),
            ) {
                Icon(Icons.Rounded.Add, null)
                Text(" New")
            }
        }
    }
}

/**
 * Card used both in the feed and, already expanded, at the top of the detail view. Tapping
 * anywhere on it calls onOpen.
 */
@Composable
internal fun CommunityPostCard(
    post: BackendCommunityPost,
    currentUserId: String?,
    authToken: String,
    onOpen: () -> Unit,
    onFollow: () -> Unit,
    onHelpful: () -> Unit,
    initiallyExpanded: Boolean = false,
) {
    // Keyed by post id, so the expanded flag belongs to one post and is not carried over when the
    // card shows another.
    var expanded by rememberSaveable(post.id) { mutableStateOf(initiallyExpanded) }
    Column(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .shadow(3.dp, RoundedCornerShape(8.dp))
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .clickable(onClick = onOpen)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        CommunityAuthor(post, currentUserId, authToken, onFollow)
        Row(
            horizontalArrangement = Arrangement.spacedBy(7.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            CommunityPill(communityTypeLabel(post.postType), communityTypeColor(post.postType))
            post.categoryCode?.let { CommunityPill(it.replace('-', ' '), NeighborsColors.Mist) }
            // Any status other than APPROVED adds an Under review pill.
            if (post.moderationStatus != "APPROVED") {
                CommunityPill("Under review", NeighborsColors.GoldSoft)
            }
        }
        Text(post.title, color = NeighborsColors.Ink, fontSize = 18.sp, fontWeight = FontWeight.Bold)
        // Collapsed bodies stop at four lines with an ellipsis. Expanded bodies have no line
        // limit.
        Text(
            post.body,
            color = NeighborsColors.Muted,
            maxLines = if (expanded) Int.MAX_VALUE else 4,
            overflow = if (expanded) TextOverflow.Clip else TextOverflow.Ellipsis,
        )
        // The toggle appears only for bodies longer than 220 characters. This count is separate
        // from the four-line limit, so a shorter body with many line breaks is cut without a
        // toggle.
        if (post.body.length > 220) {
            TextButton(onClick = { expanded = !expanded }) {
                Text(
                    if (expanded) "Show less" else "Read more",
                    color = NeighborsColors.Teal,
                    fontWeight = FontWeight.SemiBold,
                )
            }
        }
        CommunityImageGallery(post.imageUrls, authToken)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Helpful votes are possible only on approved posts. The thumb is tinted when the
            // viewer has already voted.
            OutlinedButton(onClick = onHelpful, enabled = post.moderationStatus == "APPROVED") {
                Icon(
                    Icons.Rounded.ThumbUp,
                    null,
                    tint = if (post.viewerHelpful) NeighborsColors.Rose else NeighborsColors.Muted,
                )
                Text(" ${post.helpfulCount}")
            }
            // The comment button opens the post, the same as tapping the card.
            OutlinedButton(onClick = onOpen) {
                Icon(Icons.Rounded.Comment, null)
                Text(" ${post.commentCount}")
            }
        }
    }
}

@Composable
private fun CommunityAuthor(
    post: BackendCommunityPost,
    currentUserId: String?,
    authToken: String,
    onFollow: () -> Unit,
) {
    Row(
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A non-blank avatar URL loads through UriImage with the auth token, and the author's
        // first character is its fallback text. Without a URL a person icon is drawn.
        if (!post.authorAvatarUrl.isNullOrBlank()) {
            UriImage(
                post.authorAvatarUrl,
                Modifier.size(42.dp).clip(CircleShape),
                authToken = authToken,
                maxPx = 180,
                fallbackText = post.authorName.take(1),
            )
        } else {
            Box(
                Modifier.size(42.dp).clip(CircleShape).background(NeighborsColors.TealSoft),
                contentAlignment = Alignment.Center,
            ) {
                Icon(Icons.Rounded.Person, null, tint = NeighborsColors.Teal)
            }
        }
        Column(Modifier.weight(1f)) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Text(post.authorName, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                if (post.authorRole == "WORKER") {
                    Icon(Icons.Rounded.Verified, "Worker", Modifier.size(16.dp), tint = NeighborsColors.Teal)
                }
            }
            // Turns the role code into a title-case word, for example WORKER becomes Worker.
            // Locale.ROOT keeps the case mapping the same on every device.
            val role = post.authorRole.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase(Locale.ROOT) }
            Text(
                "$role \u00b7 ${communityTime(post.createdAt)} \u00b7 ${post.authorFollowerCount} followers",
                color = NeighborsColors.Muted,
                fontSize = 11.sp,
            )
        }
        // No follow button is shown on the viewer's own posts or on posts that are not approved.
        if (post.authorId != currentUserId && post.moderationStatus == "APPROVED") {
            OutlinedButton(onClick = onFollow, shape = RoundedCornerShape(8.dp)) {
                Text(if (post.viewerFollowingAuthor) "Following" else "Follow")
            }
        }
    }
}

/**
 * No URLs draws nothing, one URL draws a full-width image, and two or more draw a horizontal row
 * of fixed-size tiles.
 */
@Composable
private fun CommunityImageGallery(urls: List<String>, authToken: String) {
    if (urls.isEmpty()) return
    if (urls.size == 1) {
        UriImage(
            urls.first(),
            Modifier.fillMaxWidth().height(210.dp).clip(RoundedCornerShape(8.dp)),
            authToken = authToken,
            fallbackText = "Retry image",
        )
        return
    }
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        itemsIndexed(urls, key = PhotoKeyFunction(1) as (Int, String) -> Any) { _, uri ->
            UriImage(
                uri,
                Modifier.width(220.dp).height(160.dp).clip(RoundedCornerShape(8.dp)),
                authToken = authToken,
                fallbackText = "Retry image",
            )
        }
    }
}

/**
 * Detail view for one post: a top bar, the expanded card, a comment box, then the comments in list
 * order.
 */
@Composable
private fun CommunityDetail(
    post: BackendCommunityPost,
    comments: List<BackendCommunityComment>,
    currentUserId: String?,
    authToken: String,
    working: Boolean,
    onBack: () -> Unit,
    onFollow: (BackendCommunityPost) -> Unit,
    onHelpful: (BackendCommunityPost) -> Unit,
    onComment: (String) -> Unit,
    onEdit: (BackendCommunityPost) -> Unit,
    onArchive: (BackendCommunityPost) -> Unit,
    onReport: (BackendCommunityPost) -> Unit,
) {
    // The draft comment is keyed by post id, so opening another post starts with an empty field.
    val commentText = remember(post.id) { mutableStateOf("") }
    LazyColumn(
        modifier = Modifier.fillMaxSize().background(NeighborsColors.Mist),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        item {
            Row(
                Modifier.fillMaxWidth().background(Color.White).padding(horizontal = 12.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Rounded.ArrowBack, "Back") }
                Text(
                    "Post",
                    modifier = Modifier.weight(1f),
                    color = NeighborsColors.Ink,
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The author gets edit and archive actions, and everyone else gets report. A null
                // currentUserId therefore always shows report.
                if (post.authorId == currentUserId) {
                    IconButton(onClick = { onEdit(post) }) { Icon(Icons.Rounded.Edit, "Edit") }
                    IconButton(onClick = { onArchive(post) }) { Icon(Icons.Rounded.Delete, "Archive") }
                } else {
                    IconButton(onClick = { onReport(post) }) { Icon(Icons.Rounded.Flag, "Report") }
                }
            }
        }
        item {
            // onOpen does nothing here because the post is already open.
            CommunityPostCard(
                post = post,
                currentUserId = currentUserId,
                authToken = authToken,
                onOpen = {},
                onFollow = { onFollow(post) },
                onHelpful = { onHelpful(post) },
                initiallyExpanded = true,
            )
        }
        item {
            Row(
                Modifier.padding(horizontal = 16.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The field is locked while a request is running.
                OutlinedTextField(
                    value = commentText.value,
                    onValueChange = StringStateSetter(commentText, 2) as (String) -> Unit,
                    modifier = Modifier.weight(1f),
                    enabled = !working,
                    placeholder = { Text("Add a comment") },
                )
                // Send needs an idle screen, non-blank text and an approved post.
                // CommunityDetailSupplier receives the draft holder together with the onComment
                // wrapper.
                Button(
                    onClick = CommunityDetailSupplier(functions.UnaryFunction { onComment(it as String) }, commentText, 0) as () -> Unit,
                    enabled = !working && commentText.value.isNotBlank() && post.moderationStatus == "APPROVED",
                ) { Text("Send") }
            }
        }
        // Comments are keyed by id, so a duplicate id in the reply would break the LazyColumn
        // keys.
        items(comments, key = { it.id }) { comment ->
            Column(
                Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(8.dp))
                    .background(Color.White)
                    .padding(12.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
            ) {
                Text(comment.authorName, color = NeighborsColors.Ink, fontWeight = FontWeight.Bold)
                Text(communityTime(comment.createdAt), color = NeighborsColors.Muted, fontSize = 11.sp)
                Text(comment.body, color = NeighborsColors.Ink)
            }
        }
        item { Spacer(Modifier.height(24.dp)) }
    }
}

/**
 * Dialog for creating or editing a post. On publish it hands the type, category, trimmed title and
 * body, and photo list to onSubmit, and keeps no backend logic of its own.
 */
@Composable
private fun CommunityComposer(
    existing: BackendCommunityPost?,
    categories: List<BackendServiceCatalogCategory>,
    authToken: String,
    working: Boolean,
    onDismiss: () -> Unit,
    onSubmit: (String, String?, String, String, List<String>) -> Unit,
) {
    // All fields are keyed by the edited post's id. Opening a different post, or switching to a
    // new one, reloads the defaults, and a new post starts as REQUEST with empty text.
    var type by remember(existing?.id) { mutableStateOf(existing?.postType ?: "REQUEST") }
    var category by remember(existing?.id) { mutableStateOf(existing?.categoryCode) }
    val titleState = remember(existing?.id) { mutableStateOf(existing?.title ?: "") }
    var title by titleState
    val bodyState = remember(existing?.id) { mutableStateOf(existing?.body ?: "") }
    var body by bodyState
    val photos = remember(existing?.id) {
        mutableStateListOf<String>().apply { addAll(existing?.imageUrls ?: emptyList()) }
    }
    // The picker caps one pick at six, and the loop also caps the total. For example, with 4
    // photos already chosen and 3 new picks, only the first 2 unseen picks are added.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia(6)) { uris ->
        val picked = uris.map { it.toString() }
        // At most six photos, without duplicates.
        for (uri in picked) {
            if (!photos.contains(uri) && photos.size < 6) photos.add(uri)
        }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            Button(
                onClick = { onSubmit(type, category, title.trim(), body.trim(), photos.toList()) },
                enabled = !working && title.isNotBlank() && body.isNotBlank(),
            ) { Text(if (working) "Saving..." else "Publish") }
        },
        dismissButton = {
            TextButton(onClick = onDismiss, enabled = !working) { Text("Cancel") }
        },
        title = { Text(if (existing == null) "Share with your area" else "Edit post") },
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    items(communityTypes) { item ->
                        FilterChip(
                            selected = type == item.first,
                            onClick = { type = item.first },
                            label = { Text(item.second) },
                        )
                    }
                }
                // The category row appears only when the catalog has categories. The No service
                // chip sends a null category.
                if (categories.isNotEmpty()) {
                    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        item {
                            FilterChip(
                                selected = category == null,
                                onClick = { category = null },
                                label = { Text("No service") },
                            )
                        }
                        items(categories) { item ->
                            FilterChip(
                                selected = category == item.code,
                                onClick = { category = item.code },
                                label = { Text(item.label) },
                            )
                        }
                    }
                }
                OutlinedTextField(
                    value = title,
                    onValueChange = StringStateSetter(titleState, 0) as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Title") },
                    singleLine = true,
                )
                OutlinedTextField(
                    value = body,
                    onValueChange = StringStateSetter(bodyState, 1) as (String) -> Unit,
                    modifier = Modifier.fillMaxWidth().height(140.dp),
                    label = { Text("Details") },
                )
                // The gallery shows the chosen photos as URI strings, both stored URLs and local
                // picks.
                CommunityImageGallery(photos, authToken)
                // The button disables at six photos, matching the cap in the picker callback.
                OutlinedButton(
                    onClick = InterfaceSupplier(picker, 0) as () -> Unit,
                    enabled = photos.size < 6,
                ) { Text("Add photos (${photos.size}/6)") }
            }
        },
    )
}

/**
 * White card with a teal icon and muted text, used for empty feeds and an empty moderation queue.
 */
@Composable
internal fun CommunityEmpty(icon: ImageVector, text: String) {
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(Color.White)
            .padding(18.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(icon, null, Modifier.size(30.dp), tint = NeighborsColors.Teal)
        Text(text, modifier = Modifier.weight(1f), color = NeighborsColors.Muted)
    }
}

/**
 * Banner with a dismiss button. Callers pick the background colour and own the state that
 * onDismiss clears.
 */
@Composable
internal fun CommunityMessage(text: String, color: Color, onDismiss: () -> Unit) {
    Row(
        Modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(8.dp))
            .background(color)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, modifier = Modifier.weight(1f), color = NeighborsColors.Ink, fontSize = 12.sp)
        IconButton(onClick = onDismiss) { Icon(Icons.Rounded.Close, "Dismiss") }
    }
}

@Composable
internal fun CommunityPill(text: String, color: Color) {
    // Single-line, small label on a rounded coloured background. Longer text is cut at one line.
    Text(
        text,
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(color)
            .padding(horizontal = 8.dp, vertical = 4.dp),
        color = NeighborsColors.Ink,
        fontSize = 10.sp,
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
    )
}

/**
 * Parses an ISO instant and formats it as day, short month, then 24-hour time in the device's
 * zone. Any value that Instant.parse rejects falls back to its first 16 characters, or to the
 * whole string if it is shorter.
 */
internal fun communityTime(value: String): String =
    runCatching {
        DateTimeFormatter.ofPattern("d MMM \u00b7 HH:mm")
            .withZone(ZoneId.systemDefault())
            .format(Instant.parse(value))
    }.getOrDefault(value.take(16))

/**
 * SAFETY_TIP and any unknown type both get the gold colour.
 */
private fun communityTypeColor(type: String): Color = when (type) {
    "REQUEST" -> NeighborsColors.CoralSoft
    "RECOMMENDATION" -> NeighborsColors.TealSoft
    "PROJECT_UPDATE" -> NeighborsColors.Sky
    else -> NeighborsColors.GoldSoft
}

/**
 * Known codes map to their chip label. Unknown codes are shown with underscores turned into
 * spaces, for example A_B becomes A B.
 */
private fun communityTypeLabel(type: String): String =
    communityTypes.firstOrNull { it.first == type }?.second ?: type.replace('_', ' ')

/**
 * Each element is reassigned by index, which a snapshot list records as a change, so the affected
 * cards recompose. Posts by other authors are written back unchanged.
 */
internal fun MutableList<BackendCommunityPost>.applyCommunityFollowState(state: BackendCommunityFollowState) {
    for (index in indices) {
        this[index] = withCommunityFollowState(this[index], state)
    }
}

/**
 * Only posts by the state's author take the new follower count and viewer flag. Other posts are
 * returned as the same instance.
 */
internal fun withCommunityFollowState(
    post: BackendCommunityPost,
    state: BackendCommunityFollowState,
): BackendCommunityPost =
    if (post.authorId == state.authorId) {
        post.copy(
            authorFollowerCount = state.followerCount,
            viewerFollowingAuthor = state.viewerFollowing,
        )
    } else {
        post
    }

/** Replaces the post with the same id, or puts it first when it is new. */
internal fun replaceCommunityPost(posts: MutableList<BackendCommunityPost>, post: BackendCommunityPost) {
    // The first match wins. If the list holds the id more than once, later copies are left as they
    // are.
    val index = posts.indexOfFirst { it.id == post.id }
    if (index >= 0) {
        posts[index] = post
        return
    }
    // A post not yet in the list goes to index 0, so a newly created post shows first in the feed.
    posts.add(0, post)
}
