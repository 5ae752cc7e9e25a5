/*
 * Runs one inspection screen: it reads the ISLEFT and TYPE extras, hands the door side to the view
 * model, and sends button presses to `vm.test` and `vm.afterCheck`. LiveData observers on the view
 * model drive the rest of the screen, including button visibility, the captured image, the link
 * state and the item count. Two overlay panels, config and fault, are inflated on demand and
 * pinned to the right half of the root with a `ConstraintSet`. The config panel and its helper
 * methods share `configViewPos`. Clicks write to it at once, so a cancel restores the copy taken
 * when the panel opened.
 */
package com.syrafen.kangbaitest.ksf

import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.orhanobut.logger.Logger
import com.syrafen.kangbaitest.R
import com.syrafen.kangbaitest.databinding.ActivityKsfMainBinding
import com.syrafen.kangbaitest.ksf.db.RecordItem
import com.syrafen.kangbaitest.util.EventObserver
import com.syrafen.kangbaitest.widget.SwitchButton
import unnamed.getImgPath

class KsfMainActivity : AppCompatActivity() {
    /**
     * Lazy, so the first access in `setContentView` inflates the layout, and every later use gets
     * that same instance.
     */
    private val mBinding by lazy { ActivityKsfMainBinding.inflate(layoutInflater) }
    /**
     * The adapter is refreshed only by the `notifyDataSetChanged` call in the `itemEventLd`
     * observer, not per item.
     */
    private val adapter by lazy { ItemAdapter(vm.items) }
    private var configViewId: Int? = null
    private val vm by viewModels<KsfMainVM>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(mBinding.root)

        // A missing ISLEFT extra means the right door.
        val isLeft = intent.getBooleanExtra("ISLEFT", false)
        // `initBuz` runs before any click listener or observer below is registered.
        vm.initBuz(isLeft)

