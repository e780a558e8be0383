// Stand-in: Kotlin's type reference (kotlin.jvm.internal.TypeReference, a kotlin.reflect.KType) under
// the name vo.KTypeImpl that the code builds: a classifier with its type arguments (bp.TypeProjection).
package vo;

import java.util.ArrayList;
import java.util.List;

import bp.TypeProjection;
import kotlin.reflect.KClassifier;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeProjection;

public final class KTypeImpl {
    public final KClassifier classifier;
    public final List arguments;

    public KTypeImpl(KClassifier classifier, List arguments) {
        this.classifier = classifier;
        this.arguments = arguments;
    }

    /** The same type as Kotlin's KType (not nullable). */
    public KType toKType() {
        ArrayList<KTypeProjection> projections = new ArrayList<>();
        for (Object argument : arguments) {
            projections.add(argument instanceof TypeProjection ? ((TypeProjection) argument).toKotlin()
                    : (KTypeProjection) argument);
        }
        KClassifier kotlinClassifier = classifier instanceof kotlin.jvm.internal.ClassBasedDeclarationContainer
                ? kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(
                ((kotlin.jvm.internal.ClassBasedDeclarationContainer) classifier).getJClass())
                : classifier;
        return new kotlin.jvm.internal.TypeReference(kotlinClassifier, projections, false);
    }
}
