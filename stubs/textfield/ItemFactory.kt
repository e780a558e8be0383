// Stand-in: a lazy list's item content lambda (item -> content) under the name the code gives it.
package textfield

interface ItemFactory : (Any?) -> Any?
