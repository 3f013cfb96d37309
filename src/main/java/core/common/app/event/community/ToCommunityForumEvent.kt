package core.common.app.event.community

/** Asks the community tab to show its forum page, on the forum tab [tabIndex]. */
class ToCommunityForumEvent(val tabIndex: Int = 0)
