/*
 * Keeps app cache data: it measures, formats and clears the internal cache directory and, when
 * external storage is mounted, the external one, and it stores single objects by key. Serializable
 * objects are written with Java serialization into a folder under the internal cache directory,
 * which init must set first, or the read and write methods throw IllegalStateException. Parcelable
 * objects are passed to SPUtils instead and never touch that folder. Callers share one object
 * through the companion's instance, so the folder path set by one init call is seen everywhere.
 */
package com.dy120.lib.base.utils

import android.content.Context
import android.os.Environment
import android.os.Parcelable
import com.blankj.utilcode.util.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.text.DecimalFormat
import java.text.NumberFormat

class CacheUtils {
    object SingletonHolder {
        val holder = CacheUtils()
    }

    /**
     * 缓存文件夹路径
     */
    private var folderPath: String? = null

    /**
     * 初始化缓存文件夹路径
     */
    fun init(context: Context, dirName: String = "cache") {
        // With the default name this is the internal cache directory plus "/cache", so
        // clearAllCache also deletes every file written by writeSerializableToCache.
        folderPath = context.applicationContext.cacheDir.absolutePath + File.separator + dirName
    }

    /**
     * 删除文件或文件夹
     * @param dir 路径
     * @return 是否删除成功
     */
    private fun deleteDir(dir: File?): Boolean {
        if (dir == null) {
            return false
        } else if (!dir.isDirectory) {
            return dir.delete()
        } else if (dir.isDirectory) {
            val children = dir.list()
            if (children != null) {
                for (i in 0 until children.size) {
                    val success = deleteDir(File(dir, children[i]))
                    if (!success) {
                        return false
                    }
                }
            }
        }
        // Reached only for a directory whose children were all deleted, so the root directory
        // passed in is removed as well.
        return dir.delete()
    }

    /**
     * 清除所有缓存
     */
    fun clearAllCache(context: Context) {
        // Any exception is printed and swallowed, so a partial clear is not reported to the
        // caller.
        try {
            deleteDir(context.cacheDir)
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                deleteDir(context.externalCacheDir)
                // Recreates the external cache directory after deleting it, but only when the
                // directory object is non-null and missing.
                if (context.externalCacheDir != null) {
                    if (!context.externalCacheDir!!.exists()) {
                        context.externalCacheDir!!.mkdirs()
                    }
                } else {
                    context.externalCacheDir?.mkdirs()
                }
            }
            // Runs a second deletion pass on the application context's cache directory.
            deleteDir(context.applicationContext.cacheDir)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 格式化文件大小
     * @param size 文件大小
     */
    fun formatSize(size: Long): String {
        val stringBuilder = StringBuilder()
        val df: NumberFormat = DecimalFormat("#.00")
        // Thresholds are powers of 1024, for example 1100 gives 1100 / 1024 = 1.074, which is
        // shown as "1.07 KB"; negative sizes fall into the bytes branch.
        when {
            size < 1024 -> stringBuilder.append(size).append(" B")
            size < 1024 * 1024 -> stringBuilder.append(df.format(size.toDouble() / 1024)).append(" KB")
            size < 1024 * 1024 * 1024 -> stringBuilder.append(df.format(size.toDouble() / 1024 / 1024)).append(" M")
            else -> stringBuilder.append(df.format(size.toDouble() / 1024 / 1024 / 1024)).append(" GB")
        }
        return stringBuilder.toString()
    }

    /**
     * 获取文件夹大小
     */
    fun getFolderSize(file: File?): Long {
        var size: Long = 0
        // A plain file is not a folder, so it counts as 0 rather than its own length.
        if (null == file || !file.exists() || !file.isDirectory) {
            return 0
        }
        try {
            file.listFiles()?.let {
                for (i in it.indices) {
                    //如果下面还有文件
                    size = if (it[i].isDirectory) {
                        size + getFolderSize(it[i])
                    } else {
                        size + it[i].length()
                    }
                }
            }
        } catch (e: Exception) {
            // An exception stops the walk and returns the partial sum gathered so far.
            e.printStackTrace()
        }
        return size
    }

    /**
     * 获取总缓存大小
     */
    fun getTotalCacheSize(context: Context): String {
        return formatSize(getTotalCacheSizeInNum(context))
    }

    /**
     * 获取总缓存大小---数字
     */
    fun getTotalCacheSizeInNum(context: Context): Long {
        var cacheSize = getFolderSize(context.cacheDir)
        // External cache counts only when storage is mounted, matching the rule in clearAllCache.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            cacheSize += getFolderSize(context.externalCacheDir)
        }
        return cacheSize
    }

    /**
     * 将Parcelable写入缓存
     */
    fun <T : Parcelable> writeParcelableToCache(fileName: String, data: T) {
        SPUtils.put(fileName, data)
    }

    /**
     * 将可序列化对象写入缓存
     */
    fun <T : Serializable> writeSerializableToCache(fileName: String, any: T) {
        if (null == folderPath) throw IllegalStateException("请先调用init初始化方法")
        val file = File(folderPath + File.separator + fileName)
        if (!FileUtils.isFileExists(file)) {
            FileUtils.createOrExistsFile(file)
        }
        var out: ObjectOutputStream? = null
        var fileOut: FileOutputStream? = null
        try {
            fileOut = FileOutputStream(file)
            out = ObjectOutputStream(fileOut)
            // Any earlier content of the file is overwritten, and an IOException, including a
            // non-serializable field, is only printed, so the write can fail silently.
            out.writeObject(any)
            out.flush()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            try {
                out?.close()
                fileOut?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * 读取Parcelable缓存
     */
    fun <T : Parcelable> readParcelableFromCache(fileName: String, tClass: Class<T>): T? {
        return SPUtils.getParcelable(fileName, tClass)
    }

    /**
     * 读取可序列化对象
     */
    fun <T : Serializable> readSerializableFromCache(fileName: String): T? {
        if (null == folderPath) throw IllegalStateException("请先调用init初始化方法")
        val file = File(folderPath + File.separator + fileName)
        var ois: ObjectInputStream? = null
        var fis: FileInputStream? = null
        var obj: Any? = null
        try {
            fis = FileInputStream(file)
            ois = ObjectInputStream(fis)
            // A missing file, an unreadable stream or an unknown class all end here with null.
            obj = ois.readObject()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            try {
                ois?.close()
                fis?.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        // The cast is unchecked because of erasure, so a wrong type surfaces as ClassCastException
        // where the caller uses the result.
        return obj as T?
    }

    companion object {
        val instance = SingletonHolder.holder
    }
}
