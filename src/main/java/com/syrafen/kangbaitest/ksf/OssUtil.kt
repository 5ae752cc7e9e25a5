package com.syrafen.kangbaitest.ksf

import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.syrafen.kangbaitest.MApp
import java.io.File

/**
 * Uploads go to one fixed bucket under the ossMiddlepath folder at endPoint (the cloud host unless a
 * caller sets another); ak and sk must be set before any upload succeeds.
 */
object OssUtil {


    private var ossClient: OSSClient? = null


    var ak : String? = null
    var sk: String? = null
    private val origin = "oss-cn-beijing.aliyuncs.com" //OSS嘅大Bucket链接
    var endPoint = "https://" + origin //连接嘅协议
    private val bucketName = "sample-bucket" //OSS嘅大Bucket名字
    private val ossMiddlepath = "hddoortest"
    /**
     * Public base address of uploaded files, e.g. a file a.jpg ends up under visitUrl followed by
     * a.jpg.
     */
    val visitUrl = "https://" + bucketName + "." + origin + "/" + ossMiddlepath + "/"

    /**
     * Returns null until both ak and sk are set. The client is built once and reused, so changing
     * ak, sk or endPoint later does not change it.
     */
    private fun getClient(): OSSClient? {
        if (ak == null || sk == null){
            return null
        }

        if (ossClient == null) {
            val credentialProvider: OSSCredentialProvider = OSSPlainTextAKSKCredentialProvider(ak, sk)
            ossClient = OSSClient(MApp.app, endPoint, credentialProvider)
        }

        return ossClient
    }


    /**
     * Object key is the folder plus the file name only, so two files with the same name overwrite
     * each other. Returns true only on a non-null put result; every failure is logged and gives
     * false.
     */
    fun uploadFile(f: File): Boolean {
        val put = PutObjectRequest(bucketName, "$ossMiddlepath/${f.name}", f.absolutePath)
        val metadata = ObjectMetadata()
        // Content type is always image/jpeg, whatever the file holds.
        metadata.contentType = "image/jpeg"
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata
        try {
            val putResult: PutObjectResult? = getClient()?.putObject(put)
            // A null result also covers a missing client, when ak or sk is unset.
            if (putResult == null) {
                throw Exception("putResult null")
            }
            Log.d("PutObject", "UploadSuccess")
            Log.d("ETag", putResult.eTag ?: "")
            Log.d("RequestId", putResult.requestId ?: "")
            return true

        } catch (e: ClientException) {
            // 客户端异常，例如网络异常等。
            e.printStackTrace()
        } catch (e: ServiceException) {
            // 服务端异常。
            Log.e("RequestId", e.requestId)
            Log.e("ErrorCode", e.errorCode)
            Log.e("HostId", e.hostId)
            Log.e("RawMessage", e.rawMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return false
    }

}
