package app.boost2

/** A link the app opens through LinkUrlManager: an app scheme url (tab, web page, browser) or a web url. */
class LinkUrl(val url: String)
