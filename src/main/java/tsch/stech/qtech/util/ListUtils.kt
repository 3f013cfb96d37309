package tsch.stech.qtech.util

class ListUtils {
    companion object {
        /**
         * Null counts as empty.
         */
        fun isNullOrEmpty(list: List<*>?): Boolean {
            if (list == null || list.isEmpty()) {
                return true
            }
            return false
        }

        fun isNotNullOrEmpty(list: List<*>?): Boolean {
            return isNullOrEmpty(list).not()
        }

        /** The item at position, or null when the list is null or the position is out of range. */
        fun <T> getItemAt(list: List<T>?, position: Int): T? = list?.getOrNull(position)
    }
}
