/*
 * Builds minimal APK-shaped zips in temp files and checks what V2SignUtils reads from them, then
 * checks the sig_hash that SignatureHashProvider writes into a JSON object. The apk helper either
 * leaves the zip as it is or splices a signing block in front of the central directory. When it
 * splices, it also moves the end record's pointer so the file still opens as a zip. Whether a
 * package counts as signed decides whether a channel written to it can be read back.
 */
package com.dalsalor.yiyuan.utils

import android.content.pm.Signature
import app.deviceid.SignatureHashProvider
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** APK v2 signature presence (channel info is written only to a signed package) and the sig_hash device param. */
@RunWith(RobolectricTestRunner::class)
class V2SignUtilsTest {

    /** A zip, with an APK Signing Block holding one entry of the given id before its central directory when id != null. */
    private fun apk(id: Int?): File {
        // One stored entry gives a valid zip with a central directory and an end record to patch.
        val zipBytes = ByteArrayOutputStream().also { bos ->
            ZipOutputStream(bos).use { it.putNextEntry(ZipEntry("a.txt")); it.write("hi".toByteArray()); it.closeEntry() }
        }.toByteArray()
        val f = File.createTempFile("apk", ".apk").also { it.deleteOnExit() }
        if (id == null) { f.writeBytes(zipBytes); return f }
        val le = ByteBuffer.wrap(zipBytes).order(ByteOrder.LITTLE_ENDIAN)
        // The end-of-central-directory record is at least 22 bytes long, so the scan starts 22
        // bytes from the end and walks back until it finds the record's signature.
        val eocd = (zipBytes.size - 22 downTo 0).first { le.getInt(it) == 0x06054b50 }
        // Offset 16 of the end record holds where the central directory starts, and the block is
        // inserted at that offset.
        val cd = le.getInt(eocd + 16)
        // One id-value pair: an 8-byte length covering the 4-byte id and the 4-byte value 7.
        val pairs = ByteBuffer.allocate(8 + 4 + 4).order(ByteOrder.LITTLE_ENDIAN).putLong(8).putInt(id).putInt(7)
        // The size field counts the 16-byte pair, the trailing 8-byte size copy and the 16-byte
        // magic: 16 + 24 = 40. The leading size field adds 8 more, so the whole block is 48 bytes.
        val size = pairs.capacity() + 24L
        val block = ByteBuffer.allocate((size + 8).toInt()).order(ByteOrder.LITTLE_ENDIAN)
            .putLong(size).put(pairs.array()).putLong(size).put("APK Sig Block 42".toByteArray())
        val out = zipBytes.copyOfRange(0, cd) + block.array() + zipBytes.copyOfRange(cd, zipBytes.size)
        // The end record now sits 48 bytes later, so its central-directory offset at eocd + 48 +
        // 16 is rewritten as cd + 48.
        ByteBuffer.wrap(out).order(ByteOrder.LITTLE_ENDIAN).putInt(out.size - zipBytes.size + eocd + 16, cd + block.capacity())
        f.writeBytes(out)
        return f
    }

    @Test
    fun channelInfoIsKeptOnlyInAV2SignedPackage() {
        val utils = V2SignUtils()
        val plain = apk(null)
        assertFalse(utils.verifyV2Signature(plain.path))
        utils.writeChannelInfo(plain.path, "c1")
        // Once the channel has been written to the unsigned file, reading it back gives an empty
        // string rather than c1.
        assertEquals("", utils.readChannelInfo(plain.path))
        // A well-formed signing block is not enough on its own: a block with id 0x1234 is rejected
        // while one with 0x7109871a is accepted, and a missing file reads as unsigned.
        assertFalse(utils.verifyV2Signature(apk(0x1234).path))
        assertTrue(utils.verifyV2Signature(apk(0x7109871a).path))
        assertFalse(utils.verifyV2Signature("/nonexistent.apk"))
    }

    @Test
    fun sigHashIsTheDigestOfTheFirstSignature() {
        val ctx = RuntimeEnvironment.getApplication()
        val json = JSONObject()
        // With no signatures on the package, fillParams still returns true but adds no sig_hash.
        assertTrue(SignatureHashProvider(ctx).fillParams(json))
        assertFalse(json.has("sig_hash"))
        @Suppress("DEPRECATION")
        shadowOf(ctx.packageManager).getInternalMutablePackageInfo(ctx.packageName).signatures =
            arrayOf(Signature("0102"), Signature("0304"))
        SignatureHashProvider(ctx).fillParams(json)
        assertEquals("0cb988d042a7f28dd5fe2b55b3f5ac7a", json.getString("sig_hash"))
    }
}
