/*
 * Rearranges and converts 4:2:0 frames stored as width*height luma bytes followed by
 * width*height/2 bytes of interleaved chroma pairs. Every method writes a new array and leaves its
 * input as is, and toI420 finishes by passing its result through flipYuv.
 */
package media.yuv

import java.lang.System.arraycopy

object YuvConverter {
    /**
     * 将NV21图像转置后再旋转180度
     */
    fun toI420(data: ByteArray, width: Int, height: Int): ByteArray {
        // Luma is copied column by column, so a 4x2 frame yields data[0], data[4], data[1],
        // data[5] and so on.
        val dest = ByteArray(width * height * 3 / 2)
        val ySize = width * height
        val uvHeight = if (width == 0 && height == 0) 0 else height shr 1 // uvHeight = height / 2
        var j = 0
        for (x in 0 until width) {
            var y = 0
            while (y < height) {
                dest[j++] = data[y * width + x]
                y++
            }
        }

        // Chroma moves as two-byte pairs, one column pair at a time down all height/2 chroma rows,
        // and each pair keeps its byte order.
        for (x in 0 until width step 2) {
            var y = 0
            while (y < uvHeight) {
                dest[j] = data[ySize + y * width + x]
                j++
                dest[j] = data[ySize + y * width + x + 1]
                j++
                y++
            }
        }
        return flipYuv(dest, width, height)
    }

    /**
     * YUV转成RGBA32格式
     */
    fun yuvToRgba(data: ByteArray, width: Int, height: Int): ByteArray? {
        val pixels = ByteArray(width * height * 4)
        val ySize = width * height

        var u: Int
        var v: Int
        var luma: Int
        var red: Int
        var green: Int
        var blue: Int

        for (i in 0 until height) {
            for (j in 0 until width) {
                luma = data[i * width + j].toInt() and 0xff
                // Each 2x2 pixel block shares the chroma pair at chroma row i/2, column j/2*2. The
                // first byte is taken as V and the second as U, so i=3, j=5 reads ySize + width +
                // 4 and the byte after it.
                v = (data[ySize + i / 2 * width + j / 2 * 2].toInt() and 0xff)
                u = (data[ySize + i / 2 * width + j / 2 * 2 + 1].toInt() and 0xff)

                u = u - 128
                v = v - 128

                red = luma + (1.370705f * v).toInt()
                green = luma - (0.698001f * v + 0.337633f * u).toInt()
                blue = luma + (1.732446f * u).toInt()

                red = if (red > 255) 255 else if (red < 0) 0 else red
                green = if (green > 255) 255 else if (green < 0) 0 else green
                blue = if (blue > 255) 255 else if (blue < 0) 0 else blue

                pixels[i * width * 4 + j * 4 + 0] = red.toByte()
                pixels[i * width * 4 + j * 4 + 1] = green.toByte()
                pixels[i * width * 4 + j * 4 + 2] = blue.toByte()
                pixels[i * width * 4 + j * 4 + 3] = 255.toByte()
            }
        }
        return pixels
    }

    /**
     * 裁剪YUV数据
     */
    fun cropYuv(src: ByteArray, srcWidth: Int, srcHeight: Int, left: Int, top: Int, cropWidth: Int, cropHeight: Int): ByteArray? {
        if (left > srcWidth || top > srcHeight || left + cropWidth > srcWidth || top + cropHeight > srcHeight) {
            return null
        }

        // Origin and size round down to multiples of 4, so left 13 and cropWidth 50 become 12 and
        // 48. This keeps the start row even and chroma pairs aligned, and rounding down keeps the
        // area inside the bounds checked above.
        val drawYStartX = left / 4 * 4

        val drawYStartY = top / 4 * 4

        val drawYWidth = cropWidth / 4 * 4

        val drawYHeight = cropHeight / 4 * 4

        val dest = ByteArray(drawYWidth * drawYHeight + drawYWidth * drawYHeight / 2)

        // copy y and uv
        val translateDrawUStart = drawYWidth * drawYHeight - drawYStartY / 2 * drawYWidth
        val drawUStartX = srcHeight * srcWidth + drawYStartX
        for (h in drawYStartY until drawYStartY + drawYHeight) {
            arraycopy(src, h * srcWidth + drawYStartX, dest, (h - drawYStartY) * drawYWidth, drawYWidth)
            if (h % 2 == 0) {
                val uStart = h shr 1
                // translateDrawUStart places the first copied chroma row right after the luma. For
                // example, drawYWidth 100, drawYHeight 40 and drawYStartY 8 give 4000 - 400 =
                // 3600, and h=8 then writes at 400 + 3600 = 4000.
                arraycopy(src, uStart * srcWidth + drawUStartX, dest, uStart * drawYWidth + translateDrawUStart, drawYWidth)
            }
        }

        return dest
    }

    /**
     * NV21图像旋转180度
     */
    fun flipYuv(src: ByteArray, width: Int, height: Int): ByteArray {
        val size = width * height
        val temp = ByteArray(size * 3 / 2)
        //y
        var index = 0
        for (i in size - 1 downTo 0) {
            temp[index++] = src[i]
        }
        //vu
        var i = size * 3 / 2 - 1
        // Chroma is reversed by pairs, not by bytes, so each pair keeps its byte order.
        while (i >= size) {
            temp[index++] = src[i - 1]
            temp[index++] = src[i]
            i -= 2
        }
        return temp
    }

    /**
     * 图像的顺时针旋转90度
     */
    fun rotateYuv(data: ByteArray, width: Int, height: Int): ByteArray {
        val size = width * height
        val temp = ByteArray(size * 3 / 2)  // initial array for vu-frame of NV21
        // Copy Y
        var position = 0
        // Each source column, read from the bottom row to the top, becomes one output row, which
        // gives a frame height wide and width tall.
        for (x in 0 until width) {
            for (y in height - 1 downTo 0) {
                temp[position++] = data[y * width + x]
            }
        }

        // Copy UV
        var startPos = size * 3 / 2 - 1 // initial position of v-part of NV21
        // Chroma column pairs are taken right to left and written backward from the last byte,
        // with the pair's second byte written first, so each pair keeps its order.
        var x = width - 1
        while (x > 0) {
            for (y in 0 until height / 2) {
                temp[startPos--] = data[size + y * width + x]
                temp[startPos--] = data[size + y * width + (x - 1)]
            }
            x -= 2
        }
        return temp
    }
}
