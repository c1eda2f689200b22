/*
 * Compresses images for the picture-selector library by handing the source URIs to Luban. Each
 * result is reported back through the selector's key-value callback, keyed by the source path: the
 * compressed file's absolute path on success, or null on failure.
 */
package com.elronor.wegoapp.utils.image

import android.content.Context
import android.net.Uri
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import com.luck.picture.lib.utils.DateUtils
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        // ignoreBy(100) leaves files under 100 KB uncompressed. Output names are a CMP_-prefixed
        // generated name plus the source extension, so "a/b.png" ends in ".png", and paths with no
        // dot fall back to ".jpg". The filter reads as (image and not http) or (not GIF), because
        // && binds before ||.
        Luban.with(context).load(source).ignoreBy(100)
            .setRenameListener { filePath -> 
                val indexOf: Int = filePath.lastIndexOf(".")
                val postfix = if (indexOf != -1) filePath.substring(indexOf) else ".jpg"
                DateUtils.getCreateFileName("CMP_") + postfix
            }
            .filter { path -> 
                (PictureMimeType.isUrlHasImage(path) && !PictureMimeType.isHasHttp(path)
                        || !PictureMimeType.isUrlHasGif(path))
            }
            .setCompressListener(object : OnNewCompressListener {
                override fun onStart() {
                    // 压缩开始前调用，可以在方法内启动 loading UI
                }

                override fun onSuccess(source: String, compressFile: File) {
                    call.onCallback(source, compressFile.absolutePath)
                }

                override fun onError(source: String, e: Throwable) {
                    // A null path tells the selector that this source was not compressed.
                    call.onCallback(source, null);
                }
            }).launch()
    }
}
