package callbacks

/** What a title-bar area runs when tapped. */
typealias OnClickCallback = () -> Unit
