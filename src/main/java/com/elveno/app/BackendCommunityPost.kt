/*
 * Holds one community post as an immutable value, covering its author details, content, helpful
 * and comment counts, viewer-specific flags and moderation status.
 */
package com.elveno.app

/**
 * As a data class, equality and copy cover all twenty fields. categoryCode, imageUrl, linkedJobId
 * and authorAvatarUrl can be null, while imageUrls is never null but can be empty.
 */
data class BackendCommunityPost(
    val id: String,
    val authorId: String,
    val authorName: String,
    val authorAvatarUrl: String?,
    val authorRole: String,
    val regionId: String,
    val postType: String,
    val categoryCode: String?,
    val title: String,
    val body: String,
    val imageUrl: String?,
    val imageUrls: List<String>,
    val linkedJobId: String?,
    val helpfulCount: Int,
    val commentCount: Int,
    val viewerHelpful: Boolean,
    val authorFollowerCount: Int,
    val viewerFollowingAuthor: Boolean,
    val moderationStatus: String,
    val createdAt: String
)
