/*
 * Turns batches of JSON draw actions into DrawStep objects and replays them onto an Android
 * Canvas, keeping the last batch so it can be drawn again. newDrawEvent parses each action through
 * the merged factory maps, where an unknown method becomes a logging UnsupportedAction step.
 * performDraw then builds the pending list from cached and new steps, puts a size step first when
 * needed, prepares the new steps and asks iCanvas to render. onDraw runs the pending steps once
 * and keeps them in backupSteps for later repaints. The steps share thePath, clipPath, the clip
 * save counts, savedPaints, onDrawStates and xScale/yScale. The pixel helpers use those scales to
 * convert between canvas units and bitmap pixels.
 */
package com.syvonix.lib.applet.page.components.canvas._2d

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.RectF
import app.home.adaptive.canvas.drawing.graphics.path.Path
import graphics.engine.canvas.core.context.webgl.ContextAttributes
import graphics.engine.canvas.core.utils.dimension.dpToPx
import com.eclipsesource.v8.V8
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.page.components.canvas.ICanvas
import com.syvonix.lib.applet.page.components.canvas.ICanvasContext
import com.syvonix.lib.applet.page.components.canvas._2d.step.DrawStep
import com.syvonix.lib.applet.page.components.canvas._2d.step.ImageDrawAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawAction
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionAdapter
import com.syvonix.lib.applet.page.components.canvas._2d.step.OnDrawActionFactory
import com.syvonix.lib.applet.utils.MainThreadHelper
import com.syvonix.lib.applet.utils.ThreadUtils
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.Stack
import kotlin.math.min
import org.json.JSONArray

/**
 * Implements the TWO_D ICanvasContext; the paint, path and canvas factory maps are built with this
 * instance, so their steps read and change its internal fields.
 */
class Canvas2DContext(override val iCanvas: ICanvas) : ICanvasContext {

    override val canvasType: ICanvasContext.Type
        get() = ICanvasContext.Type.TWO_D

    /**
     * Used by dpToPx to turn the canvas size in dp into pixels, and by image preloading.
     */
    val context: Context
        get() = iCanvas.context

    /**
     * 获取创建WebGL上下文时 设定的属性
     *
     * @return Android Canvas不支持, 始终返回空对象
     */
    override fun getContextAttributes(): ContextAttributes {
        return ContextAttributes()
    }

    /**
     * WebGL上下文是否已经丢失
     *
     * @return Android Canvas不支持, 始终返回false
     */
    override fun isContextLost(): Boolean {
        return false
    }

    /**
     * Moves the first byte of each 4-byte group to the end, e.g. A,R,G,B = FF,10,20,30 becomes
     * 10,20,30,FF; an empty array gives an empty array, and a length that is not a multiple of 4
     * throws.
     */
    private fun argb2rgba(argb: ByteArray): ByteArray {
        if (argb.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }

        val rgba = ByteArray(argb.size)
        for (i in rgba.indices step 4) {
            val a = argb[i]
            val r = argb[i + 1]
            val g = argb[i + 2]
            val b = argb[i + 3]

            rgba[i] = r
            rgba[i + 1] = g
            rgba[i + 2] = b
            rgba[i + 3] = a
        }
        return rgba
    }

    /**
     * Lets the factory maps register plain lambdas: each create call is passed straight to block.
     */
    internal fun factory(block: (method: String, data: JSONArray) -> DrawStep): OnDrawActionFactory {
        return object : OnDrawActionFactory {
            override fun create(method: String, data: JSONArray): DrawStep {
                return block(method, data)
            }
        }
    }

    /**
     * Returns true at the first step whose name matches; an empty list gives false.
     */
    internal fun List<DrawStep>.hasAction(action: String): Boolean {
        forEach {
            if (it.name == action) {
                return true
            }
        }
        return false
    }

    /**
     * 最后一次创建步骤时使用的paint
     */
    private var lastPaint: MyPaint? = null

    /**
     * 当前绘制的路径
     */
    internal val thePath = Path()

    /**
     * 当前的裁剪路径
     */
    internal val clipPath = Path()

    /**
     * 裁剪操作时的save count
     */
    internal var clipSaveCount = -1

