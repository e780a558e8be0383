package app.tools

/** The tools page's server requests (the value each request's TimeGate holds). */
enum class ToolsRequestType {
    GET_TOOL_LIST,
    UPDATE_TOOL_INFO,
}
