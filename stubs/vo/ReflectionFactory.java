// Stand-in: Kotlin's kotlin.jvm.internal.ReflectionFactory under the name vo.ReflectionFactory that
// the code declares (vo.Reflection.a); it is Kotlin's own factory.
package vo;

public class ReflectionFactory extends kotlin.jvm.internal.ReflectionFactory {
}
