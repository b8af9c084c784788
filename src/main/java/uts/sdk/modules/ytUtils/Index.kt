/*
 * Collects file helpers for this UTS module: numeric string checks, recursive deletion, copying
 * files or content Uris into an app directory, and resolving a content Uri to a filesystem path or
 * display name. Paths are built under a base directory that getDefaultBasePath picks by Android
 * version; getHomeworkFileDir appends a homework folder and an optional id, creating it on demand.
 * getFilePathByUri tries document-provider rules first, hands MediaStore lookups to getDataColumn,
 * then falls back to querying the Uri itself. Two shared instances back chooseFile and
 * generateWaveform, and the ByJs functions at the end expose these helpers to JS.
 */
package uts.sdk.modules.ytUtils

import android.content.ContentResolver
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.os.Binder
import android.os.Build
import android.os.Environment
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.text.TextUtils

import com.example.audiowaveform.WaveformPlugin

import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.toString

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.OutputStream
import java.util.regex.Pattern

/**
 * 获取文件大小，文件不存在时创建该文件
 */
fun getFileSizes(f: File): Number {
    // Stays 0 both when the file was missing and had to be created and when an exception is
    // caught.
    var size: Number = 0;
    try {
        if (f.exists()) {
            size = f.length()
        } else {
            f.createNewFile()
        }
    } catch (e: Exception) {
        console.error("获取文件大小失败！" + e);
    }
    return size
}

/**
 * 获取文件的文件名
 */
fun getFileName(filePath: String): String {
    // The literal text "null" is handled like an empty path and gives ""; otherwise only the last
    // path segment is returned, e.g. "/a/b/c.mp3" gives "c.mp3".
    if ("null" == filePath || filePath.length == 0) {
        return ""
    }
    return File(filePath).name
}

/**
 * 判断是否为数字
 */
fun isNumeric(str: String): Boolean {
    if (TextUtils.isEmpty(str)) {
        return false
    }

    // The whole string must match, so only ASCII digits pass: "123" is true while "1.5", "-1" and
    // " 1" are false; empty input is rejected above because [0-9]* would match it.
    val pattern = Pattern.compile("[0-9]*")
    val isNum = pattern.matcher(str)
    if (!isNum.matches()) {
        return false
    }
    return true
}

/**
 * 判断是否为小数
 */
fun isDecimal(str: String): Boolean {
    if (TextUtils.isEmpty(str)) {
        return false
    }

    // Digits with an optional fractional part that needs digits on both sides of the dot: "3" and
    // "3.14" match, but ".5", "3." and "-1" do not.
    return str.matches(Regex("\\d+(\\.\\d+)?"))
}

/**
 * 判断是否为数字（包括小数）
 */
fun isNumber(str: String): Boolean {
    if (TextUtils.isEmpty(str)) {
        return false
    }
    return isNumeric(str) || isDecimal(str)
}

/**
 * 删除文件或目录
 */
fun deleteFile(path: String) {
    deleteFile2(File(path))
}

/**
 * 删除文件或目录
 */
fun deleteFile2(file: File): Boolean {
    console.log("deleteFile2");
    if (!file.exists()) {
        return false
    }

    // Children are removed first because File.delete fails on a non-empty directory; failures on
    // children are not reported, and the returned value reflects only the final delete of this
    // file or directory.
    if (file.isDirectory) {
        val files = file.listFiles()
        if (files != null) {
            for (item in files) {
                deleteFile2(item)
            }
        }
    }

    return file.delete()
}

/**
 * 删除作业本地缓存文件
 */
fun deleteLocalFile(workId: Number) {
    console.log("deleteLocalFile");
    // getHomeworkFileDir creates the folder if it is missing, so the delete below works on an
    // existing folder; the !! throws if no app context is available, and the id is written in base
    // 10 as the folder name.
    val dir = getHomeworkFileDir(UTSAndroid.getAppContext()!!, workId.toString(10))
    deleteFile(dir)
}

/**
 * 获取默认存储目录
 */
