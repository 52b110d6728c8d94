/*
 * Drives the community feed and post screens on a Robolectric device against a backend that is
 * started for each test. Before launch, another member creates posts and comments through
 * server.client, and the customer is stored on the device. Each test then opens Community from the
 * Inbox and acts on the screens by their visible text. Results are read back from server.store,
 * and every such read is made inside synchronized(server.store), so it sees a consistent store
 * while the backend may be handling the app's requests.
 */
package com.elveno.app

import backend.BackendStandIn
import device.Device
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The community feed, posts, comments, helpful marks, follows, reports, hiding, blocking and archiving. */
@RunWith(RobolectricTestRunner::class)
class CommunityJobsTest {
    /**
     * Assigned in startBackend before each test.
     */
    private lateinit var server: BackendStandIn

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        // Installed before launch, so the stored session can be written and read on the device.
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** A worker neighbour who posts in the same region, through the real client. */
    private fun neighbour(): Pair<BackendSession, NeighborsBackend> =
        server.signIn("+971500000071", "Sara", "WORKER").let { it to server.client(it) }

    /** The customer on the device, stored as the app stores a session. */
    private fun storedCustomer(): BackendSession = server.signIn("+971500000072", "Amal", "CUSTOMER").also { storeOnDevice(it) }

    private fun Device.openCommunity() {
        // Every test starts signed in as the stored customer; the tab is ready once its tagline
        // appears.
        waitFor("Inbox")
        tap("Community")
        waitFor("Local answers, real work and trusted recommendations")
    }

    /**
     * Copies the posts while holding the store's lock, so the list stays readable after the lock
     * is released.
     */
    private fun posts() = synchronized(server.store) { server.store.posts.values.toList() }

    @Test
    fun browseTheFeedByModeAndTypeAndReadMore() {
        val (_, sara) = neighbour()
        runBlocking {
            // The repeat adds 320 characters to the body, so the feed collapses it behind Read
            // more.
            sara.createCommunityPost("REQUEST", null, "Need a ladder", "Anyone nearby with a tall ladder? " + "Details follow. ".repeat(20), emptyList())
            sara.createCommunityPost("SAFETY_TIP", null, "Check worker IDs", "Ask for the app badge before opening the door.", emptyList())
        }
        storedCustomer()
        Device.launch {
            openCommunity()
            waitFor("Need a ladder")
            waitFor("Check worker IDs")
            tap("Read more")
            waitFor("Show less")
            // The Safety type filter keeps only the SAFETY_TIP post.
            tap("Safety")
            waitUntil { "Need a ladder" !in texts() }
            waitFor("Check worker IDs")
            tap("Following")
            // The customer follows no one and has no posts, so the Following and Mine tabs both
            // show their empty states.
            waitFor("Follow neighbors to see their posts here.")
            tap("Mine")
            waitFor("No posts yet. Share something useful with your area.")
        }
    }

    @Test
    fun createAPostWithAPhotoThenEditIt() {
        storedCustomer()
        val photo = pngFile(64, 48)
        Device.launch {
            openCommunity()
            // The button is matched by its label, including the leading space.
            tap(" New")
            type("Title", "Fence repaired")
            type("Details", "Ali fixed our garden fence in an afternoon.")
            tap("Recommend")
            // The label counts photos against a limit, starting at 0 of 6.
            tap("Add photos (0/6)")
            pick(photo)
            tap("Publish")
            // Publishing reports that the post went to review, but the store already holds it, so
            // the checks read it straight from the server.
            waitFor("Post sent for review.")
            val saved = posts().single()
            assertEquals("RECOMMENDATION", saved["postType"])
            val images = saved["imageUrls"] as List<*>
            assertEquals(1, images.size)
            // Each image entry on the post must match a media record's storageKey, which links the
            // post to the uploaded file.
            assertTrue(synchronized(server.store) { server.store.media.values.any { it["storageKey"] == images.single() } })

            tap("Mine")
            waitFor("Fence repaired")
            tap("Fence repaired")
            waitFor("Add a comment")
            tap("Edit")
            // Typing adds to the current title, which gives "Fence repaired and gate".
            type("Title", " and gate")
            tap("Publish")
            waitFor("Fence repaired and gate")
            assertEquals("Fence repaired and gate", posts().single()["title"])
            // Editing only the text must leave the image list unchanged.
            assertEquals(images, posts().single()["imageUrls"])
        }
    }

    @Test
    fun openAPostReadCommentsAndAddOne() {
        val (_, sara) = neighbour()
        val post = runBlocking { sara.createCommunityPost("REQUEST", null, "Plumber recommendations?", "Leaking tap in JLT.", emptyList()) }
        runBlocking { sara.addCommunityComment(post.id, "Still looking") }
        storedCustomer()
        Device.launch {
            openCommunity()
            waitFor("Plumber recommendations?")
            tap("Plumber recommendations?")
            waitFor("Still looking")
            type("Add a comment", "Try Omar, he was quick")
            tap("Send")
            waitFor("Try Omar, he was quick")
        }
        // Two comments are expected: Sara's seeded one and the one sent from the device.
        assertEquals(2, synchronized(server.store) { server.store.comments.count { it["postId"] == post.id } })
    }

