/*
 * Checks that DownloadStatus's three lookups give each code's label and that unknown codes fall
 * back to DOWNLOAD.
 */
package tsch.stech.qtech.util

import org.junit.Assert.assertEquals
import org.junit.Test

class DownloadStatusTest {

    @Test
    fun codesGiveTheirLabelsAndUnknownCodesFallBackToDownload() {
        assertEquals("预约", DownloadStatus.fromCode(9).des)
        assertEquals("已预约", DownloadStatus.of(10).des)
        assertEquals("已下架", DownloadStatus.fromValue(16).des)
        // Code 14 carries FAIL's label.
        assertEquals(DownloadStatus.FAIL.des, DownloadStatus.fromCode(14).des)
        assertEquals(DownloadStatus.DOWNLOAD, DownloadStatus.fromCode(11))
        assertEquals(DownloadStatus.DOWNLOAD, DownloadStatus.fromCode(-1))
    }
}