fun getDefaultBasePath(context: Context): String {
    val fix = File.separator + context.packageName + File.separator
    // From Android 10 (Q) the app-specific external directory is used, giving <external files
    // dir>/<package>/; older versions place <package>/ at the root of shared storage.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        return getExternalFilesDir(context)?.absolutePath + fix;
    }
    return Environment.getExternalStorageDirectory().absolutePath + fix
}

/**
 * 获取外部文件目录
 */
fun getExternalFilesDir(context: Context): File? {
    // The system returns null when shared storage is unavailable; the fallback then builds the
    // /Android/data/<package>/files/ path by hand, so this function as written never returns null.
    var file = context.getExternalFilesDir(null)
    if (file != null) {
        return file
    }

    val prefix = "/Android/data/"
    val suffix = "/files/"
    return File(Environment.getExternalStorageDirectory().path + prefix + context.packageName + suffix)
}

/**
 * 获取作业文件存储目录
 */
fun getHomeworkFileDir(context: Context, id: String?): String {
    val base = getDefaultBasePath(context)
    val separator = File.separator
    // The result always ends with a separator: a null id gives <base>homework/, an id of "7" gives
    // <base>homework/7/.
    var path = base + "homework" + separator
    if (id != null) {
        path += id + separator
    }
    val file = File(path)
    if (!file.exists()) {
        // mkdirs also creates missing parents; its result is not checked, so the path is returned
        // even if creation failed.
        file.mkdirs()
    }
    return path
}

/**
 * 保存文件
 */
fun saveFile(dirPath: String, filePath: String): String {
    // The copy keeps the source's file name, so an existing file of that name in dirPath is
    // overwritten.
    val saveFile = File(dirPath, getFileName(filePath))
    val chooseFile = File(filePath)
    if (!chooseFile.exists()) {
        return ""
    }

    try {
        FileInputStream(chooseFile).use { fis ->
        FileOutputStream(saveFile).use { fos ->
        val buffer = ByteArray(1024)
        var byteCount = 0
        // also stores the read count before the comparison, so each pass writes exactly the bytes
        // just read and the loop stops at end of stream (-1).
        while (fis.read(buffer).also { byteCount = it } != -1) {
            fos.write(buffer, 0, byteCount)
        }
        fos.flush()
        fos.close()
        fis.close()
        }
        }
    } catch (e: Exception) {
        console.error("保存文件失败！" + e);
        // Any I/O error yields "", the same value as a missing source file.
        return ""
    }

    return saveFile.path
}

/**
 * 保存文件
 */
fun saveFileByUri(context: Context, dirPath: String, fileUri: Uri): String {
    // Wrapping the display name in File(...).name drops any directory parts so the copy stays
    // inside dirPath; names that end up empty, "." or ".." are rejected below.
    val fileName = File(getFileNameFromUri(context, fileUri)).name
    if (fileName.isEmpty() || fileName == "." || fileName == "..") {
        return ""
    }
    val saveFile = File(dirPath, fileName)

    try {
        // openInputStream may return null; the elvis returns "" before any destination file is
        // opened.
        val inputStream = context.getContentResolver()
            .openInputStream(fileUri) ?: return ""
        inputStream.use {
        FileOutputStream(saveFile).use { fos: OutputStream ->
        val buf = ByteArray(1024)
        var byteCount = 0
        while (inputStream.read(buf).also { byteCount = it } != -1) {
            fos.write(buf, 0, byteCount)
        }
        fos.flush()
        fos.close()
        inputStream.close()
        }
        }
    } catch (e: Exception) {
        console.error("保存文件失败！" + e);
        return ""
    }
    return saveFile.path
}

/**
 * 根据Uri获取文件真实路径
 */
