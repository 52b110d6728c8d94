/*
 * Picks a guest category drawable for a category label or icon key by substring matching. The key
 * is lowercased, and the first CategoryVisual in categoryVisualWords whose words occur in it wins,
 * so list order decides ties. With no word found, the visual is General. The chosen visual then
 * maps to a drawable resource.
 */
package com.elveno.app

// The words of a category label or icon key that pick its artwork; a key matching none is General.
private val categoryVisualWords = listOf(
    CategoryVisual.Cleaning to listOf("clean", "laundry"),
    CategoryVisual.Repair to listOf("repair", "plumb", "electric", "bolt", "build", "handy", "paint"),
    CategoryVisual.Home to listOf("home", "garden", "chair", "furniture"),
    CategoryVisual.Beauty to listOf("beauty", "hair", "nail", "spa"),
    CategoryVisual.Care to listOf("care", "nurs", "baby", "elder"),
    CategoryVisual.Education to listOf("tutor", "educat", "lesson", "school"),
    CategoryVisual.Delivery to listOf("deliver", "moving", "truck", "courier"),
    CategoryVisual.Automotive to listOf("auto", "vehicle", "mechanic"),
    CategoryVisual.Technology to listOf("tech", "device", "phone", "computer"),
    CategoryVisual.Pet to listOf("pet", "dog"),
    CategoryVisual.Events to listOf("event", "party", "wedding"),
    CategoryVisual.Professional to listOf("profession", "legal", "account", "office"),
)

/** The guest category drawable for a category label or icon key. */
fun serviceCategoryArtwork(category: String): Int {
    // The listed words are lowercase, so lowering the key makes matching case-insensitive:
    // "Plumbing Services" contains "plumb" and maps to Repair.
    val key = category.lowercase()
    // Entries are tried in list order: "Home cleaning" contains both "clean" and "home", and
    // Cleaning is listed first, so it wins; "Phone repair" reaches Repair before Technology's
    // "phone".
    return when (categoryVisualWords.firstOrNull { (_, words) -> words.any { it in key } }?.first ?: CategoryVisual.General) {
        // Home has no branch of its own, so Home and General both fall to else and share
        // guest_category_home.
        CategoryVisual.Cleaning -> R.drawable.guest_category_cleaning
        CategoryVisual.Repair -> R.drawable.guest_category_repair
        CategoryVisual.Beauty -> R.drawable.guest_category_beauty
        CategoryVisual.Care -> R.drawable.guest_category_care
        CategoryVisual.Education -> R.drawable.guest_category_education
        CategoryVisual.Delivery -> R.drawable.guest_category_delivery
        CategoryVisual.Automotive -> R.drawable.guest_category_automotive
        // Technology uses the drawable named guest_category_device.
        CategoryVisual.Technology -> R.drawable.guest_category_device
        CategoryVisual.Pet -> R.drawable.guest_category_pet
        CategoryVisual.Events -> R.drawable.guest_category_events
        CategoryVisual.Professional -> R.drawable.guest_category_professional
        else -> R.drawable.guest_category_home
    }
}
