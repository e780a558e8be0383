package action

/** An action a paged list hands to its page's callback (the banner list's end reached, with more to load). */
interface ListAction
