/*
 * Keeps the app's emoji images in folders under the cache directory and moves them in and out.
 * initEmojiFile copies the bundled head and sticker assets into the cache. Other methods create,
 * rename and delete custom folders, save bitmaps as WEBP, and send images to the gallery or a
 * share sheet. Each change to the custom folders calls flushAllCustomEmoji, which reloads them in
 * a background coroutine, so customEmojiFolders updates some time after the call returns. The part
 * picker state is emojiMakerPartFolder, a Compose snapshot list that readAllPartFromAssets fills
 * once and onSinglePartUnlock rebuilds.
 */
package com.custom.emoji.maker.utils

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.FileProvider
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.FileUtils
import com.custom.emoji.maker.App
import com.custom.emoji.maker.R
import com.custom.emoji.maker.bean.EmojiFolderBean
import com.custom.emoji.maker.bean.EmojiPartBean
import com.custom.emoji.maker.database.UsableEmojiPart
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

object EmojiFileUtils {

    /**
     * 创建自定义表情文件夹
     */
    fun createNewFolder(folderName: String): Boolean {
        // Custom folders live at <cacheDir>/emoji_custom/<folderName>. A name that already exists
        // returns false before anything is created or reloaded.
        val folder = App.instance.cacheDir.absolutePath + "/" + CUSTOM_FOLDER + "/" + folderName
        if (FileUtils.isFileExists(folder)) {
            return false
        }
        // The reload is launched whatever createOrExistsDir returns, and it finishes
        // asynchronously.
        val result = FileUtils.createOrExistsDir(folder)
        // 刷新所有的自定表情
        flushAllCustomEmoji()
        return result
    }

    /**
     * 删除文件
     */
    fun deleteFile(path: String?): Boolean {
        // Null or empty paths return false without calling FileUtils or triggering a reload.
        if (path.isNullOrEmpty()) {
            return false
        }
        // The reload follows whether or not the delete succeeded.
        val result = FileUtils.delete(path)
        flushAllCustomEmoji()
        return result
    }

    /**
     * 重命名文件夹
     * @param oldFolderPath 旧路径
     * @param newName 新的名称（不包含路径）
     */
    fun renameFolder(oldFolderPath: String?, newName: String): Boolean {
        if (oldFolderPath.isNullOrEmpty()) {
            return false
        }
        // newName is a bare name, not a path. A failed rename leaves the folder list untouched and
        // skips the reload.
        val result = FileUtils.rename(oldFolderPath, newName)
        if (result) {
            // 只有result == true的情况下才需要刷新
            flushAllCustomEmoji()
        }
        return result
    }

    /**
     * 刷新所有的自定表情文件夹数据
     */
    fun flushAllCustomEmoji() {
        // The job is launched on GlobalScope with the IO dispatcher, so the caller returns at once
        // and cannot wait for or cancel the load.
        GlobalScope.launch(Dispatchers.IO) {
            loadCustomEmojiFolders()
        }
    }

    /**
     * 用来存储自定表情文件夹的列表，应用生命周期内使用，当发生本地文件变化时需要刷新数据
     */
    val customEmojiFolders: MutableLiveData<List<EmojiFolderBean>> = MutableLiveData()

    /**
     * HEAD_FOLDER and STICKER_FOLDER name both an asset folder and the cache subfolder it is
     * copied into. CUSTOM_FOLDER exists only in the cache. COPIED_MARK is an empty file written
     * into the cached head folder.
     */
    const val HEAD_FOLDER = "emoji_head"
    const val STICKER_FOLDER = "emoji_sticker"
    const val CUSTOM_FOLDER = "emoji_custom"
    private const val COPIED_MARK = ".copied"

