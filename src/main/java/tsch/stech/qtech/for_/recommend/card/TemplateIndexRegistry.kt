package tsch.stech.qtech.for_.recommend.card

/**
 * 推荐卡片模板序号注册表
 *
 * 保存模板 ID 列表，并按模板 ID 查询其在列表中的下标。
 */
object TemplateIndexRegistry {

    private var templateIndex: List<String> = emptyList()


    /**
     * 根据模板 ID 获取在 [templateIndex] 中的下标
     *
     * @param templateId 模板 ID
     * @return 下标值（0 起始），[templateId] 不存在于 [templateIndex] 时返回 0
     */
    fun indexOfTemplate(templateId: String): Int {
        val idx = templateIndex.indexOf(templateId)
        // An unknown ID maps to 0, so it cannot be told apart from the first template.
        return if (idx == -1) 0 else idx
    }

    fun updateTemplateIndex(templateIndex: List<String>) {
        TemplateIndexRegistry.templateIndex = templateIndex
    }
}
