// Stand-in: Kotlin's class reference (kotlin.jvm.internal.ClassReference, a kotlin.reflect.KClass)
// under the name vo.KClass that the code declares; hands every question on to Kotlin's own.
package vo;

import java.lang.annotation.Annotation;
import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.ClassReference;
import kotlin.reflect.KCallable;
import kotlin.reflect.KFunction;
import kotlin.reflect.KType;
import kotlin.reflect.KTypeParameter;
import kotlin.reflect.KVisibility;

public final class KClass implements kotlin.reflect.KClass, ClassBasedDeclarationContainer {
    private final ClassReference reference;

    public KClass(Class jClass) {
        this.reference = new ClassReference(jClass);
    }

    @Override
    public Class<?> getJClass() {
        return reference.getJClass();
    }

    @Override
    public String getSimpleName() {
        return reference.getSimpleName();
    }

    @Override
    public String getQualifiedName() {
        return reference.getQualifiedName();
    }

    @Override
    public Collection<KCallable<?>> getMembers() {
        return reference.getMembers();
    }

    @Override
    public Collection getConstructors() {
        return reference.getConstructors();
    }

    @Override
    public Collection<kotlin.reflect.KClass<?>> getNestedClasses() {
        return reference.getNestedClasses();
    }

    @Override
    public Object getObjectInstance() {
        return reference.getObjectInstance();
    }

    @Override
    public boolean isInstance(Object value) {
        return reference.isInstance(value);
    }

    @Override
    public List<KTypeParameter> getTypeParameters() {
        return reference.getTypeParameters();
    }

    @Override
    public List<KType> getSupertypes() {
        return reference.getSupertypes();
    }

    @Override
    public List getSealedSubclasses() {
        return reference.getSealedSubclasses();
    }

    @Override
    public KVisibility getVisibility() {
        return reference.getVisibility();
    }

    @Override
    public boolean isFinal() {
        return reference.isFinal();
    }

    @Override
    public boolean isOpen() {
        return reference.isOpen();
    }

    @Override
    public boolean isAbstract() {
        return reference.isAbstract();
    }

    @Override
    public boolean isSealed() {
        return reference.isSealed();
    }

    @Override
    public boolean isData() {
        return reference.isData();
    }

    @Override
    public boolean isInner() {
        return reference.isInner();
    }

    @Override
    public boolean isCompanion() {
        return reference.isCompanion();
    }

    @Override
    public boolean isFun() {
        return reference.isFun();
    }

    @Override
    public boolean isValue() {
        return reference.isValue();
    }

    @Override
    public List<Annotation> getAnnotations() {
        return reference.getAnnotations();
    }

    /** Equal to any class reference of the same Java class, as Kotlin's own are. */
    @Override
    public boolean equals(Object other) {
        return other instanceof ClassBasedDeclarationContainer
                && kotlin.jvm.JvmClassMappingKt.getJavaObjectType(this).equals(
                kotlin.jvm.JvmClassMappingKt.getJavaObjectType((kotlin.reflect.KClass) other));
    }

    @Override
    public int hashCode() {
        return reference.hashCode();
    }

    @Override
    public String toString() {
        return reference.toString();
    }
}