fun getFilePathByUri(context: Context, uri: Uri): String {
    // -1 marks that the calling identity was not cleared, which the finally block checks before
    // restoring.
    var ret: Long = -1
    var filePath: String? = null
    try {
        val scheme = uri.scheme
        if (scheme == null) {
            filePath = uri.path
        } else if (ContentResolver.SCHEME_FILE == scheme) {
            filePath = uri.path
        } else if (ContentResolver.SCHEME_CONTENT == scheme) {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                if (isExternalStorageDocument(uri)) {
                    // 外部存储提供者
                    val docId = DocumentsContract.getDocumentId(uri)

                    // Ids here have the form <volume>:<relative path>, e.g. primary:Music/a.mp3
                    // becomes <storage root>/Music/a.mp3; other volumes leave filePath null so the
                    // generic query below is tried.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]

                    if ("primary".equals(type, ignoreCase = true)) {
                        filePath = Environment.getExternalStorageDirectory().absolutePath + "/" + split[1]
                    }
                } else if (isDownloadsDocument(uri)) {
                    var availableUri = false
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Ids with a colon are split into a type and a value: a numeric value such as
                    // image:42 is looked up by _id in the matching MediaStore table, while
                    // raw:/sdcard/a.mp3 uses the text after the colon directly as the path.
                    if (!TextUtils.isEmpty(docId) && docId.contains(":")) {
                        val split = docId.split(":").toTypedArray()
                        if (split.size > 1) {
                            if (isNumber(split[1])) {
                                val contentUri: Uri?
                                val contentType: String? = split[0]
                                if ("image" == contentType) {
                                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                                } else if ("video" == contentType) {
                                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                                } else if ("audio" == contentType) {
                                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                                } else {
                                    contentUri = MediaStore.Files.getContentUri("external")
                                }
                                filePath = getDataColumn(context, contentUri, "_id=?", split[1])
                                availableUri = true
                            }
                        }
                        // Reached when the part after the colon is not a number; only the raw type
                        // yields a path, other types leave filePath null.
                        if (!availableUri) {
                            if (split.size > 1 && !TextUtils.isEmpty(split[0])) {
                                val type = split[0]
                                if ("raw" == type) {
                                    filePath = split[1]
                                }
                            }
                        }
                    } else {
                        // An id without a colon is treated as a numeric download id appended to
                        // the public downloads Uri; a non-numeric id throws NumberFormatException,
                        // which the outer catch absorbs, so the method returns "".
                        val contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), docId.toLong())
                        filePath = getDataColumn(context, contentUri, null, null)
                    }
                } else if (isMediaDocument(uri)) {
                    val docId = DocumentsContract.getDocumentId(uri)
                    // Media ids look like image:42; the type picks the MediaStore table, unknown
                    // types use the general external files table, and the number after the colon
                    // is matched against _id.
                    val split = docId.split(":").toTypedArray()
                    val type = split[0]

                    val contentUri : Uri ?
                    val contentType: String? = type
                    if ("image" == contentType) {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    } else if ("video" == contentType) {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    } else if ("audio" == contentType) {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    } else {
                        contentUri = MediaStore.Files.getContentUri("external")
                    }

                    val selection = "_id=?"
                    val selectionArgs = arrayOf<String?>(split[1])
                    filePath = getDataColumn(context, contentUri, selection, selectionArgs[0])
                }
            }

            // Runs for every content Uri not resolved above: the Uri itself is queried for the
            // _data column, and if the column is absent or the cursor is empty, filePath stays
            // empty.
            if (TextUtils.isEmpty(filePath)) {
                // Clearing the calling identity makes the query run with this process's own
                // identity instead of that of an incoming Binder caller; the token is restored in
                // finally.
                ret = Binder.clearCallingIdentity()
                val projection = arrayOf<String?>(MediaStore.Images.Media.DATA)
                val cursor = context.getContentResolver().query(uri, projection, null, null, null)
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        val columnIndex = cursor.getColumnIndex(projection[0])
                        if (columnIndex > -1) {
                            filePath = cursor.getString(columnIndex)
                        }
                    }
                    cursor.close()
                }
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
    } finally {
        // 仅在清除过调用方身份时恢复
        if (ret != -1L) {
            Binder.restoreCallingIdentity(ret)
        }
    }
    // Every failure path, including exceptions caught above, ends here as "".
    return filePath ?: ""
}

