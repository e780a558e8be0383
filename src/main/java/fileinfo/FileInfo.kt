/*
 * Holds a file path and a delete-on-failure flag, with equality over both. The delete-on-success
 * flag shown by toString is not stored: it is always true, and hashCode mixes it in as a constant.
 */
package fileinfo

class FileInfo(
        val // 文件名带路径
        filePath: String, // 失败后是否删除
        val delWhenFail: Boolean) {
    override fun toString(): String {
        return "FileInfo(filePath=$filePath, delWhenSuccess=true, delWhenFail=$delWhenFail)"
    }

    override fun equals(o: Any?): Boolean {
        if (this === o) return true
        if (o !is FileInfo) return false
        val fileInfo = o
        return if (filePath != fileInfo.filePath) false else delWhenFail == fileInfo.delWhenFail
    }

    override fun hashCode(): Int {
        var result = filePath.hashCode()
        // delWhenSuccess 恒为 true
        result = 31 * result + 1
        // Example: with path hash h and delWhenFail true, the result is (31*h + 1)*31 + 1.
        result = 31 * result + if (delWhenFail) 1 else 0
        return result
    }

}
