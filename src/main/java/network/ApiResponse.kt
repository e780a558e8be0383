package network

/** A successful RPC answer under the name the mini-game category paging reads it by: its data is the parsed response. */
typealias ApiResponse = app.result.ApiSuccess<*>