    /**
     * 对应[Canvas.save]返回的值
     */
    private var initSaveCount = 0

    /**
     * 是否正在进行裁剪操作
     */
    internal var isClipping = false

    /**
     * 保存的画笔状态栈
     */
    internal val savedPaints = Stack<MyPaint>()

    /**
     * The last new step named "setSize" that performDraw prepared; a non-reserve draw with new
     * steps puts it first, so its scale is applied before the new steps run.
     */
    private var workingSizeStep: DrawStep? = null

    /**
     * Mutable so that a SizeChangeAction can fill it in onPrepare and read it later in onDraw.
     */
    class SizeF(var width: Float, var height: Float) {
        fun setSize(width: Float, height: Float) {
            this.width = width
            this.height = height
        }
    }

    /**
     * 窗口大小改变通知
     */
    fun onSizeChanged(width: Int, height: Int) {
    }

    /**
     * Turns x, y, width, height into left, top, right, bottom: (10, 20, 30, 40) gives RectF(10,
     * 20, 40, 60).
     */
    class Rect(x: Float, y: Float, w: Float, h: Float) {
        val rect = RectF(x, y, x + w, y + h)
    }

    data class To(val x: Float, val y: Float)

    data class Text(val text: String, val x: Float, val y: Float, val maxWidth: Float)

    /**
     * Bounding box of the circle around (x, y) with radius r: (50, 50, 10) gives RectF(40, 40, 60,
     * 60); the angles pass through in degrees.
     */
    class Arc(x: Float, y: Float, r: Float, val startDegrees: Float, val sweepDegrees: Float) {
        val rect = RectF(x - r, y - r, x + r, y + r)
    }

    data class ArcTo(
        val x1: Float,
        val y1: Float,
        val x2: Float,
        val y2: Float,
        val radius: Float,
    )

    data class BezierCurveTo(
        val cp1x: Float,
        val cp1y: Float,
        val cp2x: Float,
        val cp2y: Float,
        val x: Float,
        val y: Float,
    )

    /**
     * Pixels as 4 RGBA bytes each, row by row, so bytes holds width * height * 4 bytes when it
     * comes from getImageData.
     */
    class ImageData(val bytes: ByteArray, val width: Int, val height: Int)

    /**
     * Guards per-draw state: onPreDraw sets isDrawing and onPostDraw clears it, and reading
     * saveCountStack or lastState, or setting lastState, outside that window throws
     * IllegalStateException.
     */
    class OnDrawStates {

        var isDrawing: Boolean = false

        private val saveCountStackReal = Stack<Int>()

        val saveCountStack: Stack<Int>
            get() {
                checkState()
                return saveCountStackReal
            }

        var lastState: State? = null
            get() {
                checkState()
                return field
            }
            set(value) {
                checkState()
                field = value
            }


        private fun checkState() {
            if (!isDrawing) {
                throw IllegalStateException("All fields are only accessible during drawing. Set isDrawing field before use fields.")
            }
        }
    }

    data class Transform(
        val scaleX: Float,
        val scaleY: Float,
        val skewX: Float,
        val skewY: Float,
        val translateX: Float,
        val translateY: Float,
        val matrix: Matrix
    )

    /**
     * Both matrices are rebuilt on every read into one Matrix object per State, so a reference
     * kept from an earlier read changes when the property is read again.
     */
    class State(
        val scaleX: Float,
        val scaleY: Float,
        val skewX: Float,
        val skewY: Float,
        val translateX: Float,
        val translateY: Float,
    ) {
        /**
         * With no skew this undoes matrix: for scale 2 and translate 10, x maps to 2x + 10, and
         * then to 0.5 * (2x + 10) - 5 = x; a zero scale gives infinite values.
         */
        val balanceMatrix: Matrix = Matrix()
            get() {
                field.reset()
                field.postScale(1 / scaleX, 1 / scaleY)
                field.postSkew(-skewX, -skewY)
                field.postTranslate(
                    -translateX / scaleX,
                    -translateY / scaleY
                )
                return field
            }

        /**
         * The six values as one matrix (scaleX and skewX on the x row, skewY and scaleY on the y
         * row, then the translation). It shares the same rebuild-on-read rule as balanceMatrix.
         */
        val matrix: Matrix = Matrix()
            get() {
                field.setValues(floatArrayOf(scaleX, skewX, translateX, skewY, scaleY, translateY, 0f, 0f, 1f))
                return field
            }
    }

