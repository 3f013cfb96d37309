package app.shared.core.data.team

import lib.common.base.nim.helper.ImMessageHelper

/**
 * A room's team session: the message helper of its session type, which reads the team's members
 * and saves local messages (the same helper the revoke tip and the member cache take).
 */
typealias TeamSession = ImMessageHelper
