package core.common.app.event.community

/** Asks the community tab to show its recommended page. */
class ToCommunityRecommendEvent
