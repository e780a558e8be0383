// Stand-in for Compose material3's MotionScheme (the theme's animation specs; Compose is not served):
// the theme lambda only passes it on, and no member of it is called.
package androidx.compose.material3

interface MotionScheme