        // Edge-to-edge drawing puts content under the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(R.id.main)) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        mBinding.start.setOnClickListener {
            vm.test();
        }

        // TYPE defaults to true. For example, ISLEFT=true and TYPE=true gives "3.5 摄像头 左门".
        val type = intent.getBooleanExtra("TYPE", true);
        val side = if (isLeft) "左门" else "右门"
        val typeStr = if (type) "3.5 摄像头 $side" else "4.0 喇叭/摄像头 $side"
        mBinding.cameraProducttype.text = typeStr;

        val packageInfo = packageManager.getPackageInfo(packageName, 0);
        mBinding.tvVersion.text = "V${packageInfo.versionName}";

        mBinding.recyclerView.adapter = adapter
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // Each click inflates a fresh config panel and adds it to the root.
        mBinding.config.setOnClickListener {
            val parentView = mBinding.root
            val inflateView =
                LayoutInflater.from(this).inflate(R.layout.layout_config, parentView, false);
            // `ConstraintSet` keys constraints by view id, so the inflated panel needs its own id
            // before constraints can target it.
            inflateView.id = View.generateViewId()
            val constraintSet = ConstraintSet()
            // The set is cloned before the panel is added, so the panel's entry is cleared and
            // built from scratch further down.
            constraintSet.clone(mBinding.root)

            // Restored on cancel so unconfirmed selections are discarded
            val savedPos = configViewPos.copyOf();

            inflateView.findViewById<TextView>(R.id.cancel).setOnClickListener {
                mBinding.root.removeView(inflateView)
                savedPos.copyInto(configViewPos)
            }
            inflateView.findViewById<TextView>(R.id.confirm).setOnClickListener {
                mBinding.root.removeView(inflateView)
                // The `dataPos` slots follow `configViewPos` order: category=0, type=1, product=2,
                // door=3. The label joins them as product, category, type, then door after a
                // hyphen.
                val product = getChildrenData(inflateView, R.id.ll_product, 2)
                val category = getChildrenData(inflateView, R.id.ll_category, 0)
                val productType = getChildrenData(inflateView, R.id.ll_type, 1)
                val door = getChildrenData(inflateView, R.id.ll_door, 3)
                mBinding.cameraProducttype.text = "康师傅$product$category$productType-$door"
                // The view model gets the same string without the leading prefix.
                vm.currentFreezeType = "$product$category$productType-$door"
            }

            // Marks each row's stored choice as selected and installs click handlers that write
            // new choices straight into `configViewPos`.
            initGenChildren(inflateView, R.id.ll_category, 0)
            initGenChildren(inflateView, R.id.ll_type, 1)
            initGenChildren(inflateView, R.id.ll_product, 2)
            initGenChildren(inflateView, R.id.ll_door, 3)

            parentView.addView(inflateView)

            constraintSet.clear(inflateView.id)
            // Width is 50% of the parent and height spans top to bottom. With no LEFT constraint,
            // the panel sits against the right edge.
            constraintSet.constrainWidth(inflateView.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainPercentWidth(inflateView.id, 0.5F)
            constraintSet.constrainHeight(inflateView.id, ConstraintSet.MATCH_CONSTRAINT)

            constraintSet.connect(inflateView.id, ConstraintSet.TOP,
                ConstraintSet.PARENT_ID, ConstraintSet.TOP)

            constraintSet.connect(inflateView.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.connect(inflateView.id, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

            // Applied after `addView`, so the panel is a child of the root when its constraints
            // take effect.
            constraintSet.applyTo(mBinding.root)
        }

        mBinding.fullScreen.setOnClickListener {
            val intent = Intent(this, FullActivity::class.java)
            intent.putExtra("fileName", vm.imgName)
            startActivity(intent)
        }

        mBinding.middleText.isVisible = true;
        mBinding.topImg.isVisible = true

        // Opens the fault panel; its sizing and placement match the config panel.
        mBinding.failed.setOnClickListener {
            val parentView = mBinding.root
            val inflateView = LayoutInflater.from(this).inflate(R.layout.layout_error, parentView, false);
            inflateView.id = View.generateViewId()
            val constraintSet = ConstraintSet()
            constraintSet.clone(mBinding.root)
            inflateView.findViewById<TextView>(R.id.cancel).setOnClickListener {
                mBinding.root.removeView(inflateView)
            }

            inflateView.findViewById<TextView>(R.id.submit).setOnClickListener {
                // Indices of the selected fault rows; positions 0 to 3 map to error1 to error4 in
                // that order, so reordering the layout children changes the recorded faults.
                val result = HashSet<Int>()
                inflateView.findViewById<ViewGroup>(R.id.ll_error).children.forEachIndexed {
                    index, view ->
                    if (view.isSelected) {
                        result += index
                    }
                }
                // The record is built before the empty check, but it is only used once at least
                // one fault is selected.
                val recordItem = RecordItem(
                    result = false,
                    error1 = result.contains(0),
                    error2 = result.contains(1),
                    error3 = result.contains(2),
                    error4 = result.contains(3)
                )
                // With no fault row selected, submit does nothing and the panel stays open.
                if (result.isEmpty()) return@setOnClickListener;
                Logger.d(result)

                mBinding.root.removeView(inflateView);
                mBinding.middleText.isVisible = true;
                mBinding.topImg.isVisible = true

                // Clears the shown image and brings back the placeholder views before reporting
                // the result, just as the pass button does.
                mBinding.imageView.setImageBitmap(null)
                vm.afterCheck(recordItem)
            }

            // Each fault row toggles its own selected state, so any number of rows can be selected
            // at once.
            inflateView.findViewById<ViewGroup>(R.id.ll_error).children.forEach {
                it.setOnClickListener {
                    it.isSelected = !it.isSelected
                }
            }

            parentView.addView(inflateView);
            constraintSet.clear(inflateView.id)
            constraintSet.constrainWidth(inflateView.id, ConstraintSet.MATCH_CONSTRAINT)
            constraintSet.constrainPercentWidth(inflateView.id, 0.5F)
            constraintSet.constrainHeight(inflateView.id, ConstraintSet.MATCH_CONSTRAINT)

            constraintSet.connect(inflateView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID,
                ConstraintSet.TOP)

            constraintSet.connect(inflateView.id, ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)

            constraintSet.connect(inflateView.id, ConstraintSet.RIGHT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT)

            constraintSet.applyTo(mBinding.root)
        }

        // A pass reports the check through `afterCheck` with no arguments, unlike the fault path,
        // which passes a `RecordItem`.
        mBinding.pass.setOnClickListener {
            mBinding.imageView.setImageBitmap(null)// 释放旧图片资源
            mBinding.middleText.isVisible = true         // 确保提示文字显示
            mBinding.topImg.isVisible = true
            vm.afterCheck()
        }

        mBinding.selectMore.setOnClickListener {
            startActivity(Intent(this, FullItemActivity::class.java))
        }

        mBinding.sbAutocheck.setOnCheckedChangeListener(object : SwitchButton.OnCheckedChangeListener {
            override fun onCheckedChanged(view: SwitchButton, isChecked: Boolean) {
                // `vm.auto` is also read by the `startEnableLiveData` observer, so the start
                // button stays hidden in auto mode even when starting is enabled.
                vm.auto = isChecked
                mBinding.start.visibility = if (isChecked) View.INVISIBLE else View.VISIBLE
            }
        })

        // `EventObserver` wraps the payload; the value it passes to the block is shown as the item
        // count followed by "条".
        vm.itemEventLd.observe(this, EventObserver {
            adapter.notifyDataSetChanged()
            mBinding.itemNumber.text = "${it}条"
        })

        vm.resultEnableLiveData.observe(this) {
            // Pass and fail are always shown or hidden together.
            mBinding.pass.visibility = if (it) View.VISIBLE else View.INVISIBLE
            mBinding.failed.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        vm.startEnableLiveData.observe(this) {
            // Example: enabled=true and auto=true leaves start INVISIBLE while the auto switch
            // stays VISIBLE.
            mBinding.start.visibility = if (it && !vm.auto) View.VISIBLE else View.INVISIBLE
            mBinding.sbAutocheck.visibility = if (it) View.VISIBLE else View.INVISIBLE
        }

        vm.imgDoneEventLd.observe(this, EventObserver {
            // The event value is a file name that `getImgPath` turns into a path. Once the bitmap
            // is set, the placeholder text and image are hidden.
            val bitmap = BitmapFactory.decodeFile(getImgPath(it))
            mBinding.imageView.setImageBitmap(bitmap)
            mBinding.middleText.isVisible = false
            mBinding.topImg.isVisible = false
        })

        vm.heartBeatLiveData.observe(this) {
            // Heartbeat true gives the connected background, "已连接" and green text; false gives the
            // other background, "未连接" and red.
            mBinding.linkState.setBackgroundResource(if (it) R.drawable.photo_layout else R.drawable.photo_layout_no)
            mBinding.isConnect.text = if (it) "已连接" else "未连接"
            mBinding.isConnect.setTextColor(if (it) ContextCompat.getColor(this, R.color.green) else ContextCompat.getColor(this, R.color.red))
        }
    }

    // Selected child index per config row: category, type, product, door
    private val configViewPos = intArrayOf(3, 0, 0, 0)

    /**
     * Reads the text of the row child at the stored index. Each child must be a `TextView` and the
     * index must be in range, or the cast or the lookup fails. With the defaults [3,0,0,0],
     * category reads child 3 of `ll_category`.
     */
    fun getChildrenData(view: View, viewId: Int, dataPos: Int): String {
        return (view.findViewById<LinearLayout>(viewId).getChildAt(configViewPos[dataPos]) as TextView).text.toString()
    }

    /**
     * The first pass mirrors the stored index into the selected states. The second pass makes each
     * click store its index and reselect, so exactly one child per row stays selected.
     */
    fun initGenChildren(view: View, viewId: Int, dataPos: Int) {
        view.findViewById<ViewGroup>(viewId).children.forEachIndexed {
            index, child ->
            if (index == configViewPos[dataPos]) {
                child.isSelected = true
            } else {
                child.isSelected = false
            }
        }
        view.findViewById<ViewGroup>(viewId).children.forEachIndexed {
            index, child ->
            child.setOnClickListener {
                // Written immediately rather than on confirm, which is why the config panel's
                // cancel restores `savedPos`.
                configViewPos[dataPos] = index
                view.findViewById<ViewGroup>(viewId).children.forEachIndexed {
                    otherIndex, other ->
                    if (otherIndex != configViewPos[dataPos]) {
                        other.isSelected = false
                    } else {
                        other.isSelected = true
                    }
                }
            }
        }
    }
}
