// Stand-in for Guava (com.google.guava; the code calls it by minified names that the served jar does
// not have): vk.t is Iterables; l gives an iterable's last element.
package vk;

import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;

public final class t {
    private t() {
    }

    public static <T> T l(Iterable<T> iterable) {
        if (iterable instanceof List) {
            List<T> list = (List<T>) iterable;
            if (list.isEmpty()) {
                throw new NoSuchElementException();
            }
            return list.get(list.size() - 1);
        }
        Iterator<T> iterator = iterable.iterator();
        T last = iterator.next();
        while (iterator.hasNext()) {
            last = iterator.next();
        }
        return last;
    }
}
