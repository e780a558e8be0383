// Stand-in for Compose material3's sheet dialog properties (Compose is not served) under the name
// app.ui.compose.EdgeToEdgeDialogProperties that the code hands to EdgeToEdgeDialog. No caller
// reads a member, so it carries none.
package app.ui.compose

class EdgeToEdgeDialogProperties
