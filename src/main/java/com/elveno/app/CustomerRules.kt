@file:JvmName("MainActivityKt")
@file:JvmMultifileClass

package com.elveno.app

import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/** "AED 80-120" gives (80, 120), a single number n gives (n, n), no number gives (0, 0). */
fun parseBudgetRange(text: String): Pair<Double, Double> {
    val numbers = Regex("""\d+(\.\d+)?""").findAll(text.replace(",", "")).map { it.value.toDouble() }.toList()
    val min = numbers.firstOrNull() ?: 0.0
    return min to (numbers.getOrNull(1) ?: min)
}

/** "2026-03-04 14:00" (local time), "2026-03-04" or an ISO instant as an ISO instant; anything else (blank, "Flexible") is null. */
fun scheduleToIsoInstant(schedule: String): String? {
    val text = schedule.trim()
    val zone = ZoneId.systemDefault()
    return runCatching { Instant.parse(text) }
        .recoverCatching { LocalDateTime.parse(text, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm")).atZone(zone).toInstant() }
        .recoverCatching { LocalDateTime.parse(text).atZone(zone).toInstant() }
        .recoverCatching { LocalDate.parse(text).atStartOfDay(zone).toInstant() }
        .getOrNull()?.toString()
}

/** A server worker profile as the app shows it, its base rate in [currency]. */
fun BackendWorkerProfile.toLocalWorkerProfile(currency: String): LocalWorkerProfile = LocalWorkerProfile(
    userId = userId,
    displayName = displayName,
    regionId = regionId,
    headline = headline,
    categories = categories,
    rateType = rateType,
    baseRate = "$currency $baseRate",
    serviceArea = serviceArea,
    latitude = latitude,
    longitude = longitude,
    serviceRadiusKm = serviceRadiusKm.toDoubleOrNull() ?: 25.0,
    availability = availability,
    bio = bio,
    photoUri = photoUrl,
    galleryUris = galleryUrls,
    languages = languages,
    tools = tools,
    yearsExperience = yearsExperience,
    verificationStatus = verificationStatus,
    badges = badges,
    rating = rating,
    completedJobs = completedJobs,
    responseTimeMinutes = responseTimeMinutes,
    cancellationRate = cancellationRate,
    disputeRate = disputeRate,
    active = active,
    trustSummary = trustSummary,
)

/** How well a draft lets workers quote: each detail the customer gives adds to the score. */
fun draftJobConfidence(description: String, photoCount: Int, hasVideo: Boolean, checklistCount: Int, budget: String, schedule: String): JobConfidence {
    val reasons = listOfNotNull(
        "Detailed description".takeIf { description.trim().length >= 40 },
        "Photos attached".takeIf { photoCount > 0 },
        "Short video attached".takeIf { hasVideo },
        "Problem checklist".takeIf { checklistCount > 0 },
        "Budget given".takeIf { budget.isNotBlank() },
        "Preferred time given".takeIf { schedule.isNotBlank() },
    )
    val score = minOf(100, 20 + reasons.size * 14)
    val label = when {
        score >= 80 -> "High confidence"
        score >= 50 -> "Medium confidence"
        else -> "Low confidence"
    }
    return JobConfidence(score, label, reasons)
}
