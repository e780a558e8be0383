package http

/** An HTTP(S) address as the image loader takes it for data: okhttp's parsed URL. */
typealias HttpAddress = okhttp3.HttpUrl
