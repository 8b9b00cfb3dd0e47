/*
 * Draws a circular progress ring with four parts: a thin outer circle, a thicker inner track, a
 * gradient arc over that track showing currentProgress out of totalProgress, and optional centred
 * text. Attributes are read once in the constructor, and only then does initPaint build the paints
 * from them, so that order must hold. onMeasure works out both radii from the smaller side of the
 * view. onDraw uses those radii with the current size on each frame. Setting currentProgress or
 * textContent queues a redraw.
 */
package soldafen.nginx.annularlight.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import soldafen.nginx.annularlight.R
import kotlin.math.min

class CirCleGradientProgressView : View {

    var currentProgress = 0
        set(value) {
            // Values above totalProgress are dropped and the previous value stays, so raise
            // totalProgress first.
            if (value <= totalProgress) {
                field = value
                postInvalidate()
            }
        }

    var totalProgress = 100

    var textContent: String? = null
        set(value) {
            field = value
            postInvalidate()
        }

    private var ringColor = DEFAULT_RING_COLOR

    private var textColor = Color.WHITE

    private var innerStrokeWidth = 20

    private var outerStrokeWidth = 5

    private var startAngle = -90

    private var outerRadius = 0

    private var innerRadius = 0

    private lateinit var outerPaint: Paint
    private lateinit var progressPaint: Paint
    private lateinit var innerPaint: Paint
    private lateinit var textPaint: Paint

    private lateinit var mRectF: RectF

    private var gradientColors = DEFAULT_GRADIENT_COLORS

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initAttrs(context, attrs)
        initPaint()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr,
        0
    ) {
        initAttrs(context, attrs)
        initPaint()
    }

    private fun initAttrs(context: Context, attrs: AttributeSet?) {
        val typeArray =
            context.theme.obtainStyledAttributes(attrs, R.styleable.CircleGradientProgressView, 0, 0)
        // The indices are positions in the CircleGradientProgressView styleable array and must
        // follow the order of its declared attributes.
        ringColor = typeArray.getColor(3, DEFAULT_RING_COLOR)
        innerStrokeWidth = typeArray.getInteger(4, 20)
        outerStrokeWidth = typeArray.getInteger(5, 5)
        // currentProgress is read before totalProgress, so it is checked against the total already
        // held, which is 100 by default.
        currentProgress = typeArray.getInteger(2, 0)
        totalProgress = typeArray.getInteger(6, 100)
        textContent = typeArray.getString(0)
        textColor = typeArray.getColor(1, Color.WHITE)
        typeArray.recycle()
    }

    /**
     * The paints copy stroke widths and colours at this point. Later changes to those fields do
     * not reach them.
     */
    private fun initPaint() {
        outerPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = outerStrokeWidth.toFloat()
            color = ringColor
        }
        innerPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = innerStrokeWidth.toFloat()
            color = ringColor
        }
        // This paint has the same width as the inner track, so the arc covers the track exactly.
        // Its colour comes from the shader set in onDraw.
        progressPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            style = Paint.Style.STROKE
            strokeCap = Paint.Cap.ROUND
            strokeWidth = innerStrokeWidth.toFloat()

        }
        textPaint = Paint().apply {
            isAntiAlias = true
            isDither = true
            typeface = Typeface.DEFAULT
            style = Paint.Style.FILL
            color = textColor
        }
    }

    override fun onDraw(canvas: Canvas) {
        val outsideCircleCenterX = (this.width / 2).toFloat()
        val outsideCircleCenterY = (this.height / 2).toFloat()
        canvas.drawCircle(outsideCircleCenterX, outsideCircleCenterY, outerRadius.toFloat(), outerPaint)
        val insideCircleCenterX = (this.width / 2).toFloat()
        val insideCircleCenterY = (this.height / 2).toFloat()
        canvas.drawCircle(insideCircleCenterX, insideCircleCenterY, innerRadius.toFloat(), innerPaint)
        mRectF = RectF(
            (width / 2 - innerRadius).toFloat(),
            (this.height / 2 - innerRadius).toFloat(),
            (width / 2 + innerRadius).toFloat(),
            (this.height / 2 + innerRadius).toFloat()
        )
        // The gradient runs diagonally from the view's top-left corner to its bottom-right corner,
        // so the arc's colour depends on where the arc sits, not on the progress value.
        progressPaint.shader = LinearGradient(
            0f, 0f, width.toFloat(),
            height.toFloat(), gradientColors, null, Shader.TileMode.CLAMP
        )
        // A start angle of -90 puts the start at 12 o'clock, because Canvas angles begin at 3
        // o'clock and run clockwise. The sweep uses integer division: 25 of 100 gives 90 degrees,
        // and 1 of 7 gives 51.
        canvas.drawArc(
            mRectF,
            startAngle.toFloat(),
            (currentProgress * 360 / totalProgress).toFloat(),
            false,
            progressPaint
        )
        val textContent = this.textContent
        if (!textContent.isNullOrEmpty()) {
            textPaint.textSize = (height / 6).toFloat()
            val textWidth = textPaint.measureText(textContent, 0, textContent.length)
            val fontMetrics = textPaint.fontMetrics
            // Adding half the font height minus its descent to the centre places the glyphs
            // vertically centred. For example, a top of -30 and a bottom of 8 put the baseline 11
            // px below the centre.
            val baseLineY =
                this.height / 2 + ((fontMetrics.bottom - fontMetrics.top) / 2f - fontMetrics.bottom)
            val offsetX = width / 2 - textWidth / 2f
            canvas.drawText(textContent, offsetX, baseLineY, textPaint)
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Example: a 200 by 300 view with outer stroke 5 gives outerRadius 100 - 2 - 10 = 88 and
        // innerRadius 58. The extra 10 px leaves a margin inside the view's edge.
        val radiusWidth = min(measuredWidth, measuredHeight)
        outerRadius = radiusWidth / 2 - outerStrokeWidth / 2 - 10
        innerRadius = outerRadius - 30
    }

    companion object {

        val DEFAULT_RING_COLOR = Color.parseColor("#3A343B")

        val DEFAULT_GRADIENT_COLORS = intArrayOf(
            Color.parseColor("#0059BE"),
            Color.parseColor("#0059BE"),
            Color.parseColor("#0089CD"),
            Color.parseColor("#00C7E2"),
            Color.parseColor("#0096D2"),
            Color.parseColor("#0059BE"),
            Color.parseColor("#0059BE")
        )
    }
}
