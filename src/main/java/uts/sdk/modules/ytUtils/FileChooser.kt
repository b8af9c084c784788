/*
 * Lets the user pick one document through the system chooser and copies it into local storage.
 * Creating an instance registers an activity-result listener. chooseFile stores the options,
 * builds a GET_CONTENT intent narrowed to MIME types mapped from the requested extensions, and
 * starts it under REQUEST_BY_PICK_FILE_CODE. The listener copies the returned content URI into a
 * homework directory, keyed by workId when one is given, checks that the file exists and is within
 * the size limit, and then calls success or fail. The stored options are the only state joining
 * these two steps, so each instance has at most one pick pending.
 */
package uts.sdk.modules.ytUtils

import android.app.Activity
import android.content.Intent
import android.text.TextUtils

import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.toString
import io.dcloud.uts.utsArrayOf

import java.io.File

open class FileChooser {
    /**
     * Options for the pick in progress. chooseFile sets them, the result listener reads them, and
     * each handled outcome resets them to null, so a later result finds no callbacks to call.
     */
    private var chooseFileOptions: ChooseFileOptions? = null

    // 监听Activity返回结果，处理文件选择
    private fun setupActivityLauncher() {
        UTSAndroid.onAppActivityResult(fun (requestCode, resultCode, data){
            // Results for other request codes are ignored and leave the pending options untouched.
            if (requestCode != REQUEST_BY_PICK_FILE_CODE) return
            if (resultCode == Activity.RESULT_OK) {
                if (data == null) {
                    // 用户未选择文件，回调fail
                    chooseFileOptions?.fail?.invoke("未选择文件")

                    chooseFileOptions = null
                    return;
                }
                val uri = data?.getData()
                if (uri == null) {
                    // 文件URI无效，回调fail
                    chooseFileOptions?.fail?.invoke("文件URI无效")
                    chooseFileOptions = null
                    return;
                }

                try {
                    val context = UTSAndroid.getAppContext()!!
                    // 获取保存路径
                    var saveDir = getHomeworkFileDir(context, null)
                    // With workId 42 the file goes to the directory for "42"; without a workId,
                    // null is passed instead.
                    if(chooseFileOptions?.workId != null){
                        saveDir = getHomeworkFileDir(context, chooseFileOptions?.workId!!.toString(10))
                    }

                    // 将内容URI对应的文件保存到本地并返回文件路径
                    val filePath = saveFileByUri(context, saveDir, uri)

                    // 如果保存失败或文件不存在，回调fail
                    if (TextUtils.isEmpty(filePath) || !File(filePath).exists()) {
                        chooseFileOptions?.fail?.invoke("文件不存在！")
                    } else {
                        try{
                            // 获取文件大小
                            val file = File(filePath)
                            val size = getFileSizes(file)

                            // size小于20M
                            if(size < 1024 * 1024 * 20) {
                                val name = file.getName()

                                // 使用回调返回结果
                                chooseFileOptions?.success?.invoke(ChooseFileSuccessCallbackResult(path= filePath, size= size, name= name))
                            }else{
                                // 仅支持20M以内的文件上传
                                chooseFileOptions?.fail?.invoke("抱歉，仅支持20M以内的文件上传～")
                            }
                        }catch (error:Exception){
                            // An exception here is only printed and no callback runs, though the
                            // finally below still clears the options.
                            error?.printStackTrace()
                        }
                    }
                } catch (e: Throwable) {
                    console.error("文件处理失败", e)
                    chooseFileOptions?.fail?.invoke("文件处理失败")
                } finally {
                    chooseFileOptions = null
                }
            } else {
                // 用户取消或出错，回调fail
                if(chooseFileOptions != null){ 
                    chooseFileOptions?.fail?.invoke("用户取消选择")
                } 
                chooseFileOptions = null
            } 
        })
        
    }

    init {
        // 初始化时设置Activity结果监听器
        setupActivityLauncher()
    }
 
    fun chooseFile(options: ChooseFileOptions) {
        // This replaces any pending options, so if chooseFile is called again before the result
        // arrives, the first caller's callbacks are never invoked.
        this.chooseFileOptions = options
        
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        intent.setType("*/*") 
        
        val extension = options.extension
        if(extension != null && extension.length > 0){

            // Each recognized extension adds its MIME types; with none recognized, any file type
            // is offered.
            val mimeTypes = mutableListOf<String>()
            extension.forEach(fun (type) {
                // Matching is exact, so ".PPT" or "ppt" adds nothing, while ".ppt" admits both ppt
                // and pptx types.
                when (type){
                    ".ppt" -> {
                        mimeTypes.addAll(utsArrayOf(
                            "application/vnd.ms-powerpoint", // ppt
                            "application/vnd.openxmlformats-officedocument.presentationml.presentation"  // pptx
                        ))
                    }
                    ".doc" -> {
                        mimeTypes.addAll(utsArrayOf(
                            "application/msword", // doc
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"  // docx
                        ))
                    }
                    ".pdf" -> {
                        mimeTypes.addAll(utsArrayOf("application/pdf"))
                    }
                    ".xls" -> {
                        mimeTypes.addAll(utsArrayOf(
                            "application/vnd.ms-excel", // xls
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"  // xlsx
                        ))
                    }
                }
            })
            if (mimeTypes.size > 0) intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes.toTypedArray())
        }
        
        // 创建选择器
        val chooser = Intent.createChooser(intent, null)
        
        // 确认有应用可以处理这个intent
        if (chooser.resolveActivity(UTSAndroid.getUniActivity()!!.getPackageManager()) != null) {
 
            UTSAndroid.getUniActivity()!!.startActivityForResult(chooser, REQUEST_BY_PICK_FILE_CODE);
        } else {
            // 没有可用的文件选择器，回调fail
            options.fail?.invoke("没有可用的文件选择器")
            this.chooseFileOptions = null
        }
    }

    /**
     * Shared by startActivityForResult and the listener's filter, so changing it changes which
     * results are handled.
     */
    var REQUEST_BY_PICK_FILE_CODE = 128;
}