    data class QuadraticCurveTo(val cpx: Float, val cpy: Float, val x: Float, val y: Float)

    data class ShadowLayer(
        val radius: Float,
        val dx: Float,
        val dy: Float,
        val shadowColor: Int
    )

    /**
     * Internal so that steps can keep save counts and the last State in it, but only while onDraw
     * runs.
     */
    internal val onDrawStates = OnDrawStates()

    /**
     * The three maps are created lazily with this context; actionFactoryMap is the only place that
     * reads them.
     */
    private val paintFactoryMap by lazy { PaintFactoryMap(this) }

    private val pathFactoryMap by lazy { PathFactoryMap(this) }

    private val canvasFactoryMap by lazy { CanvasFactoryMap(this) }

    /**
     * 所有支持的操作的工厂类
     */
    private val actionFactoryMap: HashMap<String, OnDrawActionFactory> by lazy {
        // The maps are merged in this order, so for a method name present in more than one map,
        // the canvas entry replaces the path entry, which replaces the paint entry.
        hashMapOf<String, OnDrawActionFactory>().apply {
            putAll(paintFactoryMap())
            putAll(pathFactoryMap())
            putAll(canvasFactoryMap())
        }
    }

    /**
     * 默认画笔, 每次绘制前重置
     */
    private val defaultPaint = MyPaint()

    /**
     * Steps waiting for the next onDraw; onDraw empties this list after drawing it.
     */
    private val allSteps = arrayListOf<DrawStep>()

    /**
     * The last non-empty list that performDraw built; it is the prefix for reserve draws and is
     * redrawn when a non-reserve draw brings no new steps.
     */
    private val cachedSteps = arrayListOf<DrawStep>()

    /**
     * The last list onDraw drew; it is replayed when onDraw runs with nothing pending, e.g. on a
     * plain repaint.
     */
    private val backupSteps = arrayListOf<DrawStep>()

    /**
     * Canvas pixels per canvas unit on x, set while a size step draws and reset to 1 in onPreDraw:
     * with a 1080 px canvas and a size of 360, it becomes 3.
     */
    internal var xScale = 1f

    internal var yScale = 1f

    /**
     * With reserve true the new steps are drawn after the cached ones; with false they replace
     * them.
     */
    fun newDrawEvent(actions: JSONArray, reserve: Boolean) {
        performDraw(parse(actions), reserve)
    }

    /**
     * Each element must have a "method" string and a "data" array, or org.json throws
     * JSONException. Steps are created here in order, and newStep runs onCreate at once, so a
     * factory that reads shared state such as isClipping sees it as the earlier steps' creation
     * left it.
     */
    internal fun parse(actions: JSONArray): List<DrawStep> {
        val steps = arrayListOf<DrawStep>()
        // parse actions
        for (i in 0 until actions.length()) {
            val action = actions.getJSONObject(i)
            val method = action.getString("method")
            val data = action.getJSONArray("data")
            val drawStep: DrawStep = run {
                val factory = actionFactoryMap[method]
                factory?.create(method, data) ?: newStep(UnsupportedAction(method, data))
            }
            steps.add(drawStep)
        }
        return steps
    }

    /**
     * Always returns the shared defaultPaint, so every step made through newStep(action) draws
     * with that one paint object.
     */
    private fun lastPaint(): MyPaint {
        return defaultPaint
    }