    /**
     * 保存图片到本地的图库中
     */
    private fun saveImageToGallery(context: Context, filePath: String) {
        // Decodes the file and writes a WEBP re-encode of it as a new MediaStore image under
        // Pictures/CustomEmoji. A file that doesn't decode is skipped with no signal, and only
        // IOException is swallowed.
        try {
            // 将图片解码为Bitmap
            val bitmap = BitmapFactory.decodeFile(filePath) ?: return
            // 获取ContentResolver对象
            val resolver = context.contentResolver
            // 定义ContentValues对象
            val contentValues = ContentValues().apply {
                // 使用 MediaStore.Images.Media.DISPLAY_NAME 作为文件名
                put(MediaStore.Images.Media.DISPLAY_NAME, File(filePath).name)
                // 设置图片的MIME类型
                put(MediaStore.Images.Media.MIME_TYPE, "image/webp")
                // 设置文件的相对路径为Pictures/CustomEmoji
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES + "/CustomEmoji"
                )
            }
            // 插入一个新的图片URI到MediaStore
            val uri = resolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )
            // 尝试打开图片的输出流
            var outputStream: OutputStream? = null
            // If insert returns null, nothing is written and no error reaches the caller.
            if (uri != null) {
                outputStream = resolver.openOutputStream(uri)
            }
            // 如果输出流不为空，将Bitmap以WEBP格式压缩到输出流中
            outputStream?.apply {
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, this)
            }
            // 关闭输出流
            outputStream?.close()
        } catch (_: IOException) {
        }
    }

    /**
     * 保存表情包到本地相册
     * @param context 上下文
     * @param childPath 生成的所有图片的完整路径
     */
    suspend fun saveToLocalStorage(context: Context, childPath: List<String>?) {
        // A null or empty list shows the failure toast and returns before the event is logged.
        if (childPath.isNullOrEmpty()) {
            toast(context.getString(R.string.toast_save_fail_folder_empty))
            return
        }
        // saveImageToGallery reports no result, so this event and the success toast follow the
        // loop however many images were actually written.
        EmojiLog.logEvent("sticker_page", Pair("status", "download_suc"))
        // 把图片保存到本地
        childPath.forEach {
            // Decoding and compressing run on the caller's dispatcher, and only the toast switches
            // to Main, so call this from a background context.
            saveImageToGallery(context, it)
        }
        withContext(Dispatchers.Main) {
            SaveSuccessToast(context).show()
        }
    }

    /**
     * 分享表情
     */
    fun shareEmojiFolder(context: Context, childPath: List<String>?) {
        // A null or empty list shows the failure toast and returns.
        if (childPath.isNullOrEmpty()) {
            toast(context.getString(R.string.toast_share_fail_folder_empty))
            return
        }
        val imagesUris = ArrayList<Uri>()
        childPath?.forEach {
            // The authority is packageName plus ".provider". getUriForFile throws for a file
            // outside that provider's configured paths, and because this happens before the try
            // block, the exception reaches the caller.
            val imageUri = FileProvider.getUriForFile(
                context,
                App.instance.packageName + ".provider",
                File(it)
            )
            imagesUris.add(imageUri)
        }

        val shareIntent = Intent().apply {
            action = Intent.ACTION_SEND_MULTIPLE
            putParcelableArrayListExtra(Intent.EXTRA_STREAM, imagesUris)
            type = "image/*"
        }

        // Start the share activity
        try {
            // Any failure to start the chooser, such as ActivityNotFoundException, is only
            // printed.
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    context.getString(R.string.share_emoji_hint)
                )
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 把emoji文件保存到本地
     * @param folderPath 文件夹路径
     * @param bitmap 当前的图片
     */
    fun saveEmojiBitmap(folderPath: String, bitmap: Bitmap?): Boolean {
        // A null bitmap returns false without creating the folder.
        if (bitmap == null) {
            return false
        }
        if (FileUtils.createOrExistsDir(folderPath)) {
            // The name is "ab" plus the current millis, so at millis 123 the file is ab123.webp.
            // Two saves into one folder in the same millisecond share a name, and the second
            // overwrites the first.
            val fileName = "ab" + System.currentTimeMillis() + ".webp"
            val fileUsePath = "$folderPath/$fileName"
            val file = File(fileUsePath)
            try {
                // On IOException the method returns false and skips the reload. Only a completed
                // write refreshes the custom folders.
                val out = FileOutputStream(file)
                //通过io流的方式来压缩保存图片
                bitmap.compress(Bitmap.CompressFormat.WEBP, 100, out)
                out.close() //输出完成后关闭输出流
            } catch (e: IOException) {
                e.printStackTrace()
                return false
            }
            flushAllCustomEmoji()
            return true
        }
        return false
    }

    /**
     * 读取指定文件下的数据json
     * @param file 需要读取数据的文件
     */
    internal fun readJsonFromFile(file: File): String {
        // Lines are appended without their line breaks. On any exception the text read so far is
        // returned, which may be empty.
        val stringBuilder = StringBuilder()
        try {
            val bufferedReader = BufferedReader(InputStreamReader(FileInputStream(file)))
            var item: String?
            while (bufferedReader.readLine().also { item = it } != null) {
                stringBuilder.append(item)
            }
            bufferedReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return stringBuilder.toString()
    }

    /**
     * 从assets中加载所有的emoji头部文件
     */
    suspend fun readHeadFromAssets(): List<String> {
        val list = mutableListOf<String>()
        val fileList = App.instance.assets.list(HEAD_FOLDER)
        fileList?.forEach {
            list.add("file:///android_asset/$HEAD_FOLDER/$it")
        }
        return list
    }

    /**
     * 获取emoji创建页面中左侧的list的数据内容
     */
    val partFolderList = listOf(
        Triple("emoji_maker_part/face", R.drawable.ic_tab_face_1, R.drawable.ic_tab_face_2),
        Triple("emoji_maker_part/eyes", R.drawable.ic_tab_eye_1, R.drawable.ic_tab_eye_2),
        Triple("emoji_maker_part/hair", R.drawable.ic_tab_hair_1, R.drawable.ic_tab_hair_2),
        Triple("emoji_maker_part/mouth", R.drawable.ic_tab_mouth_1, R.drawable.ic_tab_mouth_2),
        Triple("emoji_maker_part/nose", R.drawable.ic_tab_nose_1, R.drawable.ic_tab_nose_2),
        Triple("emoji_maker_part/hat", R.drawable.ic_tab_hat_1, R.drawable.ic_tab_hat_2),
        Triple("emoji_maker_part/moustache", R.drawable.ic_tab_moustache_1, R.drawable.ic_tab_moustache_2),
        Triple("emoji_maker_part/brow", R.drawable.ic_tab_brow_1, R.drawable.ic_tab_brow_2)
    )

    /**
     * 从assets中读取初始表情的部件文件
     */
    val emojiMakerPartFolder = mutableStateListOf<EmojiPartBean>()

    /**
     * Runs once per process, returning early while the list holds data. Each Triple becomes an
     * EmojiPartBean whose tag is its index in partFolderList, from 0 for face to 7 for brow, and
     * onSinglePartUnlock finds parts by that tag.
     */
    suspend fun readAllPartFromAssets() {
        if (emojiMakerPartFolder.isNotEmpty()) {
            return
        }
        val list = mutableListOf<EmojiPartBean>()
        partFolderList.forEachIndexed { index, it ->
            val singlePartList = mutableListOf<EmojiPartBean.SinglePart>()
            val subFileList = App.instance.assets.list(it.first)
            subFileList?.forEachIndexed { subIndex, subFile ->
                val path = "file:///android_asset/${it.first}/$subFile"
                // isLock is true when the part is available. Indices 0, 1 and 2 are always
                // available. From the fourth file on, a part is available only if the DAO holds a
                // row for its exact asset path, so subIndex 3 stays unavailable until
                // onSinglePartUnlock stores it.
                val isLock = if (subIndex <= 2) {
                    // 默认将前3个表情置为可用
                    true
                } else {
                    App.instance.emojiPartDao.findByPath(path) != null
                }
                singlePartList.add(EmojiPartBean.SinglePart(path, isLock))
            }
            val item = EmojiPartBean(index, singlePartList, it.second, it.third)
            list.add(item)
        }
        // The whole result is built first and then swapped in, so a read of the list never finds a
        // partly built folder.
        emojiMakerPartFolder.clear()
        emojiMakerPartFolder.addAll(list)
    }

    /**
     * 从emoji_sticker文件中加载所有的emoji数据
     */
    suspend fun getAllInsideEmojiLibrary(context: Context): List<EmojiFolderBean> {
        // 1、先获取所有的文件夹的信息
        val targetPath = "${context.cacheDir.absolutePath}/$STICKER_FOLDER"
        // EmojiFolderParser fills result in place on IO, and result is returned once parsing ends.
        // Until initEmojiFile has copied the stickers, the folder may be missing.
        val result = arrayListOf<EmojiFolderBean>()
        withContext(Dispatchers.IO) {
            EmojiFolderParser(targetPath, result).parse()
        }
        return result
    }

    /**
     * 解锁表情部件中的单个的数据
     */
    suspend fun onSinglePartUnlock(tag: Int, path: String) {
        // The path is stored first so the unlock survives restarts, since readAllPartFromAssets
        // consults the DAO.
        val emojiPartDao = App.instance.emojiPartDao
        emojiPartDao.insert(UsableEmojiPart(path))
        val list = arrayListOf<EmojiPartBean>()
        // The copy holds the same EmojiPartBean and SinglePart objects, so setting isUsable
        // changes the existing item. The clear and addAll then re-emit the list to its readers.
        list.addAll(emojiMakerPartFolder)
        // An unknown tag or path leaves the parts unchanged, but the DAO row is still inserted and
        // the list is still re-set.
        val targetIndex = list.indexOfFirst { it.tag == tag }
        if (targetIndex != -1) {
            val targetPageIndex = list[targetIndex].singleFileList.indexOfFirst { it.path == path }
            if (targetPageIndex != -1) {
                list[targetIndex].singleFileList[targetPageIndex].isUsable = true
            }
        }
        emojiMakerPartFolder.clear()
        emojiMakerPartFolder.addAll(list)
    }

    /**
     * 初始化解压assets中的表情包内容
     */
    fun initEmojiFile(context: Context) {
        // Order matters: the default content is set up before the custom folders are reloaded, and
        // the head and sticker copy runs last.
        GlobalScope.launch(Dispatchers.IO) {
            // The stickers and, when there is no custom folder yet, the default one.
            DefaultEmojiInitializer(context).initialize()
            // 初始化中自定表情文件夹的数据
            flushAllCustomEmoji()

            val cacheHeadFolder = "${context.cacheDir.absolutePath}/$HEAD_FOLDER"
            val cacheStickerFolder = "${context.cacheDir.absolutePath}/$STICKER_FOLDER"
            // The copy is skipped only when an earlier copy of both folders ran to its end (its mark
            // is written last). Otherwise both are copied again.
            if (FileUtils.isFileExists("$cacheHeadFolder/$COPIED_MARK") && FileUtils.isFileExists(cacheStickerFolder)) {
                return@launch
            }
            // 因为未找到表情包，此时需要进行解压文件处理操作
            // 进行assets文件的copy
            copyAssetsFile(context, HEAD_FOLDER, cacheHeadFolder)
            // Each library folder is copied with its files (an AssetManager that lists nested files as
            // "folder/file", as Robolectric's does, names the same folders).
            val libraries = context.assets.list(STICKER_FOLDER)!!.map { it.substringBefore('/') }.distinct()
            copyAssets(libraries, STICKER_FOLDER, cacheStickerFolder, context.assets, context)
            // The mark is created only after both copies returned. Any exception above leaves it
            // absent.
            File(cacheHeadFolder, COPIED_MARK).createNewFile()
        }
    }

    /**
     * Copies only the top-level entries of srcPath, each opened as a file. Existing files at the
     * destination are overwritten, and the destination folder is created on the caller's thread.
     */
    suspend fun copyAssetsFile(context: Context, srcPath: String, destPath: String) {
        val assetManager = context.assets
        val files = assetManager.list(srcPath) ?: emptyArray()
        val fileList = files.toList()
        // 确保目标路径存在
        val destFile = File(destPath)
        if (!destFile.exists()) {
            destFile.mkdirs()
        }
        withContext(Dispatchers.IO) {
            fileList.forEach {
                // use closes both streams even when copyTo throws, and the exception then
                // propagates to the caller.
                assetManager.open(srcPath + File.separator + it).use { inputStream ->
                    FileOutputStream(destPath + File.separator + it).use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            }
        }
    }
}