    @Test
    fun markAPostHelpfulAndUndoIt() {
        val (_, sara) = neighbour()
        val post = runBlocking { sara.createCommunityPost("RECOMMENDATION", null, "Great AC service", "Cool again in an hour.", emptyList()) }
        val amal = storedCustomer()
        Device.launch {
            openCommunity()
            waitFor("Great AC service")
            // The helpful button is found by its count text. Tapping moves " 0" to " 1" and stores
            // the (user, post) pair in helpful.
            tap(" 0")
            waitFor(" 1")
            assertTrue(synchronized(server.store) { (amal.user.id to post.id) in server.store.helpful })
            // A second tap removes the mark, and the pair disappears from helpful.
            tap(" 1")
            waitUntil { " 1" !in texts() }
        }
        assertFalse(synchronized(server.store) { (amal.user.id to post.id) in server.store.helpful })
    }

    @Test
    fun followAndUnfollowANeighbour() {
        val (saraSession, sara) = neighbour()
        runBlocking { sara.createCommunityPost("PROJECT_UPDATE", null, "Kitchen tiling done", "Finished a kitchen in Marina.", emptyList()) }
        val amal = storedCustomer()
        Device.launch {
            openCommunity()
            waitFor("Kitchen tiling done")
            waitFor("Follow")
            tap("Follow")
            waitFor("Following")
            // Following Sara raises the count to 1 and stores the (follower, followed) pair.
            waitFor("1 followers")
            assertTrue(synchronized(server.store) { (amal.user.id to saraSession.user.id) in server.store.follows })
            // The first match is the feed's Following chip, so this switches to the tab, which now
            // lists Sara's post.
            tap("Following")
            waitFor("Kitchen tiling done")
            // The feed's own "Following" chip comes first; the post's button is the second.
            tap("Following", nth = 1)
            // After unfollowing, the Following tab is empty again.
            waitFor("Follow neighbors to see their posts here.")
        }
        assertFalse(synchronized(server.store) { (amal.user.id to saraSession.user.id) in server.store.follows })
    }

    @Test
    fun reportAPostThenHideAnother() {
        val (_, sara) = neighbour()
        val spam = runBlocking { sara.createCommunityPost("REQUEST", null, "Cheap watches", "DM me.", emptyList()) }
        val noisy = runBlocking { sara.createCommunityPost("REQUEST", null, "Loud party tonight", "Sorry in advance.", emptyList()) }
        storedCustomer()
        Device.launch {
            openCommunity()
            waitFor("Cheap watches")
            tap("Cheap watches")
            waitFor("Add a comment")
            // The first Report opens the post's options and the second chooses to report.
            tap("Report")
            tap("Report")
            // The feed, not the open post, shows the screen's notices.
            tap("Back")
            waitFor("Thanks. The post was sent for review.")
            // Exactly one report is stored, and it is for the spam post.
            assertEquals(spam.id, synchronized(server.store) { server.store.reports.single()["postId"] })

            waitFor("Loud party tonight")
            tap("Loud party tonight")
            waitFor("Add a comment")
            tap("Report")
            // Hide post is one of the options behind Report.
            tap("Hide post")
            waitFor("Post hidden.")
            assertFalse("Loud party tonight" in texts())
        }
        // Hidden posts are stored as pairs whose second member is the post id.
        assertTrue(synchronized(server.store) { server.store.hiddenPosts.any { it.second == noisy.id } })
    }

    @Test
    fun blockAMember() {
        val (saraSession, sara) = neighbour()
        runBlocking {
            sara.createCommunityPost("REQUEST", null, "Selling old sofa", "Pick up only.", emptyList())
            sara.createCommunityPost("REQUEST", null, "Free moving boxes", "Ten boxes.", emptyList())
        }
        val amal = storedCustomer()
        Device.launch {
            openCommunity()
            waitFor("Selling old sofa")
            tap("Selling old sofa")
            waitFor("Add a comment")
            tap("Report")
            tap("Block member")
            waitFor("Member blocked.")
            // Blocking the author removes every one of their posts from view, not only the one
            // that was opened.
            assertFalse("Selling old sofa" in texts() || "Free moving boxes" in texts())
        }
        assertTrue(synchronized(server.store) { (amal.user.id to saraSession.user.id) in server.store.blocks })
    }

    @Test
    fun archiveMyOwnPost() {
        val amal = storedCustomer()
        val mine = runBlocking { server.client(amal).createCommunityPost("REQUEST", null, "Lost cat", "Grey, answers to Miso.", emptyList()) }
        Device.launch {
            openCommunity()
            waitFor("Lost cat")
            tap("Lost cat")
            waitFor("Add a comment")
            // The author's own post offers Archive and has no Report option.
            assertFalse("Report" in texts())
            tap("Archive")
            waitFor("Post archived.")
            assertFalse("Lost cat" in texts())
        }
        // Archiving keeps the post in the store, with archived set to true.
        assertEquals(true, posts().single { it["id"] == mine.id }["archived"])
    }
}