    /**
     * Example: with cached [A, B] and new [C], reserve gives [A, B, C]; non-reserve gives [S, C],
     * where S is workingSizeStep or a new SizeInit step; and non-reserve with no new steps gives
     * [A, B] again.
     */
    private fun performDraw(newSteps: List<DrawStep>, reserve: Boolean) {
        allSteps.clear()
        if (reserve) {
            // reserve
            allSteps.addAll(cachedSteps)
            allSteps.addAll(newSteps)
        } else {
            // 不保留: 没有新步骤时重绘缓存的步骤, 否则只绘制新步骤
            if (newSteps.isEmpty()) {
                allSteps.addAll(cachedSteps)
            } else {
                allSteps.addAll(newSteps)
                if (workingSizeStep != null) {
                    // 复用最后一次执行的setSize节点, 放在列表首位
                    allSteps.add(0, workingSizeStep!!)
                } else {
                    // 强制添加一个setSize指令, 初始化绘图尺寸
                    val targetStep = newStep(object : SizeChangeAction() {

                        override fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF) {
                            xScale = canvas.width / size.width
                            yScale = canvas.height / size.height
                            canvas.scale(xScale, yScale)
                        }

                        override fun onPrepare(paint: MyPaint, size: SizeF) {
                            size.setSize(
                                iCanvas.widthDp,
                                iCanvas.heightDp
                            )
                        }
                    })
                    targetStep.name = "SizeInit"
                    allSteps.add(0, targetStep)
                    targetStep.onPrepare()
                }
            }
        }

