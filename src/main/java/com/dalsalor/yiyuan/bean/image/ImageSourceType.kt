/*
 * Sealed Parcelable base, so image source subclasses form a closed set.
 */
package com.dalsalor.yiyuan.bean.image

import android.os.Parcelable

sealed class ImageSourceType : Parcelable
