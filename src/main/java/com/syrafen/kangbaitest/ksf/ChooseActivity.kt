/*
 * Two buttons each open a two-item chooser dialog and then start KsfMainActivity with a TYPE and
 * an ISLEFT extra. button3 sends TYPE true and button4 sends TYPE false. In both dialogs, picking
 * the first item sets ISLEFT true and picking the second sets it false.
 */
package com.syrafen.kangbaitest.ksf

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import com.syrafen.kangbaitest.databinding.ActivityChooseBinding

class ChooseActivity : AppCompatActivity(){
    private val mBinding by lazy { ActivityChooseBinding.inflate(layoutInflater) }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mBinding.root)

        mBinding.button3.setOnClickListener {
            // The dialog is dismissed before the new activity starts, so it is not left open when
            // the user comes back here.
            AlertDialog.Builder(this).setItems(arrayOf("左门","右门")) { di, i ->
                di.dismiss()
                val intent = Intent(this,KsfMainActivity::class.java)
                intent.putExtra("TYPE",true)
                intent.putExtra("ISLEFT",i==0)
                startActivity(intent)
            }.show()
        }
        mBinding.button4.setOnClickListener {
            AlertDialog.Builder(this).setItems(arrayOf("左门","右门")) { di, i ->
                di.dismiss()
                val intent = Intent(this,KsfMainActivity::class.java)
                intent.putExtra("TYPE",false)
                intent.putExtra("ISLEFT",i==0)
                startActivity(intent)
            }.show()
        }
    }
}
