package com.syrafen.kangbaitest.ksf.db

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The table name "record" is hard-coded in the DAO queries and the migration SQL, so renaming it
 * means changing all of them.
 */
@Entity(tableName = "record")
data class RecordItem(
    @PrimaryKey(autoGenerate = true) var id: Long = 0L,
    var result: Boolean = true,                     // 检测结论, true: 通过, false: 未通过
    var error1: Boolean = false,                    // 错误1: 是否横屏检测未通过
    var error2: Boolean = false,                    // 错误2: 是否开门识别未通过
    var error3: Boolean = false,                    // 错误3: 是否有机摄像头
    var error4: Boolean = false,                    // 错误4: 是否图像模糊未通过
    var timestamp: Long = System.currentTimeMillis(),
    var cameraModel: String? = null,                // 机器型号
    var freezerModel: String? = null,               // 冰柜型号
    var customerCompany: String? = null,            // 客户公司
    var uploaded: Boolean = false,                  // 是否已上传
    var imgName: String? = null,                    // 图片名称
    var sn: String? = null,                         // 唯一序列号
    var ossUploadUrl: String? = null                // OSS上传地址
)