        // The list is empty only when there were no new steps and no cache; then the cache is kept
        // and no render is requested.
        if (!allSteps.isNullOrEmpty()) {
            // cache draw steps for next time
            cachedSteps.clear()
            cachedSteps.addAll(allSteps)

            // prepare new steps and remember the last setSize step
            newSteps.forEach {
                it.onPrepare()
                if ("setSize" == it.name) {
                    workingSizeStep = it
                }
            }

            // trigger redraw
            invalidate()
        }
    }

    /**
     * The reverse of argb2rgba: R,G,B,A = 10,20,30,FF becomes FF,10,20,30; a length that is not a
     * multiple of 4 throws.
     */
    private fun rgba2argb(rgba: ByteArray): ByteArray {
        if (rgba.size % 4 != 0) {
            throw IllegalArgumentException("Illegal argument argb, size must be times of 4")
        }

        val argb = ByteArray(rgba.size)
        for (i in rgba.indices step 4) {
            val r = rgba[i]
            val g = rgba[i + 1]
            val b = rgba[i + 2]
            val a = rgba[i + 3]

            argb[i] = a
            argb[i + 1] = r
            argb[i + 2] = g
            argb[i + 3] = b
        }
        return argb
    }

    /**
     * getPixels gives one ARGB int per pixel, row by row, and a ByteBuffer from allocate is
     * big-endian, so each int becomes the bytes A,R,G,B before the reorder. Example: 0x80FF0000
     * becomes 80,FF,00,00 and then FF,00,00,80; the output holds width * height * 4 bytes.
     */
    fun bitmap2RgbaBytes(bitmap: Bitmap) : ByteArray {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(
            pixels,
            0, bitmap.width,
            0, 0,
            bitmap.width,
            bitmap.height
        )
        val buffer = ByteBuffer.allocate(pixels.size * 4)
        buffer.asIntBuffer().put(pixels)
        val dstBytesARGB = buffer.array()
        return argb2rgba(dstBytesARGB)
    }

    /**
     * 将canvas坐标系下[x, y, width, height]区域的内容保存成[fileType]格式的文件, 质量为[quality]
     */
    fun canvasToTempFilePath(
        tempDir: File,
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        destWidth: Int,
        destHeight: Int,
        fileType: String,
        quality: Float,
        onSuccess: (File) -> Unit,
        onFail: (Throwable) -> Unit
    ) {
        val encoder = IsPngCheck(fileType)
        // The region goes from canvas units to pixels with the scale of the last draw, e.g. x = 10
        // with xScale 3 gives 30. It is converted before the redraw below, because onDraw resets
        // the scales to 1 until a size step sets them again.
        val xInt = (x * xScale).toInt()
        val yInt = (y * yScale).toInt()
        val wInt = (width * xScale).toInt()
        val hInt = (height * yScale).toInt()
        // -1 for a target size means the pixel size of the cut region.
        val destWInt = if (destWidth == -1) wInt else destWidth
        val destHInt = if (destHeight == -1) hInt else destHeight
        // Maps quality from 0..1 to 0..100: 0.85 gives 85 and 1.5 gives 100.
        val qualityInt = (quality * 100).toInt().coerceIn(0, 100)

        // A full-size off-screen bitmap that gets the steps replayed into it. If MainThreadHelper
        // is not ready, onDraw returns at once and the bitmap stays blank; otherwise pending steps
        // are drawn here and move to backupSteps, as in any onDraw.
        val bitmap =
            Bitmap.createBitmap(
                dpToPx(iCanvas.widthDp, context),
                dpToPx(iCanvas.heightDp, context),
                Bitmap.Config.ARGB_8888
            )
        val canvas = Canvas(bitmap)
        canvas.save()
        onDraw(canvas)
        canvas.restore()

        // Cropping, encoding and writing go to ThreadUtils.async, and the result or error is
        // passed to onSuccess or onFail.
        ThreadUtils
            .async(
                CanvasToTempFilePathWriter(
                    bitmap,
                    xInt,
                    yInt,
                    wInt,
                    hInt,
                    destWInt,
                    destHInt,
                    tempDir,
                    fileType,
                    encoder,
                    qualityInt
                )
            )
            .onSuccess(OnSuccessForwarder(onSuccess))
            .onError(OnFailForwarder(onFail))
            .start()
    }

    /**
     * 获取canvas坐标系下[x, y, width, height]区域的RGBA格式图像数据
     */
    fun getImageData(x: Int, y: Int, width: Int, height: Int): ImageData {
        // The canvas bitmap is scaled down by xScale and yScale, so its pixels match canvas units,
        // and then cut. Example: 1080x1920 at scale 3 becomes 360x640, and x = 350 with width 20
        // gives a width of min(20, 360 - 350) = 10. A region that starts outside the scaled bitmap
        // makes createBitmap throw.
        val canvasW = dpToPx(iCanvas.widthDp, context)
        val canvasH = dpToPx(iCanvas.heightDp, context)
        val cutW = min(canvasW - x, width)
        val cutH = min(canvasH - y, height)
        val bitmap = iCanvas.bitmap
        val scaledBitmap = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width / xScale).toInt(),
            (bitmap.height / yScale).toInt(),
            true
        )
        val croppedBitmap = Bitmap.createBitmap(
            scaledBitmap,
            x,
            y,
            min(cutW, scaledBitmap.width - x),
            min(cutH, scaledBitmap.height - y)
        )
        val bytes: ByteArray = bitmap2RgbaBytes(croppedBitmap)
        // The bitmap from iCanvas.bitmap is recycled here along with both copies, after its pixels
        // have been read into bytes.
        bitmap.recycle()
        scaledBitmap.recycle()
        croppedBitmap.recycle()
        return ImageData(bytes, croppedBitmap.width, croppedBitmap.height)
    }

    /**
     * 使用[lastPaint]测量[text]的宽度
     */
    fun measureText(text: String) =
        lastPaint().measureText(text)

    /**
     * 在canvas坐标系的[x, y]处, 绘制来自[rgbaBytes]的图像数据, 范围是[dirtyX, dirtyY, dirtyWidth, dirtyHeight]
     */
    fun putImageData(
        rgbaBytes: ByteArray,
        imageWidth: Int,
        imageHeight: Int,
        x: Float,
        y: Float,
        dirtyX: Int,
        dirtyY: Int,
        dirtyWidth: Int,
        dirtyHeight: Int
    ) {
        // The source rect is cut at the image edges, and the target is the same size, offset by
        // the dirty origin. Example: image 100x50 with dirty (10, 10, 200, 200) gives source (10,
        // 10, 100, 50), intW 90, intH 40, and target (x + 10, y + 10, x + 100, y + 50).
        val rect = android.graphics.Rect(
            dirtyX,
            dirtyY,
            min(dirtyX + dirtyWidth, imageWidth),
            min(dirtyY + dirtyHeight, imageHeight)
        )
        val intW = min(dirtyX + dirtyWidth, imageWidth) - dirtyX
        val intH = min(dirtyY + dirtyHeight, imageHeight) - dirtyY
        // allocate rect
        val distRect = RectF(x + dirtyX, y + dirtyY, x + dirtyX + intW, y + dirtyY + intH)
        // Sent as a reserve draw, so the image is drawn after every cached step. The bitmap is
        // built when the step is created, and rgbaBytes must hold at least imageWidth *
        // imageHeight * 4 bytes, or setPixels throws.
        performDraw(
            listOf(
                CreateExtraAction.builder<Bitmap> {
                    val intBuffer = ByteBuffer
                        .wrap(rgba2argb(rgbaBytes))
                        .order(ByteOrder.BIG_ENDIAN)
                        .asIntBuffer()
                    val intArray = IntArray(rgbaBytes.size / 4).apply { intBuffer.get(this) }
                    val bitmap =
                        Bitmap.createBitmap(imageWidth, imageHeight, Bitmap.Config.ARGB_8888)
                    bitmap.setPixels(intArray, 0, imageWidth, 0, 0, imageWidth, imageHeight)
                    bitmap
                }
                    .onDraw { canvas, paint, bitmap ->
                        if (clipSaveCount > initSaveCount) {
                            canvas.restoreToCount(clipSaveCount)
                        }
                        canvas.drawBitmap(bitmap, rect, distRect, paint.toImagePaint())
                    }
                    .onRecycle { it.recycle() }
                    .createStep(this)
            ), true
        )
    }

    /**
     * onCreate runs at once with the given paint, so any action state, such as a CreateExtraAction
     * extra value, exists before the step is returned.
     */
    internal fun newStep(paint: MyPaint, action: OnDrawAction): DrawStep =
        DrawStepWrapper(action, paint).apply {
            this.onCreate()
            this@Canvas2DContext.lastPaint = paint
        }

    internal fun newStep(action: OnDrawAction): DrawStep = newStep(lastPaint(), action)

    /** preloadImage [path]: loads the image into the cache drawImage reads; the step draws nothing. */
    internal fun preloadImage(method: String, data: JSONArray): DrawStep {
        ImageDrawAction.load(context, data.optString(0)) {}
        return newStep(OnDrawActionAdapter())
    }

    private fun onCreateOnly(onCreate: (MyPaint) -> Unit): DrawStep =
        newStep(OnCreateOnlyAction(onCreate))

    internal fun onDrawOnly(onDraw: (Canvas, MyPaint) -> Unit): DrawStep =
        newStep(OnDrawOnlyAction(onDraw))

    private fun onPrepareOnly(onPrepare: (MyPaint) -> Unit): DrawStep =
        newStep(OnPrepareOnlyAction(onPrepare))

    private fun onPrepareAndDraw(
        onCreate: (MyPaint) -> Unit,
        onDraw: (Canvas, MyPaint) -> Unit
    ): DrawStep = newStep(OnPrepareAndDrawAction(onCreate, onDraw))

    /**
     * 创建使用[thePath]或裁剪时使用[clipPath]的[DrawStep], 附加数据由[onCreate]创建
     */
    internal fun <T : Any> thePath(
        onCreate: () -> T,
        onDraw: (Canvas, MyPaint, Path, T) -> Unit
    ) =
        CreateExtraAction
            .builder {
                // The path is chosen when the step is created, so isClipping at creation time
                // decides it. Path is one shared mutable object, so the step draws whatever the
                // path holds when onDraw runs.
                val path = if (isClipping) clipPath else thePath
                path to onCreate()
            }
            .onDraw { canvas, paint, pair -> onDraw(canvas, paint, pair.first, pair.second) }
            .createStep(this)

    /**
     * 创建使用[thePath]或裁剪时使用[clipPath]的[DrawStep], 附加数据为[params]
     */
    internal fun <T : Any> thePath(
        params: T,
        onDraw: (Canvas, MyPaint, Path, T) -> Unit
    ) =
        CreateExtraAction
            .builder { (if (isClipping) clipPath else thePath) to params }
            .onDraw { canvas, paint, pair -> onDraw(canvas, paint, pair.first, pair.second) }
            .createStep(this)

    /**
     * 创建使用[thePath]或裁剪时使用[clipPath]的[DrawStep]
     */
    internal fun thePath(onDraw: (Canvas, MyPaint, Path) -> Unit) =
        CreateExtraAction
            .builder { if (isClipping) clipPath else thePath }
            .onDraw(onDraw)
            .createStep(this)


    override fun initV8Runtime(v8: V8) {

    }

    fun invalidate() {
        iCanvas.renderer()
    }

    /**
     * 绘制所有步骤, 没有新步骤时重绘上一次的步骤
     */
    fun onDraw(canvas: Canvas) {
        // Returns before onPreDraw, so the pending steps stay in allSteps for a later call.
        if (!MainThreadHelper.isReady()) {
            return
        }

        onPreDraw()
        // The save count lets restoreToCount below undo every save, scale and clip the steps left
        // open. putImageData steps compare clipSaveCount with it.
        initSaveCount = canvas.save()

        // Pending steps are drawn once and then kept in backupSteps. After drawing [S, C],
        // allSteps is empty and backupSteps holds [S, C] for repaints.
        if (allSteps.isNotEmpty()) {
            allSteps.forEach {
                it.onDraw(canvas)
            }
            backupSteps.apply {
                clear()
                addAll(allSteps)
            }
            allSteps.clear()
        } else if (backupSteps.isNotEmpty()) {
            backupSteps.forEach {
                it.onDraw(canvas)
            }
        }
        canvas.restoreToCount(initSaveCount)
        onPostDraw()
    }

    /**
     * 绘制之后回调
     */
    private fun onPostDraw() {
        onDrawStates.isDrawing = false
    }

    /**
     * 绘制之前初始化一些状态
     */
    private fun onPreDraw() {
        // The scales go back to 1, so only a size step in the list sets them again. The paint is
        // reset so that each draw starts from defaults, and isDrawing opens onDrawStates to the
        // steps.
        xScale = 1f
        yScale = 1f
        defaultPaint.reset()
        onDrawStates.isDrawing = true
    }

    /**
     * 释放所有绘制步骤
     */
    fun release() {
        // cachedSteps and backupSteps can hold the same steps, so onRecycle can run twice on one
        // step. CreateExtraAction handles this by clearing its extra value on the first call.
        val releaseSteps: (ArrayList<DrawStep>) -> Unit = { steps ->
            steps.forEach { it.onRecycle() }
            steps.clear()
        }
        releaseSteps(backupSteps)
        releaseSteps(cachedSteps)
        releaseSteps(allSteps)
        savedPaints.clear()
    }

    companion object {
        private const val TAG = "Canvas2DContext"

        internal val LINE_CAPS = arrayOf("butt", "round", "square")
        internal val LINE_JOINS = arrayOf("miter", "round", "bevel")
        internal val TEXT_ALIGNS = arrayOf("start", "end", "left", "center", "right")
    }

    /**
     * Binds one action to one paint and passes that paint to every phase. name starts empty and is
     * set by callers, e.g. "SizeInit"; performDraw looks for "setSize".
     */
    class DrawStepWrapper(
        private val action: OnDrawAction,
        val paint: MyPaint
    ) : DrawStep {
        override fun onCreate() {
            action.onCreate(paint)
        }

        override fun onDraw(canvas: Canvas) {
            action.onDraw(canvas, paint)
        }

        override fun onPrepare() {
            action.onPrepare(paint)
        }

        override fun onRecycle() {
            action.onRecycle()
        }

        override var name: String = ""
    }

    /**
     * Creates one extra value of type T in onCreate and passes it to each later phase. onDraw or
     * onPrepare before onCreate, or after onRecycle, throws NullPointerException through t!!.
     */
    abstract class CreateExtraAction<T : Any> : OnDrawAction {

        companion object {
            fun <T : Any> builder(extraCreatorBlock: () -> T): Builder<T> {
                return Builder(extraCreatorBlock)
            }
        }

        /**
         * One Builder backs one action: the built object reads and clears the Builder's fields,
         * and onCreateExtra drops extraCreator, so a second action built from it would hit null
         * there.
         */
        class Builder<T : Any>(extraCreatorBlock: () -> T) {

            private var onCreate: ((MyPaint, T) -> Unit)? = null
            private var onDraw: ((Canvas, MyPaint, T) -> Unit)? = null
            private var onPrepare: ((MyPaint, T) -> Unit)? = null
            private var onRecycle: ((T) -> Unit)? = null

            private var t: T? = null

            private var extraCreator: (() -> T)? = extraCreatorBlock

            fun build(): CreateExtraAction<T> = object : CreateExtraAction<T>() {

                override fun onCreateExtra(): T {
                    val create = extraCreator!!()
                    extraCreator = null
                    return create
                }

                override fun onCreate(paint: MyPaint, extra: T) {
                    onCreate?.invoke(paint, extra)
                    // The create and prepare callbacks run at most once and are dropped after use.
                    onCreate = null
                }

                override fun onDraw(canvas: Canvas, paint: MyPaint, extra: T) {
                    onDraw?.invoke(canvas, paint, extra)
                }

                override fun onPrepare(paint: MyPaint, extra: T) {
                    onPrepare?.invoke(paint, extra)
                    onPrepare = null
                }

                override fun onRecycle(extra: T) {
                    // onDraw is dropped first, so drawing a recycled step does nothing; the
                    // recycle callback runs once.
                    onDraw = null
                    onRecycle?.invoke(extra)
                    onRecycle = null
                }
            }

            fun createStep(context: Canvas2DContext): DrawStep {
                return context.newStep(build())
            }

            fun onCreate(block: (MyPaint, T) -> Unit): Builder<T> {
                this.onCreate = block
                return this
            }

            fun onDraw(block: (Canvas, MyPaint, T) -> Unit): Builder<T> {
                this.onDraw = block
                return this
            }

            fun onPrepare(block: (MyPaint, T) -> Unit): Builder<T> {
                this.onPrepare = block
                return this
            }

            fun onRecycle(block: (T) -> Unit): Builder<T> {
                this.onRecycle = block
                return this
            }
        }

        private var t: T? = null

        final override fun onCreate(paint: MyPaint) {
            // The extra value is stored before the callback, so later phases get the same object.
            t = onCreateExtra()
            onCreate(paint, t!!)
        }

        open fun onCreate(paint: MyPaint, t: T) {}

        abstract fun onCreateExtra(): T

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, t!!)
        }

        open fun onDraw(canvas: Canvas, paint: MyPaint, t: T) {}

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, t!!)
        }

        open fun onPrepare(paint: MyPaint, t: T) {}

        final override fun onRecycle() {
            // Recycles only when an extra value exists, then clears it, so repeated calls do
            // nothing.
            t?.let(::onRecycle)
            t = null
        }

        open fun onRecycle(t: T) {}
    }

    /**
     * For Unsupported actions log use.
     */
    class UnsupportedAction(private val method: String, private val data: JSONArray) :
        OnDrawActionAdapter() {

        override fun onCreate(paint: MyPaint) {
            FLog.e(TAG, "onCreate - Not supported action(method=$method, data=$data)")
        }

        override fun onDraw(canvas: Canvas, paint: MyPaint) {
            FLog.e(TAG, "onDraw - Not supported action(method=$method, data=$data)")
        }

        override fun onPrepare(paint: MyPaint) {
            FLog.e(TAG, "onPrepare - Not supported action(method=$method, data=$data)")
        }

        override fun onRecycle() {
            FLog.e(TAG, "onRecycle - Not supported action(method=$method, data=$data)")
        }

    }

    /**
     * workingSize starts at 0x0 and gets its value from onPrepare. If onDraw runs first, it sees
     * zeros, and the SizeInit step in performDraw would then divide by zero and scale by infinity.
     */
    abstract class SizeChangeAction : OnDrawAction {
        private val workingSize: SizeF = SizeF(0f, 0f)

        override fun onCreate(paint: MyPaint) {}

        final override fun onDraw(canvas: Canvas, paint: MyPaint) {
            onDraw(canvas, paint, workingSize)
        }

        abstract fun onDraw(canvas: Canvas, paint: MyPaint, size: SizeF)

        final override fun onPrepare(paint: MyPaint) {
            onPrepare(paint, workingSize)
        }

        abstract fun onPrepare(paint: MyPaint, size: SizeF)

        override fun onRecycle() {}

        /** Clears the whole canvas to transparent. */
        fun clear(canvas: Canvas) {
            canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        }
    }
}