/**
 * 根据Uri获取文件名称
 */
fun getFileNameFromUri(context: Context, fileUri: Uri): String {
    // 根据content uri获取文件名称
    var fileName = ""
    var cursor: Cursor? = null
    try {
        val resolver = context
            .getContentResolver()
        // DISPLAY_NAME is the name the provider reports for the content, which need not match the
        // last segment of the Uri path.
        cursor = resolver.query(
            fileUri, arrayOf<String>(OpenableColumns.DISPLAY_NAME),
            null, null, null
        )
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex: Int = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            if (columnIndex > -1) {
                val tmpFileName: String? = cursor.getString(columnIndex)
                if (!TextUtils.isEmpty(tmpFileName) && tmpFileName != null) {
                    fileName = tmpFileName
                }
            }
        }
    } catch (e: Exception) {
        console.error("读取文件名失败！" + e)
    } finally {
        cursor?.close()
    }

    if (!TextUtils.isEmpty(fileName)) {
        return fileName
    }
    // 如果关联不到content，就根据uri前缀去截取
    val path = fileUri.path
        ?: return "temp_file"
    // Used when no display name is found: the last path segment is taken, e.g. /document/raw.mp3
    // gives raw.mp3; a Uri with no path at all yields the fixed name temp_file.
    val cut = path.lastIndexOf(File.separator)
    if (cut != -1) {
        return path.substring(cut + 1)
    }
    return path
}

/**
 * 检查是否为外部存储文档
 */
fun isExternalStorageDocument(uri: Uri): Boolean {
    // Compares only the authority, so any Uri from this provider matches regardless of its path;
    // the two checks below work the same way.
    return "com.android.externalstorage.documents" == uri.authority
}

/**
 * 检查是否为下载目录文档
 */
fun isDownloadsDocument(uri: Uri): Boolean {
    return "com.android.providers.downloads.documents" == uri.authority
}

/**
 * 检查是否为媒体文档
 */
fun isMediaDocument(uri: Uri): Boolean {
    return "com.android.providers.media.documents" == uri.authority
}

/**
 * 获取某列值
 */
fun getDataColumn(context: Context, uri: Uri, selection: String?, selectionArg: String?): String {
    var cursor: Cursor? = null
    // The _data column holds the file path; the constant names the same column for every
    // MediaStore table, so it serves images, video, audio and files alike.
    val column = MediaStore.Images.Media.DATA
    val projection = arrayOf(column)
    try {
        // A single selection argument is wrapped into an array and a null one passes no arguments;
        // only the first row is read.
        cursor = context.contentResolver.query(uri, projection, selection, selectionArg?.let { arrayOf(it) }, null)
        if (cursor != null && cursor.moveToFirst()) {
            val columnIndex = cursor.getColumnIndexOrThrow(projection[0])
            return cursor.getString(columnIndex)
        }
    } catch (e: Exception) {
    } finally {
        cursor?.close()
    }
    // Returned when no row matches or any exception occurs, since the empty catch discards errors.
    return ""
}

/**
 * Created once when this file's top-level properties initialize and shared by every chooseFile
 * call.
 */
val fileChooser = FileChooser();
val chooseFile: (ChooseFileOptions) -> Unit = { obj: ChooseFileOptions ->
    fileChooser.chooseFile(obj)
}

/**
 * One instance serves every generateWaveform call.
 */
val waveformPlugin = WaveformPlugin();
/**
 * samples is truncated to Int before the call; the result comes back through the lambda as JSON
 * text.
 */
