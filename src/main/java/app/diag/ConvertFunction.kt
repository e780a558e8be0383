/*
 * Packs several one-argument conversions into a single Lambda class: kind picks the branch in
 * invoke, and the companion keeps shared instances for the common kinds. The casts in invoke fail
 * at run time when the argument has another type.
 */
package app.diag

import filtering.FilterItem
import fileinfo.FileInfo
import java.io.File
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref.ObjectRef

/**
 * kind selects what invoke does. Kind 4 returns isDirectory; any kind above 5 returns isFile.
 */
class ConvertFunction(arity: Int, @JvmField val kind: Int) :
    Lambda<Any?>(arity),
    (Any?) -> Any? {

    constructor(ref: ObjectRef<*>) : this(1, 2)

    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Puts a backslash before each $, so a$b becomes a\$b; a null argument becomes the
            // text null.
            0 -> p1.toString().replace("\$", "\\$")
            1 -> (p1 as FileInfo).filePath
            2 -> {
                // Checks only that the argument is a FilterItem, then accepts it.
                p1 as FilterItem
                true
            }
            3 -> (p1 as File).exists()
            4 -> (p1 as File).isDirectory
            5 -> (p1 as File).absolutePath
            else -> (p1 as File).isFile
        }

    companion object {
        @JvmField
        val escapeDollar: ConvertFunction = ConvertFunction(1, 0)

        @JvmField
        val fieldValue: ConvertFunction = ConvertFunction(1, 1)

        @JvmField
        val fileExistsFn: ConvertFunction = ConvertFunction(1, 3)

        @JvmField
        val isDirFn: ConvertFunction = ConvertFunction(1, 4)

        @JvmField
        val absolutePathFn: ConvertFunction = ConvertFunction(1, 5)

        @JvmField
        val isFileAction: ConvertFunction = ConvertFunction(1, 6)
    }
}
