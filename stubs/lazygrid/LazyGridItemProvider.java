// Stand-in: Jetpack Compose foundation's GridCells (how a lazy vertical grid splits its width into columns) under the name the lazy grid code gives it. Compose is not served and lays nothing out, so nothing reads it.
package lazygrid;

public interface LazyGridItemProvider {
}
