/*
 * Builds up to four ranked recommendations for a user by scoring each candidate with fixed weights
 * and sorting highest first. recommend chooses the strategy by role. Workers get open jobs scored
 * on location, photos, bid competition and schedule. Customers get review prompts, the top pending
 * bid per open job by trustScore, and assurance checks. Admins get an empty list, and the object
 * keeps no state between calls.
 */
package com.elveno.app

private object WorldRecommendationEngine {
    /**
     * Adds rating, job-count, verification and badge parts to a base of 25 and caps the total at
     * 100. For example, rating 4.5 gives 17, 30 completed jobs give 15, verified gives 25 and two
     * badges give 10, for a total of 92.
     */
    fun trustScore(bid: LocalBid): Int {
        // A rating of 4.0 or lower scores 0, and 5.0 scores the full 35.
        val ratingScore = ((bid.rating - 4.0) * 35).toInt().coerceIn(0, 35)
        val jobScore = (bid.completedJobs / 2).coerceAtMost(25)
        val verifiedScore = if (bid.verified) 25 else 0
        val badgeScore = (bid.badges.size * 5).coerceAtMost(15)
        return (ratingScore + 25 + jobScore + verifiedScore + badgeScore).coerceAtMost(100)
    }

    /**
     * Each job scores at least 55 (8+35+0+4+8), and raw totals up to 115 are capped at 100.
     */
    private fun recommendJobs(
        user: LocalUser,
        jobs: List<LocalJob>,
        bids: List<LocalBid>,
    ): List<MatchRecommendation> =
        jobs
            .filter { it.status == JobStatus.Open }
            .map { job ->
                val scopeScore = if (
                    job.location == user.region ||
                    user.region == "Global" ||
                    job.location == "Central district"
                ) {
                    30
                } else {
                    8
                }
                val evidenceScore = if (job.photoUris.isNotEmpty()) 12 else 0
                // Each existing bid on the job costs 4 points: 0 bids give 20, 3 bids give 8, and
                // four or more floor at 4.
                val competitionScore = (20 - bids.count { it.jobId == job.id } * 4).coerceAtLeast(4)
                val freshnessScore = if (job.schedule.equals("Today", ignoreCase = true)) 18 else 8
                val score = (scopeScore + 35 + evidenceScore + competitionScore + freshnessScore).coerceAtMost(100)
                MatchRecommendation(
                    title = job.title,
                    detail = "${job.category} near ${job.location} | ${job.budget} | ${bids.count { it.jobId == job.id }} bid(s)",
                    score = score,
                    jobId = job.id,
                )
            }
            .sortedByDescending { it.score }
            .take(4)

    /**
     * Review prompts score a fixed 92 and assurance checks 84. On equal scores the stable sort
     * keeps earlier-added items first.
     */
    private fun recommendCustomerActions(
        jobs: List<LocalJob>,
        bids: List<LocalBid>,
        reviews: List<LocalReview>,
    ): List<MatchRecommendation> =
        buildList {
            jobs
                .filter { it.status == JobStatus.Completed && !it.currentUserHasRated && reviews.none { review -> review.jobId == it.id } }
                .forEach { job ->
                    add(
                        MatchRecommendation(
                            title = "Review ${job.title}",
                            detail = "Release trust assurance after your review.",
                            score = 92,
                            jobId = job.id,
                        ),
                    )
                }

            // Open jobs with no pending bid add nothing. When pending bids tie on trust score, the
            // first one in list order wins.
            jobs.filter { it.status == JobStatus.Open }.forEach { job ->
                val bestBid =
                    bids
                        .filter { it.jobId == job.id && it.status == BidStatus.Pending }
                        .maxByOrNull { trustScore(it) }
                if (bestBid != null) {
                    add(
                        MatchRecommendation(
                            title = "Best worker for ${job.title}",
                            detail = "${bestBid.workerName} | ${bestBid.rating} rating | ${bestBid.completedJobs} completed | ${bestBid.amount}",
                            score = trustScore(bestBid),
                            jobId = job.id,
                        ),
                    )
                }
            }

            jobs.filter { it.assuranceState == AssuranceState.PaymentHeld || it.assuranceState == AssuranceState.ReviewWindow }.forEach { job ->
                add(
                    MatchRecommendation(
                        title = "Check assurance for ${job.title}",
                        detail = job.assuranceState.label,
                        score = 84,
                        jobId = job.id,
                    ),
                )
            }
        }.sortedByDescending { it.score }.take(4)

    /**
     * Every branch returns at most four items.
     */
    fun recommend(
        user: LocalUser,
        jobs: List<LocalJob>,
        bids: List<LocalBid>,
        reviews: List<LocalReview>,
    ): List<MatchRecommendation> =
        when (user.role) {
            UserRole.Worker -> recommendJobs(user, jobs, bids)
            UserRole.Customer -> recommendCustomerActions(jobs, bids, reviews)
            UserRole.Admin -> emptyList()
        }
}
