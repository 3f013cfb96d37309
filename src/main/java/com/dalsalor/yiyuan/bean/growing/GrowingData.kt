/*
 * Builds records of where a download started. Each factory in the companion fills the four fields
 * for one kind of entry: a fixed type string, the item's id and name, and a sub type.
 */
package com.dalsalor.yiyuan.bean.growing

data class GrowingData(
    var downloadSubType: Int = 0,
    var downloadEventType: String = "",
    var downloadEventId: String = "",
    var downloadEventName: String = ""
) {
    /** Where a download started: [downloadEventType] names the entry, the id and name say which one. */
    companion object {
        @JvmStatic
        fun createCardData(cardId: String, cardName: String?, cardType: Int) =
            GrowingData(cardType, "card", cardId, cardName.orEmpty())

        /**
         * tagId is parsed into the sub type, so "12" gives 12, while a non-numeric tag gives 0.
         */
        @JvmStatic
        fun createClassifyData(gameId: String, gameName: String?, tagId: String) =
            GrowingData(tagId.toIntOrNull() ?: 0, "classify", gameId, gameName.orEmpty())

        @JvmStatic
        fun createRankData(gameId: String, gameName: String?, tagId: String) =
            GrowingData(tagId.toIntOrNull() ?: 0, "rank", gameId, gameName.orEmpty())

        @JvmStatic
        fun createSubjectData(subjectId: String, subjectName: String?, subType: Int) =
            GrowingData(subType, "subject", subjectId, subjectName.orEmpty())

        /**
         * The home reserve, import game and banner records always get sub type 0.
         */
        @JvmStatic
        fun createHomeReserveData(gameId: String, gameName: String?) =
            GrowingData(0, "home_reserve", gameId, gameName.orEmpty())

        @JvmStatic
        fun createImportGameData(gameId: String, gameName: String?) =
            GrowingData(0, "import_game", gameId, gameName.orEmpty())

        @JvmStatic
        fun createSingleGameData(gameId: String, gameName: String?, subType: Int) =
            GrowingData(subType, "single_game", gameId, gameName.orEmpty())

        @JvmStatic
        fun generateBannerData(bannerId: String, title: String?) =
            GrowingData(0, "banner", bannerId, title.orEmpty())

        /**
         * Only this factory accepts a null id, which becomes an empty downloadEventId.
         */
        @JvmStatic
        fun createNimGameData(roomId: String?, roomName: String?, subType: Int) =
            GrowingData(subType, "nim", roomId.orEmpty(), roomName.orEmpty())
    }
}
