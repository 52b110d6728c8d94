/*
 * Tests the actions on a booked job's detail screen: each test signs in both parties, stores one
 * session on the device, builds the job state through API clients, drives the device to act, and
 * then checks the result through the API. parties must run before startedJob or completedJob,
 * because those read the customer and worker fields it sets. Job state builds up in order: post,
 * bid, accept, arrival check-in, then completion by the worker and then by the customer.
 */
package com.elveno.app

import backend.BackendStandIn
import device.Device
import keystore.AndroidKeyStoreStandIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A booked job's actions on its detail, one party on the device, the other through the client. */
@RunWith(RobolectricTestRunner::class)
class JobActionsTest {
    /**
     * Set by parties; used only after it has run.
     */
    private lateinit var server: BackendStandIn
    private lateinit var customer: NeighborsBackend
    private lateinit var worker: NeighborsBackend

    @Before
    fun startBackend() {
        server = BackendStandIn.startForApp()
        AndroidKeyStoreStandIn.install()
    }

    @After
    fun stopBackend() = server.stop()

    /** Both parties signed in; [onDevice] ("CUSTOMER" or "WORKER") is stored on the device as the app stores a session. */
    private fun parties(onDevice: String) {
        val customerSession = server.signIn("+971500000042", "Amal", "CUSTOMER")
        val workerSession = server.signIn("+971500000043", "Bilal", "WORKER")
        customer = server.client(customerSession)
        worker = server.client(workerSession)
        // Only one session goes to the device; the other party acts solely through its client.
        storeOnDevice(if (onDevice == "CUSTOMER") customerSession else workerSession)
    }

    /** A job the customer booked Bilal for, on which Bilal has checked in. */
    private fun startedJob(): BackendJob = runBlocking {
        val posted = customer.createJob("plumbing", "Fix the kitchen tap", "It drips all night", "Dubai Marina", 25.08, 55.14, null, 100.0, 200.0)
        // The 150 bid sits inside the 100 to 200 budget, and accepting it by its id books this
        // worker.
        customer.acceptBid(posted.id, worker.createBid(posted.id, 150.0, "Today after five").id)
        // The check-in's reply is the value of runBlocking, so startedJob returns the job as
        // updated by the check-in.
        worker.arrivalCheckIn(posted.id, 25.08, 55.14, "Dubai Marina")
    }

    /**
     * The worker completes first and the customer's completion confirms it, which leaves the job
     * COMPLETED, as the first test shows after a confirmation.
     */
    private fun completedJob(): BackendJob = startedJob().also { runBlocking { worker.completeJob(it.id); customer.completeJob(it.id) } }

    /** The job's actions sit below its detail, loaded once the screen opens: a thumb scrolls down until [text] shows. */
    private fun Device.scrollTo(text: String) = waitUntil(what = { "\"$text\" did not appear" }) { runCatching { tap(text) }.isSuccess }

    private fun Device.openCustomerJob() {
        waitFor("Jobs"); tap("Jobs")
        waitFor("Fix the kitchen tap"); tap("Fix the kitchen tap")
    }

    /**
     * Status is read through the customer's job list, after the device session has closed.
     */
    private fun status(job: BackendJob) = runBlocking { customer.jobs(null) }.single { it.id == job.id }.status

    @Test
    fun customerReviewsTheEvidenceAndConfirmsCompletion() {
        parties("CUSTOMER")
        val job = startedJob()
        runBlocking {
            // The upload returns a storage key, and the evidence record refers to that key rather
            // than to the local file.
            val before = uploadEvidencePhoto(worker, RuntimeEnvironment.getApplication(), job.id, pngFile(300, 200).absolutePath, "BEFORE_PHOTO")
            worker.createEvidence(job.id, "BEFORE_PHOTO", before.storageKey, "Leak under the sink")
            // Only the worker completes, leaving the confirmation to the customer on the device.
            worker.completeJob(job.id)
        }
        Device.launch {
            openCustomerJob()
            scrollTo("Evidence timeline")
            waitFor("Leak under the sink")
            // The arrival check-in from startedJob shows in the same timeline as the photo.
            waitFor("ARRIVAL CHECK IN - Bilal")
            tap("Confirm complete")
            waitFor("Completion confirmed. Add your review.")
            waitFor("Add review")
        }
        assertEquals("COMPLETED", status(job))
    }

    @Test
    fun customerApprovesAScopeChange() {
        parties("CUSTOMER")
        val job = startedJob()
        runBlocking { worker.createScopeChange(job.id, "Replace the valve", "The valve is cracked", 80.0) }
        Device.launch {
            openCustomerJob()
            scrollTo("Replace the valve")
            tap("Approve change")
            waitFor("Scope change approved")
        }
        assertEquals("APPROVED", runBlocking { customer.scopeChanges(job.id) }.single().status)
    }

    @Test
    fun customerReviewsTheWorker() {
        parties("CUSTOMER")
        val job = completedJob()
        Device.launch {
            openCustomerJob()
            scrollTo("Add review")
            // Picks a four-point score, which the API read-back below confirms as 4.
            tap("4")
            type("Review comment", "Quick and tidy")
            tap("Submit review")
            waitFor("Review added to backend")
            waitFor("4/5 Quick and tidy")
        }
        val rating = runBlocking { customer.ratings(job.id) }.single()
        assertEquals(4, rating.score)
        assertEquals("Bilal", rating.targetName)
        assertEquals(true, runBlocking { customer.jobs(null) }.single { it.id == job.id }.currentUserHasRated)
    }

    @Test
    fun customerOpensADispute() {
        parties("CUSTOMER")
        val job = startedJob()
        Device.launch {
            openCustomerJob()
            scrollTo("Trust assurance")
            type("Admin review note", "The tap still leaks")
            tap("Open dispute")
            waitFor("Dispute sent to admin review")
        }
        assertEquals("DISPUTED", status(job))
        val admin = server.adminClient("Admin", "CUSTOMER")
        assertEquals("The tap still leaks", runBlocking { admin.adminDisputes() }.single().reason)
    }

    @Test
    fun workerReviewsTheCustomer() {
        parties("WORKER")
        val job = completedJob()
        Device.launch {
            waitFor("Jobs"); tap("Jobs")
            // On the worker's job list the detail opens from "View job", not from the title.
            waitFor("Fix the kitchen tap"); tap("View job")
            scrollTo("Add review")
            type("Review comment", "Clear brief, paid on time")
            tap("Submit review")
            waitFor("Review added to backend")
        }
        val rating = runBlocking { worker.ratings(job.id) }.single()
        // The worker never picks a score, so the submitted score of 5 is the form's default.
        assertEquals(5, rating.score)
        assertEquals("Amal", rating.targetName)
    }
}
