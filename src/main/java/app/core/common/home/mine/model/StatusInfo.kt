package app.core.common.home.mine.model

/**
 * The "mine" page's status variable: the home page binding keeps it and nothing reads a member yet.
 */
class StatusInfo
