// Stand-in: Kotlin's kotlin.reflect.KProperty (a delegated property's handle) under the name bp.PropertyInfo
// that the code declares its delegated-property arrays with.
package bp;

public interface PropertyInfo {
}
