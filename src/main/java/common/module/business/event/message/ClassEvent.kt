package common.module.business.event.message

/** Posted (greenrobot EventBus) to bring the classify tab back to its first tag. */
class ClassEvent
