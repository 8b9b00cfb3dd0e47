/*
 * Shows ChooseItem icons and titles as pages, with the list repeated three times so that paging
 * wraps around. setDataList builds one view per page, and the adapter serves those views. Whenever
 * the pager lands in the first or last copy, innerSetCurrentItem jumps without animation to the
 * same item in the middle copy. dispatchTouchEvent turns short taps into page changes by
 * hit-testing children through their Int tags. onPageSelected and clickListener report real
 * (modulo) positions to the two listeners.
 */
package com.zenratro.horizontalchooseviewpage

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import kotlin.math.abs
import unnamed.ChooseItem

/**
 * 图标和标题横向滚动的ViewPage
 */
class HorizontalChooseViewPage
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
): ViewPager(context, attrs) {
    // Touch-down point, which ACTION_UP compares against to tell a tap from a drag.
    private var touchDownX = 0.0f
    private var touchDownY = 0.0f
    // Tag of the last tapped child; it is reused when a tap lands on no child.
    private var clickedPosition: Int = 0
    // Equals dataList.size × 3 after setDataList.
    private var viewCount: Int = 0
    // When positive, a tap that would move more than this many pages is ignored; 0 turns the limit
    // off.
    var clickLimit: Int = 0
    
    // 点击事件监听
    private var onItemClickListener: ((Int) -> Unit)? = null
    private var onScrollChangeListener: ((Int) -> Unit)? = null // 滑动改变监听
    // 上一次的position
    private var lastPosition = 0
    // 数据列表
    private var dataList: ArrayList<ChooseItem> = arrayListOf()
    // One view per adapter page; a view's index here equals its tag.
    private var viewList: ArrayList<View> = arrayListOf()

    // Fires onItemClickListener only when the tapped view shows the same real item as the current
    // page, that is, a tap on the already selected item.
    private val clickListener: OnClickListener = OnClickListener { view ->

        // 点击事件
        var position = -1
        view?.let {
            position = viewList.indexOf(view)
            if ( position in 0 until viewList.size ) {
                if (getRealPosition(position) == getRealPosition(currentItem)) {
                    onItemClickListener?.invoke(getRealPosition(position))
                }
            }
        }
    }

    init {
        initViewPager()
    }

    // Example: with currentItem 5, position 9 and clickLimit 3, the distance 4 exceeds 3, so the
    // result is false.
    private fun allowChange(position: Int): Boolean {
        return if (clickLimit > 0 && abs(currentItem - position) > clickLimit) {
            false
        } else true
    }

    // Maps any page to its data index, e.g. size 4 and page 9 give 1. An empty list returns 0,
    // which avoids a division by zero.
    private fun getRealPosition(position: Int): Int {
        if (dataList.size == 0) return 0
        return position % dataList.size
    }

    private fun initViewPager() {
        this.addOnPageChangeListener(object : OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // Once scrolling settles in an outer copy, calling the overridden setCurrentItem
                // lets innerSetCurrentItem move the pager to the middle copy.
                if (positionOffset == 0.0f) {
                    if (needChangeInnerItem(position)) {
                        setCurrentItem(position, false)
                        return
                    }
                }

                // 遍历所有页 选中当前页
                for (index in 0 until viewList.size) {
                    // Only the page at position is marked selected, so each item's selector
                    // drawable shows the right state.
                    viewList[index].isSelected = index == position
                }
                return
            }

            override fun onPageSelected(position: Int) {
                // Real positions are compared, so a jump between copies of the same item does not
                // fire the listener.
                if (getRealPosition(lastPosition) != getRealPosition(position)) {
                    onScrollChangeListener?.invoke(getRealPosition(position))
                    lastPosition = position
                }

                // 遍历所有页 选中当前页
                for (index in 0 until viewList.size) {
                    viewList[index].isSelected = index == position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })

        this.adapter = object : PagerAdapter() {

            override fun instantiateItem(container: ViewGroup, position: Int): Any {
                val view = viewList[position]
                // Views live in viewList and are reused, so a view is added only when it is not
                // already attached.
                if (view.parent == null) {
                    container.addView(view)
                }
                return view
            }

            override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
                container.removeView(obj as View)
            }

            override fun getCount(): Int {
                // Three copies of the list give room to wrap in both directions.
                return dataList.size * 3
            }

            override fun isViewFromObject(view: View, t: Any): Boolean {
                return view == t
            }
        }
        this.pageMargin = 0
        this.clipChildren = false
    }

    // Example with size 4: page 1 jumps to 4 + 1 = 5, and page 10 jumps to 4 + 2 = 6. That call
    // re-enters here with a middle-copy position, so the recursion stops.
    private fun innerSetCurrentItem(position: Int) {

        val needChangeInnerItem = needChangeInnerItem(position)

        // 位于首尾两组时跳回中间一组，否则设置selected
        if (needChangeInnerItem && dataList.size > 0) {
            setCurrentItem(dataList.size + getRealPosition(position), false)
        } else if(position in 0 until viewList.size) {
            // 选中当前页
            viewList[position].isSelected = true
        }
    }

    // Hit-tests raw screen coordinates against each child's on-screen rectangle. Every child's tag
    // must be an Int, as set in setDataList.
    private fun viewOfClickOnScreen (event: MotionEvent): View? {
        // 子view的数量
        val childCount = childCount
        // 当前所选页
        val currentPosition = currentItem

        val intArray = IntArray(2)

        // 遍历子View
        for (i in 0 until childCount) {
            val childView = getChildAt(i)
            val childPosition = childView.tag as Int
            // 当前动画比例
            val currentScale = 0f

            // 获取子View在屏幕上的位置
            childView.getLocationOnScreen(intArray)

            var left = intArray[0]
            var top = intArray[1]
            var right = intArray[0] + childView.width
            var bottom = intArray[1] + childView.height

            // With currentScale at 0, this is width × 0.39999998 × 0.5. A width of 100 gives
            // 19.999999, which moves a left-side child's box 19 px left.
            val realScale = childView.width * 0.39999998f * 0.5 + childView.width * abs(currentScale) * 0.5
            // 按子View与当前页的相对位置修正点击区域
            when {
                childPosition < currentPosition -> {
                    // 当选中的左侧view是动画布局（非正数移）
                    right -= (realScale).toInt()
                    left -= (realScale).toInt()
                }
                childPosition == currentPosition -> {
                    // 当选中的是Selected布局（正数移）
                    left += (childView.width * abs(currentScale)).toInt()
                }
                childPosition > currentPosition -> {
                    // 当选中的右侧view是动画布局(非正数移)
                    right -= (childView.width * abs(currentScale) * 0.5).toInt()
                    left -= (childView.width * abs(currentScale) * 0.5).toInt()
                }
            }

            // The bounds are strict, so a touch exactly on an edge misses.
            if (event.rawX > left && event.rawX < right) {
                if (event.rawY > top && event.rawY < bottom) {
                    return childView
                }
            }
        }

        return null
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {

        when(event.action){
            MotionEvent.ACTION_DOWN -> {
                touchDownX = event.x
                touchDownY = event.y
            }
            MotionEvent.ACTION_UP -> {
                // 抬起时判断是否为点击
                val touchUpX = event.x
                val touchUpY = event.y
                // 移动超过阈值则按滑动处理
                if (abs(touchUpX - touchDownX) > 10.0f || abs(touchUpY - touchDownY) > 10.0f) {
                    return super.dispatchTouchEvent(event)
                }

                // 点击到子View
                val clickView: View? = viewOfClickOnScreen(event)
                clickView?.let {
                    clickedPosition = it.tag as Int
                    // Tapping a child other than the current page scrolls to it with animation,
                    // subject to clickLimit.
                    if (currentItem != clickedPosition) {
                        if (allowChange(clickedPosition)) {
                            setCurrentItem(clickedPosition)
                        }
                    } else if (clickedPosition !in 0..viewCount
                        && clickedPosition == viewCount) {

                        setCurrentItem(1)
                    }
                    // The event is still dispatched, so the child's OnClickListener can also run.
                    return super.dispatchTouchEvent(event)
                }

                // 点击空白处，沿用上一次点击的位置
                if (currentItem != clickedPosition) {
                    if (allowChange(clickedPosition)) {
                        setCurrentItem(clickedPosition)
                    }
                } else if (clickedPosition !in 0..viewCount
                    && clickedPosition == viewCount) {

                    setCurrentItem(1)
                }
            }
        }
        return super.dispatchTouchEvent(event)
    }

    // 切换页面后处理首尾跳转与选中状态
    override fun setCurrentItem(item: Int) {

        super.setCurrentItem(item)

        // Animated switches also get the wrap check, which redirects outer-copy targets to the
        // middle copy.
        innerSetCurrentItem(item)
    }

    fun setDataList(list: ArrayList<ChooseItem>) {
        // The passed list itself is stored, not a copy.
        this.dataList = list
        this.viewList.clear()
        // Builds size × 3 views whose tag equals their page index. An empty list yields no pages.
        for (index in 0 until dataList.size * 3) {
            val dataItem = dataList[getRealPosition(index)]
            val optionView = inflate(this.context, R.layout.view_pager_item_choose, null)
            optionView.tag = index
            optionView.setOnClickListener(clickListener)
            optionView.findViewById<TextView>(R.id.tv_title).setText(dataItem.titleResId)
            optionView.findViewById<ImageView>(R.id.iv_icon)
                .setImageResource(dataItem.selectorResId)
            viewList.add(optionView)
        }
        this.viewCount = viewList.size

        this.adapter?.notifyDataSetChanged()

        // Keeps dataList.size pages on each side of the current one alive.
        this.offscreenPageLimit = dataList.size
    }

    override fun setCurrentItem(position: Int, smoothScroll: Boolean) {

        super.setCurrentItem(position, smoothScroll)

        innerSetCurrentItem(position)
    }

    private fun needChangeInnerItem(position: Int): Boolean {
        // With size 4, pages 0–3 and 8–11 return true, and pages 4–7 return false.
        return (position < dataList.size || position >= dataList.size * 2)
    }

    fun setOnItemClickListener(function: (position: Int) -> Unit) {
        this.onItemClickListener = function
    }

    // The listener receives the real index, and only when that index changes.
    fun setOnScrollChangeListener(function: (position: Int) -> Unit) {
        this.onScrollChangeListener = function
    }
}
