/*
 * Draws a chromaticity chart: axes marked in tenths, a color image scaled into the plot area and
 * dimmed by a mask except inside a triangle set by three color-coordinate vertices, and a ring
 * indicator at the chosen point. Presses inside the triangle, or drags starting on the indicator,
 * move the point, and drags leaving the triangle snap it to the nearest edge.
 * colorXYToScreenPosition and screenPositionToColorXY convert between color and screen
 * coordinates, one axisSegmentWidth per 0.1, and getColor reads the picked color from the bitmap.
 * init must build the paint, axis lengths and plotRect before any mapping or drawing.
 */
package soldafen.nginx.annularlight.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Region
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import java.text.DecimalFormat
import kotlin.math.sqrt
import soldafen.nginx.annularlight.R
import unnamed.DensityUtils2

class ColorCoordinateView : View {
  /**
   * 画笔
   */
  private lateinit var segmentPaint: Paint

  /**
   * Y轴上的刻度数量
   */
  private var yAxisSegments: Int = 9

  /**
   * X轴上的刻度数量
   */
  private var xAxisSegments: Int = 8

  /**
   * 渲染时测量文本宽度的Bounds
   */
  private var textBounds: Rect = Rect()

  /**
   * Y轴的长度
   */
  private var yAxisLength: Float = 0f

  /**
   * X轴的长度, 同[yAxisLength]
   */
  private var xAxisLength: Float = 0f

  /**
   * 坐标轴原点X坐标
   */
  private var axisOriginX: Float = 0f

  /**
   * 刻度文本与坐标轴之间的间距
   */
  private var labelSpacing: Float = 0f

  /**
   * x和y轴上的刻度的长宽
   */
  var axisSegmentWidth: Int = 0
  /**
   * axisSegmentWidth is both the tick spacing and the pixel size of 0.1 in color units, and
   * axisSegmentHeight is the tick length. Assigning either after construction does not recompute
   * yAxisLength, xAxisLength, axisOriginX or plotRect, which init derived from them.
   */
  var axisSegmentHeight: Int = 0

  /**
   * x和y轴上的刻度值文本大小
   */
  var segmentTextSize: Float = 0f

  /**
   * x和y轴上的刻度的颜色
   */
  var segmentColor: Int = 0

  /**
   * color background bitmap
   */
  private lateinit var backgroundBitmap: Bitmap

  /**
   * color background绘制区域
   */
  private val plotRect = RectF()

  /**
   * plot区域相对x轴和y轴的padding
   */
  private var plotPaddingX = DensityUtils2.dp2px(context, 4f)
  /**
   * Both padding values offset plotRect from the axes, and both mapping functions and getColor add
   * or remove the same amounts, so the image, triangle and indicator stay aligned.
   */
  private var plotPaddingY = DensityUtils2.dp2px(context, 3f)

  /**
   * 色域三角形3个顶点的色坐标 (x, y)
   */
  private var firstVertex = floatArrayOf(0.1838f, 0.7180f)
  /**
   * checkAndReturnFixedColorXY treats secondVertex as holding the smallest x and y, thirdVertex
   * the largest x and firstVertex the largest y; each preset below keeps that order.
   */
  private var secondVertex = floatArrayOf(0.1477f, 0.0368f)
  private var thirdVertex = floatArrayOf(0.6922f, 0.3017f)

  /**
   * 颜色Indicator需要的变量
   */
  private var indicatorBounds = RectF()

  /**
   * Screen position of the indicator, kept in step with currentX/currentY by
   * refreshColorIndicator.
   */
  private var indicatorCenter = PointF()

  /**
   * The outer ring is 11dp and the inner fill 10dp, leaving a 1dp ring in indicatorColor around
   * the picked color.
   */
  private var indicatorRadius = 0

  private var innerIndicatorRadius = 0

  private var indicatorColor = 0

  /**
   * Set by a press on the indicator or inside the triangle; ACTION_MOVE moves the point only while
   * it is set, and UP or CANCEL clears it.
   */
  private var isDragging = false

  /**
   * Only a press inside the triangle sets isDown, and getMove is reported only while it is set.
   */
  var isDown=false //按住是否
  var isUp=false //抬起是否
  var isMove=false //移动是否

  /**
   * 监听器
   */
  var colorListener:ColorListener?=null