val generateWaveform: (GenerateWaveformOptions) -> Unit = { obj: GenerateWaveformOptions ->
    console.log(obj)
    waveformPlugin.generateWaveform(obj.path, obj.samples.toInt(), { res: String ->
        console.log(res)
        // Every outcome, whether an empty result, a reported error, a parse failure or an empty
        // array, is delivered through success with "[]" as the empty value; fail is never called
        // here.
        if (TextUtils.isEmpty(res)) {
            obj.success("[]")
            return@generateWaveform;
        }
        try {
            // The !! throws when the text is not a JSON object, and a missing or non-array
            // waveformData makes the cast below throw; both reach the catch and give "[]". For
            // example {"waveformData":[0.1,0.5]} is passed on as the stringified array, while
            // {"error":"x"} gives "[]".
            val resJs = JSON.parseObject(res)!!;
            val errMsg = resJs.get("error") as String?;
            if (!TextUtils.isEmpty(errMsg)) {
                console.error("生成波形数据失败:", errMsg);
                obj.success("[]")
                return@generateWaveform;
            }
            val waveformData = resJs.get("waveformData") as UTSArray<Number>
            if (waveformData.length > 0) {
                console.log("波形数据:", waveformData);
                obj.success(JSON.stringify(waveformData) ?: "[]")
            } else obj.success("[]")
        } catch (e: Throwable) {
            console.error("解析结果失败:", e);
            obj.success("[]")
        }
    })
}

// 以下为给JS暴露的包装函数导出

fun chooseFileByJs(obj: ChooseFileOptionsJSONObject) {
    // Adapts the JS options object into ChooseFileOptions; because fail is invoked with ?., a
    // caller that omits it gets no error notification.
    chooseFile(
        ChooseFileOptions(obj.extension, obj.workId,
        { res: ChooseFileSuccessCallbackResult -> obj.success(res) },
        { msg: String -> obj.fail?.invoke(msg) }))
}
fun generateWaveformByJs(obj: GenerateWaveformOptionsJSONObject) {
    // Same adaptation for waveform options; generateWaveform itself only ever calls success.
    generateWaveform(
        GenerateWaveformOptions(obj.path, obj.samples,
            { res: String -> obj.success(res) },
            { msg: String -> obj.fail?.invoke(msg) }))
}

/**
 * This and each following function only forwards its arguments to the helper of the same name
 * without the ByJs suffix, so behaviour and edge cases are those of that helper.
 */
fun deleteFileByJs(path: String) {
    deleteFile(path)
}

fun deleteLocalFileByJs(workId: Number) {
    deleteLocalFile(workId)
}

fun isNumberByJs(str: String): Boolean {
    return isNumber(str)
}

fun isNumericByJs(str: String): Boolean {
    return isNumeric(str)
}

fun isDecimalByJs(str: String): Boolean {
    return isDecimal(str)
}

fun getFileSizesByJs(f: File): Number {
    return getFileSizes(f)
}

fun saveFileByJs(dirPath: String, filePath: String): String {
    return saveFile(dirPath, filePath)
}

fun saveFileByUriByJs(context: Context, dirPath: String, fileUri: Uri): String {
    return saveFileByUri(context, dirPath, fileUri)
}

fun deleteFile2ByJs(file: File): Boolean {
    return deleteFile2(file)
}

fun getFileNameFromUriByJs(context: Context, fileUri: Uri): String {
    return getFileNameFromUri(context, fileUri)
}

fun getFilePathByUriByJs(context: Context, uri: Uri): String {
    return getFilePathByUri(context, uri)
}

fun getDefaultBasePathByJs(context: Context): String {
    return getDefaultBasePath(context)
}

fun getExternalFilesDirByJs(context: Context): File? {
    return getExternalFilesDir(context)
}

fun isExternalStorageDocumentByJs(uri: Uri): Boolean {
    return isExternalStorageDocument(uri)
}

fun isDownloadsDocumentByJs(uri: Uri): Boolean {
    return isDownloadsDocument(uri)
}

fun isMediaDocumentByJs(uri: Uri): Boolean {
    return isMediaDocument(uri)
}

fun getDataColumnByJs(context: Context, uri: Uri, selection: String?, selectionArg: String?): String {
    return getDataColumn(context, uri, selection, selectionArg)
}

fun getFileNameByJs(filePath: String): String {
    return getFileName(filePath)
}

fun getHomeworkFileDirByJs(context: Context, id: String?): String {
    return getHomeworkFileDir(context, id)
}
