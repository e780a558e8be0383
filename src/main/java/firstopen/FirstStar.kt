package firstopen

/** Start-up milestones that FirstStarLogger records. */
enum class FirstStar {
    first_star
}