  /**
   * 颜色相关的
   */
  private val backgroundWidth = 1240F
  /**
   * Fixed pixel size the background resource is scaled to; getColor indexes this space whatever
   * size plotRect has on screen.
   */
  private val backgroundHeight = 1420F

  /// 白点色坐标
  private val whitePoint = floatArrayOf(0.3127f, 0.3290f)

  /// 当前坐标
  private var currentX = whitePoint[0]
  /**
   * currentX/currentY hold the chosen point in color coordinates, starting at the white point;
   * colorXY, currentColor and the indicator are all derived from them.
   */
  private var currentY = whitePoint[1]

  /**
   * 三角形路径
   */
  private var trianglePath = Path()

  /**
   * 将实时x和y值格式化为保留4位小数
   */
  private var decimalFormat = DecimalFormat("0.0000")

  /**
   * 橡皮擦
   */
  private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
  /**
   * 遮罩
   */
  private var maskColor = Color.parseColor("#B42F2930")

  /**
   * 预设
   */
  enum class ColorSpace {
    // Each constant selects one of the three vertex lists below in toggleMode.
    A_GAMUT,
    DCP_P3,
    BT_709
  }
  private val presetsAGamut = listOf(
    floatArrayOf(0.1838f, 0.7180f),
    floatArrayOf(0.1477f, 0.0368f),
    floatArrayOf(0.6922f, 0.3017f)
  )
  private val presetsDcpP3 = listOf(
    floatArrayOf(0.2650f, 0.6900f),
    floatArrayOf(0.1500f, 0.0600f),
    floatArrayOf(0.6800f, 0.3200f)
  )
  private val presetsBt709 = listOf(
    floatArrayOf(0.3000f, 0.6000f),
    floatArrayOf(0.1500f, 0.0600f),
    floatArrayOf(0.6400f, 0.3300f)
  )


  /**
   * Every constructor calls init after super, so the property initializers above, some of which
   * read context, have already run.
   */
  constructor(context: Context) : super(context) {
    init(context, null)
  }

  constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
    init(context, attrs)
  }

  constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
    context,
    attrs,
    defStyleAttr,
    defStyleRes
  ) {
    init(context, attrs)
  }

  /**
   * 接口, 用于get返回当前选择的色坐标
   * return 返回xy
   */
  val colorXY: FloatArray
    get() = floatArrayOf(currentX, currentY)
  /**
   * 接口, 用于get返回当前选择的颜色
   * return 返回颜色
   */
  val currentColor: Int
    get() =  getColor(currentX,currentY)

  /**
   * 初始化自定义view
   * @param context Context
   * @param attrs AttributeSet?
   */
  private fun init(context: Context, attrs: AttributeSet?) {
    //设置是否可点击
    setClickable(true)

    // The paint must exist first, because calcTextWidth measures with it to place axisOriginX.
    initPaint()

    //x轴单个刻度的宽度
    axisSegmentWidth = DensityUtils2.dp2px(context, 30f)
    //x轴单个刻度的高度
    axisSegmentHeight = DensityUtils2.dp2px(context, 2f)

    //y轴的高度&x轴的宽度等于单个刻度宽度乘以刻度数量
    yAxisLength = (yAxisSegments * axisSegmentWidth).toFloat()
    // With 9 and 8 segments the y axis spans 0.0 to 0.9 and the x axis 0.0 to 0.8, one segment per
    // 0.1.
    xAxisLength = (xAxisSegments * axisSegmentWidth).toFloat()

    //刻度文本与坐标轴之间的间距
    labelSpacing = DensityUtils2.dp2px(context, 4f).toFloat()

    //坐标轴原点X坐标 = 左内边距 + 0.9文本宽度 + 间距
    axisOriginX = (paddingLeft + calcTextWidth("0.9") + labelSpacing).toFloat()

    //指示器半径
    indicatorRadius = DensityUtils2.dp2px(context, 11f)
    innerIndicatorRadius = DensityUtils2.dp2px(context, 10f)

    //初始化图片
    initBackgroundBitmap()

    // 初始化需要绘制mask
    plotRect.top = 0f
    // left + xAxisLength - plotPaddingX equals axisOriginX + xAxisLength, so plotRect runs from
    // just right of the y axis to the end of the x axis, and from the top to plotPaddingY above
    // the x axis.
    plotRect.left = axisOriginX + plotPaddingX
    plotRect.right = plotRect.left + xAxisLength - plotPaddingX
    plotRect.bottom = 0 + yAxisLength - plotPaddingY

    // Places the indicator at the white point; this needs axisOriginX and axisSegmentWidth set
    // above.
    refreshColorIndicator(currentX, currentY)

    //指示器外圈颜色
    indicatorColor = ContextCompat.getColor(context, R.color.color_white)

    // 设置mask背景颜色
    background.let {
      // A plain-color background turns the mask into that color at alpha 180 of 255; any other
      // background keeps the default maskColor.
      if (it is ColorDrawable) {
        val color = it.color
        maskColor = Color.argb(180, (color shr 16 and 0xFF), (color shr 8 and 0xFF), color and 0xFF)
      }
    }
  }

  /**
   * 初始化图片
   */
  private fun initBackgroundBitmap() {
    // Scaled once to backgroundWidth by backgroundHeight so getColor can look up pixels in that
    // fixed space.
    val originBitmap = BitmapFactory.decodeResource(resources, R.drawable.color_back)

    backgroundBitmap = Bitmap.createScaledBitmap(
      originBitmap,
      backgroundWidth.toInt(), backgroundHeight.toInt(),
      true
    )
  }

  /**
   * 初始化画笔
   */
  private fun initPaint() {
    // Text size reaches the paint only here, so later assignments to segmentTextSize do not change
    // labels; segmentColor is reapplied on each onDraw.
    segmentColor = Color.parseColor("#A5A6A7")
    segmentTextSize = DensityUtils2.dp2px(context, 8f).toFloat()

    segmentPaint = Paint()
    segmentPaint.isAntiAlias = true
    segmentPaint.color = segmentColor
    segmentPaint.textSize = segmentTextSize
  }

  /**
   * 重载, 用于wrap_content情况下距离计算
   * @param widthMeasureSpec Int
   * @param heightMeasureSpec Int
   */
  override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
    super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    val widthSize = MeasureSpec.getSize(widthMeasureSpec)
    val heightSize = MeasureSpec.getSize(heightMeasureSpec)

    // A raw spec of 0 is UNSPECIFIED with size 0; it is replaced by AT_MOST the width so the view
    // still sizes to its content.
    val heightMeasureSpecNew = if (heightMeasureSpec == 0) MeasureSpec.makeMeasureSpec(widthSize, MeasureSpec.AT_MOST) else heightMeasureSpec
    // Under AT_MOST the view takes its content size: height is nine segments plus label gap plus
    // the height of "0.0". The width follows the height spec's mode, not the width spec's.
    val newHeightSize =
      if (MeasureSpec.getMode(heightMeasureSpecNew) == MeasureSpec.AT_MOST) (yAxisLength + labelSpacing + calcTextHeight("0.0")).toInt() else heightSize
    val newWidthSize =
      if (MeasureSpec.getMode(heightMeasureSpecNew) == MeasureSpec.AT_MOST) (axisOriginX + xAxisLength).toInt() else widthSize

    setMeasuredDimension(newWidthSize, newHeightSize)
  }

  /**
   * 绘制坐标轴和color指示器
   * @param canvas Canvas
   */
  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)

    // The shared paint's color is reset because the previous frame's drawColorIndicator left it at
    // the picked color.
    segmentPaint.color = segmentColor

    drawYAxis(canvas)
    drawXAxis(canvas)

    // 绘制背景
    canvas.drawBitmap(backgroundBitmap, null, plotRect, segmentPaint)
    // 绘制mask
    var layerId = canvas.saveLayer(plotRect.left, plotRect.top, plotRect.bottom, plotRect.bottom, segmentPaint)
    drawMask(canvas)

    // 擦除三角形区域
    drawTriangle(canvas)
    // 恢复画布
    canvas.restoreToCount(layerId)

    // 绘制指示器
    drawColorIndicator(canvas)
  }

  /**
   * 坐标轴&触摸事件检测
   * @param event MotionEvent
   * @return Boolean
   */
  override fun onTouchEvent(event: MotionEvent): Boolean {
    val eventX = event.x
    val eventY = event.y

    when (event.action) {
      // A drag starts either on the indicator's square hit box, even where that lies outside the
      // triangle, or anywhere inside the triangle, which also jumps the point there at once.
      MotionEvent.ACTION_DOWN -> {
        //如果指示器被触摸
        if (isTouchColorIndicator(eventX, eventY)) {
          isDragging=true
        }
        //如果在三角形区域之内
        if(checkIfPositionInTriangle(eventX, eventY)){
          isDragging=true
          isDown=true
          isMove=false
          isUp=false
          // 按下
          colorListener?.getDown()
          val newColorXY = screenPositionToColorXY(eventX,eventY)
          currentX=newColorXY[0]
          currentY=newColorXY[1]
          // 刷新颜色选择指示器
          refreshColorIndicator(currentX,currentY)
          // get目前的颜色
          colorListener?.onColorChanged(getColor(currentX,currentY),currentX,currentY)
        }else{
          // 如果没有拖动, 允许父组件拦截事件
          if (!isDragging) {
            // Undoes the disallow set by dispatchTouchEvent for this same DOWN, so a parent may
            // take a press outside the triangle.
            parent.requestDisallowInterceptTouchEvent(false)
          }
        }

      }
      // Outside the triangle the point goes to the closest spot on the nearest edge, so the
      // indicator slides along the border while the finger is beyond it.
      MotionEvent.ACTION_MOVE -> {
        // 拖动 移动
        if(isDragging){
          // 当前坐标 是否在三角形区域之内
          if(checkIfPositionInTriangle(eventX,eventY)){
            val newColorXY = screenPositionToColorXY(eventX,eventY)
            currentX=newColorXY[0]
            currentY=newColorXY[1]
            // 刷新颜色选择指示器
            refreshColorIndicator(currentX,currentY)
          }else{
            // 在三角形区域外, 修正到三角形边上最近的点
            fixAndRefreshColorIndicator(eventX,eventY)
          }
          // 先按下再移动
          if(isDown){
            // onColorChanged follows every move during a drag, whether or not getMove was
            // reported.
            isDown=true
            colorListener?.getMove()
          }
          // get目前的颜色
          colorListener?.onColorChanged(getColor(currentX,currentY),currentX,currentY)
        }
      }

      // getUp is reported for every UP or CANCEL, whether or not a drag was in progress.
      MotionEvent.ACTION_UP,
      MotionEvent.ACTION_CANCEL -> {
        isDragging = false
        // 抬起
        colorListener?.getUp()
      }
    }

    // init made the view clickable, so super returns true for DOWN and the later MOVE and UP
    // events keep arriving here.
    return super.onTouchEvent(event)
  }
  /**
   * 拦截父组件的左右滑动
   */
  override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
    when (ev.action) {
      // This runs before onTouchEvent, so onTouchEvent can still reverse this disallow for a press
      // outside the triangle.
      MotionEvent.ACTION_DOWN -> {
        //禁止父组件拦截滑动事件
        this@ColorCoordinateView.parent.requestDisallowInterceptTouchEvent(true)
      }
      MotionEvent.ACTION_UP -> {
        this@ColorCoordinateView.parent.requestDisallowInterceptTouchEvent(false)
      }
    }
    return super.dispatchTouchEvent(ev)
  }
  /**
   * 绘制y轴
   * @param canvas Canvas
   */
  private fun drawYAxis(canvas: Canvas) {
    canvas.drawLine(axisOriginX, 0f, axisOriginX, yAxisLength, segmentPaint)

    // Ticks sit at i * axisSegmentWidth from the top; i = 0 carries "Y", and i = 1..8 are labelled
    // (9 - i) / 10, e.g. i = 1 gives 0.8 and i = 8 gives 0.1. The 0.0 label comes from drawXAxis.
    for (i in 0 until yAxisSegments) {
      val segmentY = (i * axisSegmentWidth).toFloat()
      canvas.drawLine(axisOriginX, segmentY, axisOriginX + axisSegmentHeight, segmentY, segmentPaint)

      if (i == 0) {
        canvas.drawText(
          "Y",
          axisOriginX - calcTextWidth("Y") - labelSpacing,
          calcTextHeight("Y").toFloat(), segmentPaint
        )
      } else {
        val yLabel = (1.0F * (yAxisSegments - i) / 10F).toString()
        // Left-aligned at paddingLeft, the column whose width axisOriginX reserves, and lowered by
        // half the text height to center on the tick.
        canvas.drawText(
          yLabel,
          paddingLeft.toFloat(),
          segmentY + calcTextHeight(yLabel) / 2,
          segmentPaint
        )
      }
    }
  }

  /**
   * 绘制x轴
   * @param canvas Canvas
   */
  private fun drawXAxis(canvas: Canvas) {
    canvas.drawLine(axisOriginX, yAxisLength, axisOriginX + xAxisLength, yAxisLength, segmentPaint)

    // The range is inclusive, giving nine ticks; i = 0 puts "0.0" left of and below the origin,
    // and the last tick, at 0.8, is labelled "X".
    for (i in 0..xAxisSegments) {
      val segmentX = axisOriginX + i * axisSegmentWidth
      canvas.drawLine(segmentX, yAxisLength, segmentX, yAxisLength - axisSegmentHeight, segmentPaint)

      if (i == 0) {
        canvas.drawText(
          "0.0",
          axisOriginX - calcTextWidth("0.0") - labelSpacing,
          yAxisLength + labelSpacing + calcTextHeight("0.0") - 2, segmentPaint
        )
      } else if (i == xAxisSegments) {
        canvas.drawText(
          "X",
          segmentX - calcTextWidth("X"),
          yAxisLength + labelSpacing + calcTextHeight("X") - 2, segmentPaint
        )
      } else {
        // Intermediate labels are i / 10 centered under the tick, e.g. i = 3 gives 0.3.
        val xLabel = (1.0F * i / 10).toString()
        canvas.drawText(
          xLabel,
          segmentX - calcTextWidth(xLabel) / 2,
          yAxisLength + labelSpacing + calcTextHeight(xLabel) - 2, segmentPaint
        )
      }
    }
  }

  /**
   * 参数是触摸的坐标点&左上角和右下角xy坐标
   * @param eventX Float
   * @param eventY Float
   * @return Boolean
   */
  private fun isTouchColorIndicator(eventX: Float, eventY: Float): Boolean {
    // The hit area is the square 2 * indicatorRadius on a side, so its corners outside the circle
    // also count.
    return (eventX >= indicatorBounds.left && eventX <= indicatorBounds.right && eventY >= indicatorBounds.top && eventY <= indicatorBounds.bottom)
  }

  /**
   * 绘制颜色指示器
   * @param canvas Canvas
   */
  private fun drawColorIndicator(canvas: Canvas) {
    // 绘制外圈
    segmentPaint.color = indicatorColor
    canvas.drawCircle(indicatorCenter.x, indicatorCenter.y, indicatorRadius.toFloat(), segmentPaint)
    // 绘制内圈 选中颜色
    segmentPaint.color = getColor(currentX, currentY)
    // The fill reads the bitmap through getColor on every draw, so it matches currentColor.
    canvas.drawCircle(indicatorCenter.x, indicatorCenter.y, innerIndicatorRadius.toFloat(), segmentPaint)
  }

  /**
   * 更新颜色Indicator
   * @param colorX Float
   * @param colorY Float
   */
  private fun refreshColorIndicator(colorX: Float, colorY: Float) {
    // Called on every change of the point; the bounds feed isTouchColorIndicator and invalidate
    // schedules onDraw.
    val sp = colorXYToScreenPosition(floatArrayOf(colorX, colorY))

    indicatorCenter.x = sp[0]
    indicatorCenter.y = sp[1]

    indicatorBounds.left = sp[0] - indicatorRadius
    indicatorBounds.top = sp[1] - indicatorRadius
    indicatorBounds.right = sp[0] + indicatorRadius
    indicatorBounds.bottom = sp[1] + indicatorRadius

    // 重绘
    invalidate()
  }
  /**
   * 绘制遮罩
   * @param canvas Canvas
   */
  private fun drawMask(canvas: Canvas){
    segmentPaint.color = maskColor
    canvas.drawRect(plotRect, segmentPaint)
  }
  /**
   * 绘制三角形
   * @param canvas Canvas
   */
  private fun drawTriangle(canvas: Canvas){
    // With CLEAR the source color is ignored; every pixel the path covers becomes transparent in
    // the layer.
    segmentPaint.color = 0xFFFFFF
    segmentPaint.xfermode = clearXfermode
    buildTrianglePath()
    canvas.drawPath(trianglePath, segmentPaint)

    // 设置成null, 避免影响之后的使用
    segmentPaint.xfermode = null
  }

  /**
   * Rebuilt from the current vertices on each call, so after toggleMode both drawing and hit tests
   * use the new triangle.
   */
  private fun buildTrianglePath() {
    // 三角形A
    trianglePath.reset()
    val trianglePoint1 = colorXYToScreenPosition( firstVertex )
    trianglePath.moveTo( trianglePoint1[0] , trianglePoint1[1] )
    // 像B点连线
    val trianglePoint2 = colorXYToScreenPosition( secondVertex )
    trianglePath.lineTo( trianglePoint2[0] , trianglePoint2[1] )
    // 像C点连线
    val trianglePoint3 = colorXYToScreenPosition( thirdVertex )
    trianglePath.lineTo( trianglePoint3[0] , trianglePoint3[1] )
    // 完成闭合
    trianglePath.close()
  }

  /**
   * 参数是颜色xy要转换为屏幕xy的数组
   * 返回转换后的屏幕xy数组 注意是xy, 按顺序
   * @param colorXY FloatArray
   * @return FloatArray
   */
  private fun colorXYToScreenPosition(colorXY: FloatArray): FloatArray {
    // One axisSegmentWidth is 0.1 and y is flipped so 0.9 is at the top: with w = 90 px and
    // plotPaddingY = 9 px, y = 0.329 maps to (9 - 3.29) * 90 - 9 = 504.9.
    return floatArrayOf(
      axisOriginX - labelSpacing + colorXY[0] * 10 * axisSegmentWidth + plotPaddingX,
      (9f - colorXY[1] * 10f) * axisSegmentWidth - plotPaddingY
    )
  }
  /**
   * 屏幕坐标转换颜色坐标
   * 参数是屏幕xy
   * 返回转换后的颜色xy数组 注意是xy, 按顺序
   * @param screenX Float
   * @param screenY Float
   * @return FloatArray
   */
  private fun screenPositionToColorXY(screenX: Float, screenY: Float): FloatArray {
    // Rounded to 4 decimals with String.format, which follows the default locale and may write a
    // decimal comma, so the comma becomes a point before toFloat. For y, 0.9 - (504.9 + 9) / 90 /
    // 10 = 0.329 recovers the value above.
    return floatArrayOf(
      "%.4f".format(
        (screenX - axisOriginX - labelSpacing + plotPaddingX) / axisSegmentWidth /
          10f
      ).replace(",", ".").toFloat(),
      "%.4f".format(0.9f - (screenY + plotPaddingY) / axisSegmentWidth / 10).replace(",", ".").toFloat()
    )
  }


  /**
   * 根据输入值返回颜色坐标[x, y]值
   * 参数是输入的x y颜色坐标  以及是否修复x为true(固定x移动y)
   * @param inX Float
   * @param inY Float
   * @param fixX Boolean
   * @return FloatArray
   */
  fun checkAndReturnFixedColorXY(inX: Float, inY: Float, fixX: Boolean): FloatArray {
    // Only computes a result: it neither changes currentX/currentY nor moves the indicator.
    var toX = inX
    var toY = inY
    // Clamps first: with fixX, x goes into [secondVertex x, thirdVertex x], e.g. 0.1 becomes
    // 0.1477 on A_GAMUT; otherwise y goes into [secondVertex y, firstVertex y].
    if (fixX) {
      toX = when {
        toX < secondVertex[0] -> secondVertex[0]
        toX > thirdVertex[0] -> thirdVertex[0]
        else -> toX
      }
    } else {
      toY = when {
        toY < secondVertex[1] -> secondVertex[1]
        toY > firstVertex[1] -> firstVertex[1]
        else -> toY
      }
    }
    val screenPosition = colorXYToScreenPosition(floatArrayOf(toX, toY))
    // 检查坐标是否在三角形区域以内
    if (checkIfPositionInTriangle(screenPosition[0], screenPosition[1])) {
      return floatArrayOf(toX, toY)
    }
    // 在三角形之外
    val nearestScreenPosition = calcNearestPoint(screenPosition[0], screenPosition[1], if (fixX) 0 else 1)
    val nearestColorPosition = screenPositionToColorXY(nearestScreenPosition[0], nearestScreenPosition[1])
    return floatArrayOf(nearestColorPosition[0], nearestColorPosition[1])
  }
  /**
   * 检查坐标是否在三角形区域以内
   * @param screenX Float
   * @param screenY Float
   * @return Boolean
   */
  private fun checkIfPositionInTriangle(screenX: Float, screenY: Float): Boolean {
    // The path is built here too, not only when drawn: a point set before the first onDraw (a
    // favourite, the tab's start) or after toggleMode is tested against the current triangle.
    // Coordinates are truncated to whole pixels.
    buildTrianglePath()
    val region = Region()
    val bounds = RectF()
    trianglePath.computeBounds(bounds, true)
    // setPath needs a clip region, and the path's own bounding box holds the whole triangle.
    region.setPath(trianglePath, Region(bounds.left.toInt(), bounds.top.toInt(), bounds.right.toInt(), bounds.bottom.toInt()))
    return region.contains(screenX.toInt(), screenY.toInt())
  }
  /**
   * 修复到三角形之内
   * 将当前手指触摸点修复到三角形之内的逻辑区域坐标
   * @param screenX Float
   * @param screenY Float
   */
  private fun fixAndRefreshColorIndicator(screenX: Float, screenY: Float) {
    //计算三角形边上最近的点
    val nearestScreenPosition = calcNearestPoint(screenX, screenY, -1)
    // fixDirection -1 matches neither branch of calcNearestPoint, so the nearest point is the
    // closest point on the nearest edge, limited to its ends. The snapped values get the 4-decimal
    // rounding of screenPositionToColorXY.
    val nearestColorPosition = screenPositionToColorXY(nearestScreenPosition[0], nearestScreenPosition[1])
    // 更新实际的colorXY变量
    currentX=nearestColorPosition[0]
    currentY=nearestColorPosition[1]
    refreshColorIndicator(currentX, currentY)
  }
  /**
   * 计算离指定点最近的点距离
   * @param screenX Float
   * @param screenY Float
   * @param fixDirection Int 0 左右移动时固定x值移动y 1反之·
   * @return FloatArray  参数为顶点坐标
   */
  private fun calcNearestPoint(screenX: Float, screenY: Float, fixDirection: Int): FloatArray {
    val screenA = colorXYToScreenPosition(firstVertex)
    val screenB = colorXYToScreenPosition(secondVertex)
    val screenC = colorXYToScreenPosition(thirdVertex)

    // Each edge yields its closest point and distance; the strict > tests below keep the earlier
    // edge on a tie, AB before AC before BC.
    val lineAB = calcDistance(screenA[0], screenA[1], screenB[0], screenB[1], screenX, screenY)
    val lineAC = calcDistance(screenA[0], screenA[1], screenC[0], screenC[1], screenX, screenY)
    val lineBC = calcDistance(screenB[0], screenB[1], screenC[0], screenC[1], screenX, screenY)
    // 默认最近的边为AB
    var nearestPosition = lineAB
    // 最近的边的两个端点
    var movePointPosition = floatArrayOf(screenA[0], screenA[1], screenB[0], screenB[1])

    // AC边更近
    if (nearestPosition[2] > lineAC[2]) {
      nearestPosition = lineAC
      movePointPosition = floatArrayOf(screenA[0], screenA[1], screenC[0], screenC[1])
    }
    // BC边更近
    if (nearestPosition[2] > lineBC[2]) {
      nearestPosition = lineBC
      movePointPosition = floatArrayOf(screenB[0], screenB[1], screenC[0], screenC[1])
    }

    var nX = nearestPosition[0]
    var nY = nearestPosition[1]

    // For 0 and 1 the chosen edge is treated as a line through both ends, so the result can lie
    // beyond a vertex; any other value keeps calcDistance's point.
    when (fixDirection) {
    // 固定x值移动y
      0 -> {
        // Line through (x1, y1) and (x2, y2) evaluated at screenX: y = (screenX - x1)(y2 - y1) /
        // (x2 - x1) + y1.
        nY = (screenX - movePointPosition[0]) * (movePointPosition[3] - movePointPosition[1]) /
          (movePointPosition[2] - movePointPosition[0]) + movePointPosition[1]
        nX = screenX
      }
    // 固定y值移动x
      1 -> {
        nX = (screenY - movePointPosition[1]) * (movePointPosition[2] - movePointPosition[0]) /
          (movePointPosition[3] - movePointPosition[1]) + movePointPosition[0]
        nY = screenY
      }
    }

    return floatArrayOf(nX, nY)
  }
  /**
   * 计算[pX, pY]到线段上最近的点及距离
   * 参数是线段端点&目标点
   * @param startX Float
   * @param startY Float
   * @param endX Float
   * @param endY Float
   * @param pX Float
   * @param pY Float
   * @return FloatArray 最近点的x, y以及到该点的距离
   */
  private fun calcDistance(startX: Float, startY: Float, endX: Float, endY: Float, pX: Float, pY: Float): FloatArray {
    val dX = endX - startX
    val dY = endY - startY
    // r is the point's projection as a fraction of the segment, and limiting it to [0, 1] keeps
    // the result on the segment. Segment (0,0) to (10,0) with point (15,3): r = 1.5 becomes 1,
    // giving (10,0) at distance √34 ≈ 5.83.
    var r = ((pX - startX) * dX + (pY - startY) * dY) / (dX * dX + dY * dY)

    r = when {
      r > 1 -> 1f
      r < 0 -> 0f
      else -> r
    }

    val x = startX + r * dX
    val y = startY + r * dY

    return floatArrayOf(x, y, sqrt(((x - pX) * (x - pX) + (y - pY) * (y - pY)).toDouble()).toFloat())
  }
  /**
   * 计算文本的宽度
   * @param text String
   * @return Int
   */
  private fun calcTextWidth(text: String): Int {
    // Ink bounds measured with segmentPaint's current text size; textBounds is shared, so only the
    // returned number is meaningful.
    segmentPaint.getTextBounds(text, 0, text.length, textBounds)
    return textBounds.width()
  }

  /**
   * 计算文本的高度
   * @param text String
   * @return Int
   */
  private fun calcTextHeight(text: String): Int {
    segmentPaint.getTextBounds(text, 0, text.length, textBounds)
    return textBounds.height()
  }
  /**
   * 获取色坐标对应背景图上的颜色
   */
  private fun getColor(x: Float, y: Float): Int{
    // plotRect.width() + plotPaddingX equals xAxisLength, so newX reduces to x * 1550 and newY to
    // (0.9 - y) * 1420 / 0.9. The white point 0.3127, 0.3290 reads pixel (484, 900).
    var newX = x*10* axisSegmentWidth * (backgroundWidth/(plotRect.width()+plotPaddingX))	// X坐标 屏幕/原本大小*比例
    var newY = (0.9f-y)*10* axisSegmentWidth * (backgroundHeight/(plotRect.height()+plotPaddingY))	// Y坐标 屏幕/原本大小*比例
    // Positions past the bitmap's right or bottom edge return 0, a fully transparent color.
    if(newX>backgroundBitmap.width || newY>backgroundBitmap.height){
      // 超出范围 返回0
      return 0
    }
    // 取得像素
    val pixel = backgroundBitmap.getPixel(newX.toInt(),newY.toInt())

    return pixel
  }
  /**
   * 设置当前的顶点
   */
  fun toggleMode(colorSpace: ColorSpace){
    when(colorSpace){
      ColorSpace.A_GAMUT -> {
        firstVertex = presetsAGamut[0]
        secondVertex = presetsAGamut[1]
        thirdVertex = presetsAGamut[2]
      }
      ColorSpace.DCP_P3 -> {
        firstVertex = presetsDcpP3[0]
        secondVertex = presetsDcpP3[1]
        thirdVertex = presetsDcpP3[2]
      }
      ColorSpace.BT_709 -> {
        firstVertex = presetsBt709[0]
        secondVertex = presetsBt709[1]
        thirdVertex = presetsBt709[2]
      }
    }
    //重置白点色坐标
    this.currentX = whitePoint[0]
    this.currentY = whitePoint[1]
    // 更新
    refreshColorIndicator(currentX, currentY)
    // Unlike a touch, the reset to the white point skips the triangle test and sends no getDown or
    // getUp, only onColorChanged.
    colorListener?.onColorChanged(getColor(currentX,currentY),currentX,currentY)
  }
  /**
   * 设置当前色坐标
   */
  fun setColorXY(x:Float,y:Float){
    // A point inside the triangle is kept unrounded; one outside is moved to the nearest edge and
    // rounded to 4 decimals. onColorChanged fires in both cases.
    val screenPosition = colorXYToScreenPosition(floatArrayOf(x,y))
    if(checkIfPositionInTriangle(screenPosition[0], screenPosition[1])){
      // 是在三角形里面的
      currentX=x
      currentY=y
      // 更新
      refreshColorIndicator(currentX, currentY)
    }else{
      // 不在三角形内
      fixAndRefreshColorIndicator(screenPosition[0],screenPosition[1])
    }
    colorListener?.onColorChanged(getColor(currentX,currentY),currentX,currentY)
  }
  /**
   * 监听器
   */
  interface ColorListener{
    //按住
    fun getDown()
    //抬起
    fun getUp()
    //移动
    fun getMove()
    //颜色改变
    fun onColorChanged(color:Int,x:Float,y:Float)
  }

}
