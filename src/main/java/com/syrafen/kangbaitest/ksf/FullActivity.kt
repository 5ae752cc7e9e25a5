/*
 * Shows one image full screen, decoded from the path that getImgPath builds from the fileName
 * extra. The back button finishes the activity.
 */
package com.syrafen.kangbaitest.ksf

import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.syrafen.kangbaitest.databinding.FullActivityBinding
import unnamed.getImgPath

class FullActivity : AppCompatActivity() {
    private val mBinding by lazy { FullActivityBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mBinding.root)
        mBinding.back.setOnClickListener {
            finish()
        }

        // Without a fileName extra nothing is decoded, and the image view keeps whatever the
        // layout inflated.
        intent.getStringExtra("fileName")?.let {
            mBinding.imageFull.setImageBitmap(BitmapFactory.decodeFile(getImgPath(it)))
        }
    }
}
