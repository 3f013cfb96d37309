package app.support.core.feature.recommend.image

typealias RoundedCornersTransform = lib.base.core.feature.recommend.view.RoundedCornersTransformation
