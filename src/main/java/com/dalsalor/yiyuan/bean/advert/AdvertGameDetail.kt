package com.dalsalor.yiyuan.bean.advert

class AdvertGameDetail
