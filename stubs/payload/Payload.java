// Stand-in: the value a lazy layout's callback (androidx.compose.foundation.lazy.layout.p1_2, kind 2) hands
// back through its reference; nothing shows its members, so it carries none.
package payload;

public class Payload {
}
