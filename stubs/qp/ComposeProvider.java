// Stand-in: kotlinx.serialization's KSerializer as the code holds it under the name qp.ComposeProvider;
// it carries the served library's serializer.
package qp;

import kotlinx.serialization.KSerializer;

public final class ComposeProvider {
    public final KSerializer serializer;

    public ComposeProvider(KSerializer serializer) {
        this.serializer = serializer;
    }
}
